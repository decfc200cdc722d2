package com.BelsaLix.magic_touch_effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class DrawView extends View
{
  public static Bitmap bitmap;
  private Canvas canvas; 
  Paint paint;
  
  float touchX;
  float touchY;
  Paint dashPaint;
  private PathEffect dashEffect; 
  Context context;
  
  float downX = 0;
  float downY = 0;  
  
  Bitmap bitmapV;
  Bitmap bitmapW;  
  Bitmap bitmapX;
  Bitmap bitmapY;  
  Bitmap bitmapZ;
  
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
   Bitmap spriteL;
   Bitmap spriteM;
   Bitmap spriteN;
   Bitmap spriteO;
   Bitmap spriteP;
   
   Bitmap altD;
   Bitmap altE;
   Bitmap altF;
   Bitmap altG;
   Bitmap altH;
   Bitmap altI;
   Bitmap altJ;
   Bitmap altK;
   
   // Value set from the selected button
   static int mode;
   static int defaultValue = 20;
   int index = 0;
   int lastIndex = 0;
   
   float scale = (float) 0;

   public DrawView(Context context, AttributeSet attributes)
   {
      super(context, attributes);
      this.context = context;
      
      dashPaint = new Paint(Paint.DITHER_FLAG);
      
      // Dashes run on 10, off 20, on 30, off 40, repeating every 100 pixels and starting at phase
      // 0.
      dashEffect = new DashPathEffect(new float[]{10, 20, 30, 40}, 0);
      
      dashPaint.setStyle(Paint.Style.STROKE);
      dashPaint.setPathEffect(dashEffect);
   }
   
   public static void setButtonText(int new_text){
	  System.out.println("Button Text value is :"+ new_text);
	  // Static, so the selected mode is shared by all instances.
	  mode = new_text;
	  }
   
   // Random value in [0, defaultValue), optionally shifted by a fixed offset
   public static int randomScale(int defaultValue){
	   // The parameter hides the static defaultValue field. With 20 this yields 0 to 19; with 0 it
	   // always yields 0.
	   return(int) (Math.random() * (defaultValue));
   }
   
   public static int randomScaleOffset25(int defaultValue){
	   // With 20 this yields 25 to 44; the other offset variants shift the same range the same
	   // way.
	   return(int) (Math.random() * (defaultValue) + 25);
   }
   
   public static int randomScaleOffset40(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 40);
   }
   
   public static int randomScaleOffset20(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 20);
   }
   
   public static int randomScaleOffset40Alt(int defaultValue){
	   return(int) (Math.random() * (defaultValue) +40);
   }
   
   public static int randomScaleOffset50(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 50);
   }
   
   public static int randomScaleOffset50Alt(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 50);
   }
   
   public static int randomScaleOffset80(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 80);
   }
   
   public static int randomScaleOffset60(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 60);
   }
   
   public static int randomScaleOffset30(int defaultValue){
	   return(int) (Math.random() * (defaultValue) + 30);
   }
   
   public void clearDrawing(){
	   // bitmap is static, so this clears the drawing for every DrawView; it must be set and
	   // mutable first.
	   bitmap.eraseColor(Color.TRANSPARENT);
	   invalidate();
	   System.gc();
   }
   
public Bitmap getBitmap(){
    this.setDrawingCacheEnabled(true);
    this.buildDrawingCache();
    // Copy the cache before disabling it, because turning the drawing cache off releases the
    // cached bitmap that getDrawingCache returned.
    Bitmap bmp = Bitmap.createBitmap(this.getDrawingCache());
    this.setDrawingCacheEnabled(false);
    return bmp;
}


}
