/*
 * Paints trails of sprite images into one off-screen ARGB bitmap as a finger moves across the
 * view, and copies that bitmap to the screen on every redraw. A static mode number picks the
 * brush. On each touch event the view records the point and calls setupSprites to reload that
 * brush's images at a new random size. It then stamps bitmapV centred at a touch-down, or passes a
 * move to drawBrush, which checks the distance from the last stamp, makes a random pick, draws at
 * most one sprite through the canvas and calls invalidate so onDraw shows it. Mode 666 clears a
 * square of the bitmap instead, and onSizeChanged must create the bitmap and canvas before any
 * touch draws.
 */
package com.BelsaLix.magic_touch_effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fields carry the state between methods instead of parameters: onTouchEvent writes touchX, touchY
 * and the sprite slots, and drawBrush, which takes no arguments, reads them together with downX,
 * downY and lastIndex, and writes downX, downY and lastIndex back.
 */
public class DrawView extends View
{
  /**
   * Static, so every DrawView instance reads and writes the same drawing, and whichever instance
   * last ran onSizeChanged decides which bitmap all of them show. It stays null until the first
   * onSizeChanged; onDraw, clearDrawing and the pixel read in onTouchEvent all use it.
   */
  public static Bitmap bitmap;
  /**
   * Bound to the bitmap created in the same onSizeChanged call; every stamp from onTouchEvent and
   * drawBrush goes through it, so it must be rebuilt whenever that bitmap is replaced.
   */
  private Canvas canvas; 
  /**
   * Assigned only on the mode 666 erase path, where it carries the CLEAR transfer mode; every
   * other drawing call builds a fresh default Paint.
   */
  Paint paint;
  
  /**
   * Position of the current event in view pixels, written at the start of onTouchEvent and read by
   * drawBrush, which has no parameters of its own.
   */
  float touchX;
  float touchY;
  /**
   * Stroke-style, dithered paint that carries the dash pattern built in the constructor.
   */
  Paint dashPaint;
  /**
   * Intervals 10 on, 20 off, 30 on, 40 off, so along a stroked path the pattern repeats every 100
   * pixels.
   */
  private PathEffect dashEffect; 
  private PathEffect pathEffect;
  /**
   * The context passed to the constructor, kept as given.
   */
  Context context;
  
  /**
   * downX/downY hold the position of the last stamp, not the touch-down point. They change only
   * when a sprite is drawn, except in mode 16, where they change on every call. Starting at 0
   * means the first touch that lies further than the spacing from the top-left corner stamps.
   * touchX/touchY must be set before drawBrush is called.
   */
  float downX = 0;
  float downY = 0;  
  
  /**
   * Every drawBrush call reads bitmapV's width first, in every mode, so bitmapV must be non-null
   * before the first call. Its half-width is also used to centre every other sprite. Every mode
   * except 16 assigns this slot, so it is the one slot that reliably matches the current mode.
   */
  Bitmap bitmapV;
  /**
   * Second sprite of most brushes, and the only slot mode 16 loads, at a fixed 120 by 120 pixels.
   */
  Bitmap bitmapW;  
  /**
   * bitmapX, bitmapY and bitmapZ are the third to fifth images of a brush; brushes with fewer
   * images, such as modes 29 and 32 with two, leave them holding whatever an earlier mode put
   * there.
   */
  Bitmap bitmapX;
  Bitmap bitmapY;  
  Bitmap bitmapZ;
  
   /**
    * Up to 25 slots are filled per mode, always starting at bitmapV. A mode never clears the
    * slots it does not assign, so they keep images from an earlier call, or null if nothing ever
    * set them. Code that reads a slot must know how many slots the current mode fills.
    * spriteA to spriteK are shared by many modes. Each mode draws only the ones its branches
    * name, so only those must be loaded for that mode.
    */
   Bitmap spriteA;
   Bitmap spriteB;
   Bitmap spriteC;
   Bitmap spriteD;
   Bitmap spriteE;
   Bitmap spriteF;
   Bitmap spriteG;
   Bitmap spriteH;
   Bitmap spriteI;
   Bitmap spriteJ;
   Bitmap spriteK;
   /**
    * spriteL to spriteO are loaded only by modes 45 and 48, and spriteP only by mode 45.
    */
   Bitmap spriteL;
   Bitmap spriteM;
   Bitmap spriteN;
   Bitmap spriteO;
   Bitmap spriteP;
   
   /**
    * The alt slots are loaded only by mode 45, which fills altD to altG, and by mode 47, which
    * fills altD to altK.
    */
   Bitmap altD;
   Bitmap altE;
   Bitmap altF;
   Bitmap altG;
   Bitmap altH;
   Bitmap altI;
   Bitmap altJ;
   Bitmap altK;
   
   // Value set from the selected button
   /**
    * Static, so every DrawView instance shares one mode value, and setting it through one view
    * changes the brush of all. Only values 0 to 49 have a branch in drawBrush; any other value
    * makes drawBrush draw nothing. setupSprites() matches 0 through 49 and 666. Any other
    * value loads nothing and leaves every sprite field as it was.
    */
   static int mode;
   /**
    * The random helpers below each take a parameter with this same name, which hides this field
    * inside them, so their ranges come only from the argument passed in.
    */
   static int defaultValue = 20;
   /**
    * ARGB colour of the bitmap pixel under the finger, read near the start of onTouchEvent. When
    * the bitmap is still null the catch there also leaves the previous value in place.
    */
   int touchedPixel = 0;
   /**
    * The pick made by the last drawBrush call that passed its distance test, including a pick of
    * 0, which draws nothing. It is shared by all modes, so after a brush change the first pick is
    * still compared with the old brush's last value.
    */
   int lastIndex = 0;
   
   /**
    * Side length in pixels chosen by setupSprites for the current event; the helpers return whole
    * numbers, so the casts to int in setupSprites lose nothing. Modes 3, 16 and 666 use fixed
    * sizes and leave it at whatever an earlier mode set.
    */
   float scale = 0;

   /**
    * The context-and-attributes form is the constructor used when the view is inflated from an XML
    * layout. It only prepares dashPaint; the bitmap and canvas are created later, in
    * onSizeChanged, once the view has a size.
    */
   public DrawView(Context context, AttributeSet attributes)
   {
      super(context, attributes);
      this.context = context;
      
      // DITHER_FLAG asks the paint to dither colours when drawing into a target with fewer colour
      // bits.
      dashPaint = new Paint(Paint.DITHER_FLAG);
      
      // Phase 0 starts the pattern at the beginning of its first 10-pixel dash.
      dashEffect = new DashPathEffect(new float[]{10, 20, 30, 40}, 0);
      
      // STROKE draws only outlines, which is where a dash path effect shows.
      dashPaint.setStyle(Paint.Style.STROKE);
      dashPaint.setPathEffect(dashEffect);
   }
   
   /**
    * Changes the brush for every instance, because mode is static. Nothing is reloaded here: the
    * new value takes effect on the next touch event, when setupSprites reads it. The println
    * writes to standard output, which Android sends to the system log.
    */
   public static void setButtonText(int newMode){
	  System.out.println("Button Text value is :"+ newMode);
	  mode = newMode;
	  }
   
   // Random value in [0, defaultValue), optionally shifted by a fixed offset
   public static int randomScale(int defaultValue){
	   // Math.random lies in [0, 1) and the int cast truncates, so for a positive argument this
	   // returns 0 up to one less than the argument with equal chance; randomScale(15) gives 0 to
	   // 14.
	   return(int) (Math.random() * (defaultValue));
   }
   
   /**
    * The offset is added before the cast, so the result runs from 25 to 24 plus the argument;
    * randomScaleOffset25(90) gives 25 to 114, the size range of most brushes in setupSprites.
    */
   public static int randomScaleOffset25(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 25);
   }
   
   /**
    * Range 40 to 39 plus the argument; setupSprites calls it only for mode 2, with 120, giving 40
    * to 159.
    */
   public static int randomScaleOffset40(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 40);
   }
   
   /**
    * Range 20 to 19 plus the argument; modes 14, 47, 48 and 49 call it with 60, giving 20 to 79.
    */
   public static int randomScaleOffset20(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 20);
   }
   
   /**
    * Same range as randomScaleOffset40; modes 24 (40 to 139), 37 and 39 (40 to 179), 40 and 41 (40
    * to 99) and 43 (40 to 79) use it.
    */
   public static int randomScaleOffset40Alt(int defaultValue){
	   return(int) (Math.random() * (defaultValue) +40);
   }
   
   /**
    * Range 50 to 49 plus the argument; modes 20 and 26 call it twice with 120, once for width and
    * once for height, each 50 to 169.
    */
   public static int randomScaleOffset50(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 50);
   }
   
   /**
    * Same range as randomScaleOffset50; mode 42 calls it with 80, giving 50 to 129.
    */
   public static int randomScaleOffset50Alt(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 50);
   }
   
   /**
    * Range 80 to 79 plus the argument; mode 46 calls it with 120, giving 80 to 199, the largest
    * sprites of any mode.
    */
   public static int randomScaleOffset80(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 80);
   }
   
   /**
    * Range 60 to 59 plus the argument; mode 44 calls it with 80, giving 60 to 139.
    */
   public static int randomScaleOffset60(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 60);
   }
   
   /**
    * Used by drawBrush rather than setupSprites: it gives the extra shift, 30 to 29 plus the
    * argument, that is added to widthHalf to place a sprite off centre; randomScaleOffset30(70)
    * gives 30 to 99.
    */
   public static int randomScaleOffset30(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 30);
   }
   
   /**
    * Wipes every stroke at once and asks for a redraw. It needs the bitmap that onSizeChanged
    * creates, so it only works after the view has been given a size.
    */
   public void clearDrawing(){
	   // eraseColor overwrites every pixel, alpha included, so TRANSPARENT leaves nothing for
	   // onDraw to copy to the screen.
	   bitmap.eraseColor(Color.TRANSPARENT);
	   invalidate();
	   // System.gc is only a request; the runtime decides whether and when any collection happens.
	   System.gc();
   }
   
/**
 * Returns a picture of what the view renders, background and onDraw output together, rather than
 * the static bitmap itself, so strokes drawn later do not change the returned image.
 */
public Bitmap getBitmap(){
    this.setDrawingCacheEnabled(true);
    // Building the cache renders the view through its normal drawing path into an off-screen
    // bitmap at the view's size.
    this.buildDrawingCache();
    // The copy is taken while the cache is still enabled, so the returned bitmap does not depend
    // on the cache once the next line switches it off.
    Bitmap bmp = Bitmap.createBitmap(this.getDrawingCache());
    this.setDrawingCacheEnabled(false);
    return bmp;
}

    /**
     * Loads the current mode's images from resources and scales each one to the size picked for
     * this call. onTouchEvent calls it on every event, so sprite size changes from one event to
     * the next. Each branch fills slots in a fixed order starting at bitmapV and leaves every
     * other slot as it was. Passing false for filter scales without smoothing. Every random size
     * range starts at 20 or more, so no width or height reaches 0, a size createScaledBitmap
     * rejects.
     */
    public void setupSprites() {
        if (mode == 2) {
            // Mode 2 fills three slots, bitmapV to bitmapX, each 40 to 159 pixels square;
            // drawBrush mode 2 picks among exactly these three.
            scale = randomScaleOffset40(120);
            // getDrawable on a bitmap resource yields a BitmapDrawable; the cast would throw for
            // any other drawable type in that resource slot.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
        } else if (mode == 0) {
            // Mode 0 fills fourteen slots, bitmapV to bitmapZ and then spriteA to spriteI, each 25
            // to 114 pixels square; drawBrush mode 0 has one pick for each of them.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.balloon2_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
        } else if (mode == 1) {
            // Mode 1 fills six slots, bitmapV to spriteA, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.butter_fly_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 3) {
            // Mode 3 uses a fixed 80 by 80 image and does not touch scale, so scale keeps an
            // earlier mode's value. In drawBrush its widthHalf is therefore always 40, and its
            // spacing always 90 pixels.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, 80, 80, false);
        } else if (mode == 4) {
            // Mode 4 fills five slots, bitmapV to bitmapZ, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 5) {
            // Mode 5 fills only bitmapV, 25 to 114 pixels square; drawBrush mode 5 is a
            // single-image brush.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 6) {
            // Mode 6 fills the five slots bitmapV to bitmapZ at one size of 25 to 114 pixels.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);

        } else if (mode == 7) {
            // Mode 7 fills six slots, bitmapV to spriteA, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts4_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 8) {
            // Mode 8 fills six slots, bitmapV to spriteA, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.hearts5_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 9) {
            // Mode 9 fills five slots, bitmapV to bitmapZ, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.moon_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 666) {
            // Mode 666 puts a fixed 30 by 30 image in bitmapV. onTouchEvent replaces it with a 60
            // by 60 image before drawing in this mode, so here it mainly gives the width read
            // right after setupSprites returns a non-null image.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, 30, 30, false);
        } else if (mode == 10) {
            // Mode 10 fills four slots, bitmapV to bitmapY, 25 to 114 pixels square; bitmapZ is
            // left untouched.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 11) {
            // Mode 11 fills four slots, bitmapV to bitmapY, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 12) {
            // Mode 12 fills only bitmapV, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 13) {
            // Mode 13 fills ten slots, bitmapV to bitmapZ and spriteA to spriteE, 25 to 114 pixels
            // square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.ghost2_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        } else if (mode == 14) {
            // Mode 14 fills sixteen slots, bitmapV to bitmapZ and spriteA to spriteK, using the
            // smaller 20 to 79 pixel range.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_15)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.bubble1_16)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
        } else if (mode == 15) {
            // Mode 15 fills only bitmapV, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.smoke1_2)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
        } else if (mode == 16) {
            // Mode 16 loads only bitmapW, at a fixed 120 by 120. bitmapV and scale keep whatever
            // an earlier mode left, yet onTouchEvent and drawBrush still take widthHalf from
            // bitmapV.
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.smoke1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, 120, 120, false);
        } else if (mode == 17) {
            // Mode 17 fills five slots, bitmapV to bitmapZ, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.ring_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 18) {
            // Mode 18 fills five slots, bitmapV to bitmapZ, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 19) {
            // Mode 19 fills four slots, bitmapV to bitmapY, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.circle2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 20) {
            scale = randomScaleOffset50(120);
            // Height is drawn separately from width, each 50 to 169, so a sprite can be 160 wide
            // and 55 tall. drawBrush still uses half the width for both axes. Mode 20 fills six
            // slots, bitmapV to spriteA.
            int height = randomScaleOffset50(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, height, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, height, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, height, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, height, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, height, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.dandelion_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, height, false);
        } else if (mode == 21) {
            // Mode 21 fills nine slots, bitmapV to bitmapZ and spriteA to spriteD, 25 to 114
            // pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower3_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
        } else if (mode == 22) {
            // Mode 22 fills six slots, bitmapV to spriteA, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower4_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
        } else if (mode == 23) {
            // Mode 23 fills nine slots, bitmapV to bitmapZ and spriteA to spriteD, 25 to 114
            // pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower5_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);

        } else if (mode == 24) {
            // Mode 24 fills nine slots, bitmapV to spriteD, 40 to 139 pixels square.
            scale = randomScaleOffset40Alt(100);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.flower6_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);

        } else if (mode == 25) {
            // Mode 25 fills twelve slots, bitmapV to bitmapZ and spriteA to spriteG, 25 to 114
            // pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart6_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);

        } else if (mode == 26) {
            scale = randomScaleOffset50(120);
            // As in mode 20, width and height are each drawn from 50 to 169 independently; mode 26
            // fills five slots, bitmapV to bitmapZ.
            int height = randomScaleOffset50(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, height, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, height, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, height, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, height, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.heart7_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, height, false);
        } else if (mode == 27) {
            // Mode 27 fills five slots, bitmapV to bitmapZ, with the narrower 25 to 94 pixel
            // range.
            scale = randomScaleOffset25(70);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 28) {
            // Mode 28 fills five slots, bitmapV to bitmapZ, 25 to 94 pixels square.
            scale = randomScaleOffset25(70);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 29) {
            // Mode 29 fills only two slots, bitmapV and bitmapW, 25 to 84 pixels square; drawBrush
            // mode 29 reuses these two for all of its five picks.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
        } else if (mode == 30) {
            // Mode 30 fills eight slots, bitmapV to bitmapZ and spriteA to spriteC, 25 to 84
            // pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers7_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 31) {
            // Mode 31 fills four slots, bitmapV to bitmapY, 25 to 84 pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.flowers8_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 32) {
            // Mode 32 fills two slots, bitmapV and bitmapW, 25 to 84 pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
        } else if (mode == 33) {
            // Mode 33 fills three slots, bitmapV to bitmapX, 25 to 84 pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.stars4_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
        } else if (mode == 34) {
            // Mode 34 fills five slots, bitmapV to bitmapZ, 25 to 84 pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.circel3_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 35) {
            // Mode 35 fills eight slots, bitmapV to spriteC, 25 to 84 pixels square.
            scale = randomScaleOffset25(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.blur1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 36) {
            // Mode 36 fills four slots, bitmapV to bitmapY, 25 to 114 pixels square.
            scale = randomScaleOffset25(90);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.umbrala1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 37) {
            // Mode 37 fills five slots, bitmapV to bitmapZ, with the large 40 to 179 pixel range.
            scale = randomScaleOffset40Alt(140);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 38) {
            scale = randomScaleOffset25(90);
            // All five slots of mode 38 load the same resource at the same size, so its picks in
            // drawBrush differ only in placement, not in image.
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapX= Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.leaves2_3)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 39) {
            // Mode 39 fills four slots, bitmapV to bitmapY, 40 to 179 pixels square.
            scale = randomScaleOffset40Alt(140);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.feather2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 40) {
            // Mode 40 fills four slots, bitmapV to bitmapY, 40 to 99 pixels square.
            scale = randomScaleOffset40Alt(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 41) {
            // Mode 41 fills eight slots, bitmapV to spriteC, 40 to 99 pixels square.
            scale = randomScaleOffset40Alt(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.birds2_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
        } else if (mode == 42) {
            // Mode 42 fills four slots, bitmapV to bitmapY, 50 to 129 pixels square.
            scale = randomScaleOffset50Alt(80);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.grass1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
        } else if (mode == 43) {
            // Mode 43 fills five slots, bitmapV to bitmapZ, 40 to 79 pixels square.
            scale = randomScaleOffset40Alt(40);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.patel1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
        } else if (mode == 44) {
            // Mode 44 fills eleven slots, bitmapV to bitmapZ and spriteA to spriteF, 60 to 139
            // pixels square.
            scale = randomScaleOffset60(80);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.phone1_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
        } else if (mode == 45) {
            //dot
            scale = randomScale(60);
            // randomScale(60) gives 0 to 59, so adding 22 makes the side 22 to 81. Mode 45 fills
            // all 25 slots: bitmapV to bitmapZ, spriteA to spriteP, then altD to altG.
            scale += 22;
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_12)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_13)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_14)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_15)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_16)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
            spriteL = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_17)).getBitmap();
            spriteL = Bitmap.createScaledBitmap(spriteL, (int) scale, (int) scale, false);
            spriteM = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_18)).getBitmap();
            spriteM = Bitmap.createScaledBitmap(spriteM, (int) scale, (int) scale, false);
            spriteN = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_19)).getBitmap();
            spriteN = Bitmap.createScaledBitmap(spriteN, (int) scale, (int) scale, false);
            spriteO = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_20)).getBitmap();
            spriteO = Bitmap.createScaledBitmap(spriteO, (int) scale, (int) scale, false);
            spriteP = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_21)).getBitmap();
            spriteP = Bitmap.createScaledBitmap(spriteP, (int) scale, (int) scale, false);
            altD = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_22)).getBitmap();
            altD = Bitmap.createScaledBitmap(altD, (int) scale, (int) scale, false);
            altE = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_23)).getBitmap();
            altE = Bitmap.createScaledBitmap(altE, (int) scale, (int) scale, false);
            altF = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_24)).getBitmap();
            altF = Bitmap.createScaledBitmap(altF, (int) scale, (int) scale, false);
            altG = ((BitmapDrawable) getResources().getDrawable(R.drawable.dots15_25)).getBitmap();
            altG = Bitmap.createScaledBitmap(altG, (int) scale, (int) scale, false);
        } else if (mode == 46) {
            // Mode 46 fills ten slots, bitmapV to bitmapZ and spriteA to spriteE, 80 to 199 pixels
            // square.
            scale = randomScaleOffset80(120);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.pach1_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        } else if (mode == 47) {
            // Mode 47 fills eleven slots from bitmapV to spriteF and eight alt slots from altD to
            // altK, nineteen images, each 20 to 79 pixels square.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_1)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_2)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_3)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_4)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_5)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_6)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_7)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_8)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_9)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_10)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_11)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            altD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_42)).getBitmap();
            altD = Bitmap.createScaledBitmap(altD, (int) scale, (int) scale, false);
            altE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_43)).getBitmap();
            altE = Bitmap.createScaledBitmap(altE, (int) scale, (int) scale, false);
            altF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_44)).getBitmap();
            altF = Bitmap.createScaledBitmap(altF, (int) scale, (int) scale, false);
            altG = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_45)).getBitmap();
            altG = Bitmap.createScaledBitmap(altG, (int) scale, (int) scale, false);
            altH = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_46)).getBitmap();
            altH = Bitmap.createScaledBitmap(altH, (int) scale, (int) scale, false);
            altI = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_47)).getBitmap();
            altI = Bitmap.createScaledBitmap(altI, (int) scale, (int) scale, false);
            altJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_48)).getBitmap();
            altJ = Bitmap.createScaledBitmap(altJ, (int) scale, (int) scale, false);
            altK = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_49)).getBitmap();
            altK = Bitmap.createScaledBitmap(altK, (int) scale, (int) scale, false);
        } else if (mode == 48) {
            // Mode 48 fills twenty slots, bitmapV to bitmapZ and spriteA to spriteO, 20 to 79
            // pixels square.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_22)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_23)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_24)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_25)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_26)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_27)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_28)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_29)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_30)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_31)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
            spriteF = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_32)).getBitmap();
            spriteF = Bitmap.createScaledBitmap(spriteF, (int) scale, (int) scale, false);
            spriteG = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_33)).getBitmap();
            spriteG = Bitmap.createScaledBitmap(spriteG, (int) scale, (int) scale, false);
            spriteH = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_34)).getBitmap();
            spriteH = Bitmap.createScaledBitmap(spriteH, (int) scale, (int) scale, false);
            spriteI = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_35)).getBitmap();
            spriteI = Bitmap.createScaledBitmap(spriteI, (int) scale, (int) scale, false);
            spriteJ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_36)).getBitmap();
            spriteJ = Bitmap.createScaledBitmap(spriteJ, (int) scale, (int) scale, false);
            spriteK = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_37)).getBitmap();
            spriteK = Bitmap.createScaledBitmap(spriteK, (int) scale, (int) scale, false);
            spriteL = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_38)).getBitmap();
            spriteL = Bitmap.createScaledBitmap(spriteL, (int) scale, (int) scale, false);
            spriteM = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_39)).getBitmap();
            spriteM = Bitmap.createScaledBitmap(spriteM, (int) scale, (int) scale, false);
            spriteN = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_40)).getBitmap();
            spriteN = Bitmap.createScaledBitmap(spriteN, (int) scale, (int) scale, false);
            spriteO = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_41)).getBitmap();
            spriteO = Bitmap.createScaledBitmap(spriteO, (int) scale, (int) scale, false);
        } else if (mode == 49) {
            // Mode 49 fills ten slots, bitmapV to bitmapZ and spriteA to spriteE, 20 to 79 pixels
            // square.
            scale = randomScaleOffset20(60);
            bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_12)).getBitmap();
            bitmapV = Bitmap.createScaledBitmap(bitmapV, (int) scale, (int) scale, false);
            bitmapW = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_13)).getBitmap();
            bitmapW = Bitmap.createScaledBitmap(bitmapW, (int) scale, (int) scale, false);
            bitmapX = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_14)).getBitmap();
            bitmapX = Bitmap.createScaledBitmap(bitmapX, (int) scale, (int) scale, false);
            bitmapY = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_15)).getBitmap();
            bitmapY = Bitmap.createScaledBitmap(bitmapY, (int) scale, (int) scale, false);
            bitmapZ = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_16)).getBitmap();
            bitmapZ = Bitmap.createScaledBitmap(bitmapZ, (int) scale, (int) scale, false);
            spriteA = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_17)).getBitmap();
            spriteA = Bitmap.createScaledBitmap(spriteA, (int) scale, (int) scale, false);
            spriteB = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_18)).getBitmap();
            spriteB = Bitmap.createScaledBitmap(spriteB, (int) scale, (int) scale, false);
            spriteC = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_19)).getBitmap();
            spriteC = Bitmap.createScaledBitmap(spriteC, (int) scale, (int) scale, false);
            spriteD = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_20)).getBitmap();
            spriteD = Bitmap.createScaledBitmap(spriteD, (int) scale, (int) scale, false);
            spriteE = ((BitmapDrawable) getResources().getDrawable(R.drawable.galaxy20_21)).getBitmap();
            spriteE = Bitmap.createScaledBitmap(spriteE, (int) scale, (int) scale, false);
        }
    }

    /**
     * Copies the whole off-screen bitmap to the view at its top-left corner; the stamps themselves
     * are drawn during touch handling, and invalidate only asks for this copy. A null paint draws
     * with default settings.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Runs when layout first gives the view a size and again on every later change. The new
     * ARGB_8888 bitmap covers the whole view at four bytes per pixel, so a 1080 by 1920 view takes
     * 8,294,400 bytes, and nothing from the previous bitmap is copied over, so a resize starts
     * from an empty drawing.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ARGB_8888 keeps a full alpha channel, which the transparent erasing in clearDrawing and
        // mode 666 relies on.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A Canvas draws only into the bitmap it was built with, so it is rebuilt each time the
        // bitmap is replaced.
        canvas = new Canvas(bitmap);
    }

    /**
     * Handles every touch event for the view. Actions other than DOWN and MOVE, such as UP, still
     * reload sprites and read the pixel but draw nothing.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        // Coordinates are relative to the view's top-left corner, which matches the bitmap's pixel
        // grid because the bitmap is created at the view's size.
        touchX = event.getX();
        touchY = event.getY();
        // Sprites are reloaded before widthHalf is read and before drawBrush runs, so both work
        // with images scaled for this very event; each event therefore gets a new random size.
        setupSprites();
        // The catch also covers a bitmap that is still null; the event goes on either way.
        try {
            // getPixel throws when a drag leaves the view's bounds; touchedPixel then keeps its
            // last value.
            touchedPixel = bitmap.getPixel((int) touchX, (int) touchY);
        } catch (Exception ignored) {

        }

        // Half the width of this event's bitmapV, rounded down by integer division; a 61-pixel
        // image gives 30, so a DOWN stamp's top-left lands 30 pixels left of and above the finger.
        int widthHalf = bitmapV.getWidth() / 2;

        // Only ACTION_DOWN and ACTION_MOVE have cases; the action is not masked, so
        // secondary-pointer downs, UP and CANCEL match neither and draw nothing.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Standard output on Android goes to the system log, so each event is logged.
                System.out.println("Touch entered in 1st place x :" + touchX + " y " + touchY);
                // Resetting the reference point here makes drawBrush measure the first stamp of a
                // new gesture from where the finger landed, not from the previous gesture's last
                // stamp.
                downX = touchX;
                downY = touchY;

                // Every brush except the eraser opens a gesture with bitmapV centred under the
                // finger, whatever random pick drawBrush later makes; in mode 16 bitmapV is
                // whatever an earlier mode left.
                if (mode != 666) {
                    // A fresh default Paint draws with source-over blending, so the sprite's
                    // transparent pixels leave the drawing below them visible.
                    canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf, new Paint());
                    // invalidate only schedules onDraw; nothing reaches the screen until the next
                    // frame, so several stamps may appear together.
                    invalidate();
                } else {
                    // The 30-pixel image setupSprites loaded for mode 666 is replaced by a 60 by
                    // 60 one here, so the erased square is centred using 30 pixels, not the
                    // widthHalf computed above.
                    bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.transparent2)).getBitmap();
                    bitmapV = Bitmap.createScaledBitmap(bitmapV, 60, 60, false);
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);

                    paint.setColor(Color.TRANSPARENT);
                    // CLEAR makes the destination pixels under the drawn image fully transparent
                    // instead of painting the image, which removes earlier stamps in that square.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // brush thickness
                    paint.setStrokeWidth(50);
                    // Both axes subtract half the width, so the square is centred on the finger; a
                    // touch at (200, 300) clears from (170, 270) to (230, 330).
                    canvas.drawBitmap(bitmapV, touchX - bitmapV.getWidth() / 2, touchY - bitmapV.getWidth() / 2, paint);
                    invalidate();
                }
                break;
            // A move event can carry several batched positions; getX and getY return only the
            // latest, so on fast drags drawBrush sees fewer points than the finger passed.
            case MotionEvent.ACTION_MOVE:
                System.out.println("Touch entered in 2nd placewith tempval x :" + downX + " tempval y " + downY);
                System.out.println("Touch entered in 2nd place x :" + touchX + " y " + touchY);

                // All brushes go through drawBrush, which decides spacing and placement; only the
                // eraser is handled inline, repeating the DOWN path so a drag clears a chain of
                // squares.
                if (mode != 666) {
                    drawBrush();
                } else {
                    bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.transparent2)).getBitmap();
                    bitmapV = Bitmap.createScaledBitmap(bitmapV, 60, 60, false);
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);

                    paint.setColor(Color.TRANSPARENT);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // brush thickness
                    paint.setStrokeWidth(50);
                    // Same 60-pixel clear as on touch-down, with no spacing test, so every move
                    // event erases; squares overlap whenever consecutive moves are under 60 pixels
                    // apart.
                    canvas.drawBitmap(bitmapV, touchX - bitmapV.getWidth() / 2, touchY - bitmapV.getWidth() / 2, paint);
                    invalidate();
                }
                break;
        }
        // Returning true claims the gesture, so the following MOVE events of it are delivered to
        // this view.
        return true;
    }

	// Stamps a randomly picked sprite of the current brush at the touch point
	// once the finger has moved far enough from the last stamp.
	public void drawBrush() {
		
		// widthHalf comes only from bitmapV. setupSprites gives every slot of a mode the same
		// width, so it fits whichever sprite is drawn, except in mode 16, which does not load
		// bitmapV. Integer division rounds down: 75 wide gives 37.
		int 
			width = bitmapV.getWidth(),
			widthHalf = width/2;

		if (mode == 0) {
			// randomScale(15) gives 0 to 14; picks 1 to 14 each stamp one of the fourteen images
			// mode 0 loads, and pick 0 matches no branch, so about one eligible event in fifteen
			// draws nothing.
			int random = randomScale(15);

			// Sprite Offset
			float sprOffset45 = widthHalf+randomScaleOffset30(45);


			// The test is per axis, not straight-line distance: moving 20 right and 20 down, about
			// 28 pixels diagonally, does not stamp, while 24 pixels along one axis does.
			float distX = 23;
			float distY = 23;
			// Travel in any direction counts.
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				// A pick equal to the previous one is rejected: the extra randomScale call's
				// result is discarded and the method returns without drawing or moving downX and
				// downY, so the next move, at least as far away, tries again. Picks 3 then 3 give
				// one stamp and one skipped event.
				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(15);return;}
				// sprOffset45 is widthHalf plus 30 to 74, so subtracting it on both axes puts the
				// sprite's centre 30 to 74 pixels up and left of the finger. With width 60 and a
				// shift of 50, sprOffset45 is 80 and the top-left lands at (touchX−80, touchY−80).
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					// Only a drawn stamp moves the reference point, so spacing is measured from
					// stamp to stamp, never from skipped events.
					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					// Pairing widthHalf with the offset centres the sprite horizontally and moves
					// it straight up by the extra shift.
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// The reverse pairing centres the sprite vertically and moves it straight left
					// by the extra shift.
					canvas.drawBitmap(bitmapX, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					// Pick 8 subtracts widthHalf on both axes, the one pick in this mode that
					// centres its sprite exactly on the finger.
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}
			}

		}

		else
		if (mode == 1) {
			// randomScale(7) gives 0 to 6; picks 1 to 6 use the six images mode 1 loads, bitmapV
			// to spriteA, and pick 0 draws nothing.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);


			// 80 pixels per axis between stamps; sprOffset70 adds 30 to 99 to widthHalf, so a
			// shifted sprite's centre lands up to 99 pixels from the finger.
			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				// With widthHalf 40 and a shift of 65, sprOffset70 is 105, so bitmapV's top-left
				// goes to (touchX−105, touchY−105) and its centre sits 65 pixels up-left of the
				// finger.
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 2) {
			// randomScale(4) gives 0 to 3; picks 1 to 3 use the three images mode 2 loads, bitmapV
			// to bitmapX.
			int random = randomScale(4);

			// Sprite Offset, without the half width
			float sprOffset60 = randomScaleOffset30(60);

			// Because sprOffset60 here is only 30 to 89, a sprite wider than the shift extends
			// right of the finger: width 150 with shift 40 puts its left edge at touchX−40 and its
			// right edge at touchX+110.
			float distX = 70;
			float distY = 70;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(4);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// Pick 3 moves bitmapX left by the bare shift and centres it vertically with
					// widthHalf.
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 3) {
			// Spacing grows with the sprite. Mode 3 always loads bitmapV 80 wide, so widthHalf is
			// 40 and a new stamp needs more than 90 pixels along one axis. There is no random
			// pick, so lastIndex is left alone.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				// Every stamp in this mode is centred on the finger, with no random shift.
				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		}

		else
		if (mode == 4) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 map to bitmapV through bitmapZ, the five
			// images mode 4 loads, and pick 0 draws nothing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			// Same 80-pixel per-axis spacing and 30 to 99 pixel shift as mode 1.
			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 5) {
			// Single-image rule as in mode 3, but bitmapV here is 25 to 114 wide, so the spacing
			// runs from 62 to 107 pixels; width 60 gives 30 + 50 = 80.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		}

		else
		if (mode == 6) {
			// Five images, picks 1 to 5, placed as in mode 4. A pick of 0 sets lastIndex to 0
			// without drawing, so a second 0 next time goes down the rejection path.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 7) {
			// randomScale(7) gives 0 to 6; picks 1 to 6 stamp bitmapV to spriteA, the six images
			// mode 7 loads.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					// Pick 6 moves spriteA left by sprOffset70 and centres it vertically.
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 8) {
			// Same layout as mode 7 over the six images mode 8 loads; each eligible event has one
			// chance in seven of pick 0.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 9) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 9 loads.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			// Either axis alone can trigger a stamp: a purely vertical drag of 81 pixels qualifies
			// even with no horizontal movement.
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 10) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use bitmapV to bitmapY, the four images
			// mode 10 loads, so bitmapZ is never drawn in this mode.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 11) {
			// Four images, picks 1 to 4 from randomScale(5), with the same 80-pixel spacing and 30
			// to 99 pixel shift.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 12) {
			// Single-image rule: bitmapV is 25 to 114 wide, so a new stamp needs more than
			// widthHalf + 50, between 62 and 107 pixels, along one axis.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		
		}

		else
		if (mode == 13) {
			// randomScale(11) gives 0 to 10; picks 1 to 10 cover bitmapV to bitmapZ and spriteA to
			// spriteE, the ten images mode 13 loads.
			int random = randomScale(11);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					// Pick 8 is the only placement in this mode centred on both axes.
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 14) {
			// randomScale(17) gives 0 to 16; picks 1 to 16 cover the sixteen images mode 14 loads,
			// bitmapV to bitmapZ and spriteA to spriteK. Images here are 20 to 79 wide, and with
			// 23-pixel spacing the trail is dense.
			int random = randomScale(17);

			// Sprite Offset
			float sprOffset45 = widthHalf+randomScaleOffset30(45);

			float distX = 23;
			float distY = 23;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(17);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset45, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset45,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					// Picks 8 and 15 are the two placements in this mode centred on both axes.
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset45,
							touchY - sprOffset45, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 15) {
			// Single-image rule with bitmapV 25 to 114 wide, so spacing runs 62 to 107 pixels.
			float distX = widthHalf+50;
			float distY = widthHalf+50;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
			}
		
		}

		else
		if (mode == 16) {
			// Whichever way the test below goes the same stamp is drawn, so mode 16 stamps on
			// every move event and slow drags give heavily overlapping 120-pixel sprites.
			float distX = 50;
			float distY = 50;
			// both paths stamp the same sprite
			if (!(touchX > (downX + distX)) && !(touchY > (downY + distY))) {

				// widthHalf comes from bitmapV, which mode 16 does not load, so the centring
				// follows whatever width another mode left there; with a 60-wide bitmapV, the
				// 120-wide bitmapW's centre lands 30 pixels right of and below the finger.
				canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - widthHalf,
						new Paint());
				invalidate();

				downX = touchX;
				downY = touchY;
				// Returning here skips the matching block below.
				return;
			}
			canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - widthHalf,
					new Paint());
			invalidate();

			downX = touchX;
			downY = touchY;
		}

		else
		if (mode == 17) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 17 loads.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 18) {
			// Mode 18 has branches for picks 1 to 5 using bitmapV to bitmapZ, with 80 px spacing.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				// With widthHalf 50 and the smallest shift, 30, sprOffset70 is 80, so pick 1 puts
				// bitmapV's centre 30 pixels up-left of the finger, the closest any pick 1 in this
				// mode can land.
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 19) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 19 loads, bitmapV
			// to bitmapY.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 20) {
			// randomScale(7) gives 0 to 6; picks 1 to 6 use the six images mode 20 loads.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// Sprites here can be taller than wide, yet vertical centring uses half the
					// width: a sprite 60 wide and 160 tall drawn at touchY−30 has its centre 50
					// pixels below the finger.
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					// Pick 5 has no offset at all: bitmapZ's top-left corner sits at the finger,
					// so the sprite extends right and down from it.
					canvas.drawBitmap(bitmapZ, touchX, touchY,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 21) {
			// randomScale(10) gives 0 to 9; picks 1 to 9 cover bitmapV to bitmapZ and spriteA to
			// spriteD, the nine images mode 21 loads.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					// Pick 8 is the one placement in this mode centred on both axes.
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 22) {
			// randomScale(7) gives 0 to 6; picks 1 to 6 use the six images mode 22 loads.
			int random = randomScale(7);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(7);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 23) {
			// randomScale(10) gives 0 to 9; picks 1 to 9 use the nine images mode 23 loads.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 24) {
			// randomScale(10) gives 0 to 9; picks 1 to 9 use the nine images mode 24 loads, which
			// are 40 to 139 wide, so widthHalf is 20 to 69.
			int random = randomScale(10);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(10);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else
		if (mode == 25) {
			// randomScale(13) gives 0 to 12; picks 1 to 12 cover the twelve images mode 25 loads,
			// bitmapV to bitmapZ and spriteA to spriteG.
			int random = randomScale(13);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(13);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					// Picks 8 and 11 are the two placements in this mode centred on both axes.
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 26) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 26 loads, whose
			// width and height differ.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset70 = widthHalf+randomScaleOffset30(70);

			float distX = 80;
			float distY = 80;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset70, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset70,
							touchY - sprOffset70, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset70,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 27) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 27 loads.
			// sprOffset60 is widthHalf plus 30 to 89, and stamps need 70 pixels along one axis.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}	
		
		else 
		if (mode == 28) {
			// Same rules as mode 27 over the five images mode 28 loads: picks 1 to 5, 70-pixel
			// spacing, a 30 to 89 pixel shift.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
	
		else 
		if (mode == 29) {
			// randomScale(6) gives 0 to 5, but mode 29 loads only bitmapV and bitmapW, so the
			// branches reuse them: picks 1, 3 and 5 draw bitmapV and picks 2 and 4 draw bitmapW,
			// each with its own placement.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);
			float distX = 70;
			float distY = 70;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					// Pick 3 draws bitmapV again, this time moved left and centred vertically.
					canvas.drawBitmap(bitmapV, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapW, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapV, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}		

		else 
		if (mode == 30) {
			// randomScale(9) gives 0 to 8; picks 1 to 8 use the eight images mode 30 loads.
			// sprOffset40 is widthHalf plus 30 to 69, and stamps need 60 pixels along one axis.
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 31) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 31 loads, with
			// 60-pixel spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}


			}
		}
		
		else 
		if (mode == 32) {
			// randomScale(3) gives 0 to 2, so only picks 1 and 2 draw: one eligible event in three
			// hits pick 0, and repeats are frequent. Picks 1, 1, 2 give a stamp, a rejected event,
			// then a second stamp.
			int random = randomScale(3);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(3);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}


			}
		}
	

		else 
		if (mode == 33) {
			// randomScale(4) gives 0 to 3; picks 1 to 3 use the three images mode 33 loads.
			int random = randomScale(4);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(4);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 34) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 34 loads.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					// Pick 5 centres bitmapZ on both axes, the only pick here without a random
					// shift.
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 35) {
			// randomScale(9) gives 0 to 8; picks 1 to 8 use the eight images mode 35 loads.
			// Spacing is 40 pixels, and sprOffset60 adds 30 to 89 to widthHalf.
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);

			float distX = 40;
			float distY = 40;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 36) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 36 loads, with
			// 50-pixel spacing and a 30 to 69 pixel shift.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 50;
			float distY = 50;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}

		else 
		if (mode == 37) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 draw bitmapV to bitmapZ, the five images
			// mode 37 loads, which are 40 to 179 wide. Spacing is 50 pixels.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset60 = widthHalf+randomScaleOffset30(60);

			float distX = 50;
			float distY = 50;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset60,
							touchY - sprOffset60, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset60,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset60, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 38) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 draw slots that all hold the same image in
			// mode 38, so variety comes only from size and placement.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					// Pick 5 centres its sprite on both axes.
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 39) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 39 loads, 40 to
			// 179 wide, with 50-pixel spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 50;
			float distY = 50;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 40) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 40 loads, 40 to
			// 99 wide, with 40-pixel spacing.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 40;
			float distY = 40;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 41) {
			// randomScale(9) gives 0 to 8; picks 1 to 8 use the eight images mode 41 loads, 40 to
			// 99 wide, with 60-pixel spacing.
			int random = randomScale(9);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(9);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 42) {
			// randomScale(5) gives 0 to 4; picks 1 to 4 use the four images mode 42 loads.
			// sprOffset20 is widthHalf plus 30 to 49, the narrowest shift after modes 46 and 47.
			int random = randomScale(5);

			// Sprite Offset
			float sprOffset20 = widthHalf+randomScaleOffset30(20);
			// 10 pixels is the smallest non-zero spacing, so nearly every move event qualifies and
			// the trail is thinned mainly by pick 0 and rejected repeats.
			float distX = 10;
			float distY = 10;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(5);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset20,
							touchY - sprOffset20, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset20,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset20, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset20,
							touchY - sprOffset20, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 43) {
			// randomScale(6) gives 0 to 5; picks 1 to 5 use the five images mode 43 loads, 40 to
			// 79 wide.
			int random = randomScale(6);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(6);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 44) {
			// randomScale(12) gives 0 to 11; picks 1 to 11 cover the eleven images mode 44 loads,
			// bitmapV to bitmapZ and spriteA to spriteF, 60 to 139 wide.
			int random = randomScale(12);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);

			float distX = 60;
			float distY = 60;

			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(12);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					// Picks 8 and 11 centre their sprites on both axes.
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 45) {
			// randomScale(26) gives 0 to 25; picks 1 to 25 cover all 25 slots mode 45 loads,
			// ending with altD to altG. Sizes are 22 to 81 and spacing is 23 pixels.
			int random = randomScale(26);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			float distX = 23;
			float distY = 23;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(26);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(spriteL, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(spriteM, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(spriteN, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(spriteO, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 21) {
					canvas.drawBitmap(spriteP, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 22) {
					// Picks 22 to 25 draw the alt slots, which only modes 45 and 47 load.
					canvas.drawBitmap(altD, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 23) {
					canvas.drawBitmap(altE, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 24) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 25) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 46) {
			// Mode 46 has branches for picks 1 to 10. sprOffset10 is widthHalf plus
			// randomScaleOffset30(10), the smallest random shift used.
			int random = randomScale(11);

			// Sprite Offset
			float sprOffset10 = widthHalf+randomScaleOffset30(10);

			// With zero spacing, any move, even a fraction of a pixel, passes the test. A finger
			// that stays still draws nothing.
			float distX = 0;
			float distY = 0;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				// With zero spacing, rejected repeats are what thin this trail: two equal picks on
				// consecutive moves leave a one-event gap.
				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				// With scale 100, widthHalf is 50; a shift of 35 makes sprOffset10 85, so
				// bitmapV's centre sits 35 pixels up-left of the finger.
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset10,
							touchY - sprOffset10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset10,
							touchY - sprOffset10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset10,
							touchY - sprOffset10, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset10,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset10, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 47) {
			// Mode 47 has branches for picks 1 to 29 and uses zero spacing like mode 46. sprOffset15 is
			// widthHalf plus randomScaleOffset30(15).
			int random = randomScale(30);

			// Sprite Offset
			float sprOffset15 = widthHalf+randomScaleOffset30(15);

			float distX = 0;
			float distY = 0;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(30);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset15,
							touchY - sprOffset15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset15,
							touchY - sprOffset15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset15,
							touchY - sprOffset15, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					// Picks 12 to 29 draw only altD to altK: altD and altE each have three picks
					// and altF to altK two each, while bitmapV to spriteF have one each, so alt
					// images appear far more often.
					canvas.drawBitmap(altD, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(altE, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(altH, touchX - sprOffset15, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(altI, touchX - sprOffset15, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(altJ, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(altK, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(altE, touchX - sprOffset15, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 21) {
					canvas.drawBitmap(altD, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 22) {
					canvas.drawBitmap(altD, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 23) {
					canvas.drawBitmap(altE, touchX - sprOffset15, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 24) {
					canvas.drawBitmap(altF, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 25) {
					canvas.drawBitmap(altG, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 26) {
					canvas.drawBitmap(altH, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 27) {
					canvas.drawBitmap(altI, touchX - sprOffset15, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 28) {
					canvas.drawBitmap(altJ, touchX - sprOffset15, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 29) {
					canvas.drawBitmap(altK, touchX - widthHalf, touchY - sprOffset15,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
	
		else 
		if (mode == 48) {
			// randomScale(21) gives 0 to 20; picks 1 to 20 cover the twenty images mode 48 loads,
			// bitmapV to bitmapZ and spriteA to spriteO, with 18-pixel spacing.
			int random = randomScale(21);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			float distX = 18;
			float distY = 18;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(21);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 11) {
					canvas.drawBitmap(spriteF, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 12) {
					canvas.drawBitmap(spriteG, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 13) {
					canvas.drawBitmap(spriteH, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 14) {
					canvas.drawBitmap(spriteI, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 15) {
					// Picks 8 and 15 centre their sprites on both axes.
					canvas.drawBitmap(spriteJ, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 16) {
					canvas.drawBitmap(spriteK, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 17) {
					canvas.drawBitmap(spriteL, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 18) {
					canvas.drawBitmap(spriteM, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 19) {
					canvas.drawBitmap(spriteN, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 20) {
					canvas.drawBitmap(spriteO, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		
		else 
		if (mode == 49) {
			// randomScale(11) gives 0 to 10; picks 1 to 10 use the ten images mode 49 loads, 20 to
			// 79 wide, with 18-pixel spacing and a 30 to 69 pixel shift.
			int random = randomScale(11);

			// Sprite Offset
			float sprOffset40 = widthHalf+randomScaleOffset30(40);


			float distX = 18;
			float distY = 18;
			if (Math.abs(touchX - downX) > distX || Math.abs(touchY - downY) > distY) {

				if (random != lastIndex) {
					lastIndex = random;
				} else {randomScale(11);return;}
				if (random == 1) {
					canvas.drawBitmap(bitmapV, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 2) {
					canvas.drawBitmap(bitmapW, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 3) {
					canvas.drawBitmap(bitmapX, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 4) {
					canvas.drawBitmap(bitmapY, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 5) {
					canvas.drawBitmap(bitmapZ, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 6) {
					canvas.drawBitmap(spriteA, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 7) {
					canvas.drawBitmap(spriteB, touchX - sprOffset40,
							touchY - sprOffset40, new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 8) {
					// Pick 8 is the one placement here centred on both axes.
					canvas.drawBitmap(spriteC, touchX - widthHalf, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 9) {
					canvas.drawBitmap(spriteD, touchX - widthHalf, touchY - sprOffset40,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}else if (random == 10) {
					canvas.drawBitmap(spriteE, touchX - sprOffset40, touchY - widthHalf,
							new Paint());
					invalidate();

					downX = touchX;
					downY = touchY;
				}

			}
		}
		

	}
}
