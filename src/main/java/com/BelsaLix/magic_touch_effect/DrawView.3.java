package com.BelsaLix.magic_touch_effect;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Renders a static off-screen bitmap and stamps a sprite into it at each touch point. In mode 666
 * it clears pixels instead.
 */
public class DrawView extends View {


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replaces the static bitmap on every size change, so earlier strokes are dropped and all
        // instances share the newest one.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // All touch drawing goes through this canvas, so it must point at the current bitmap for
        // onDraw to show strokes.
        canvas = new Canvas(bitmap);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        touchX = event.getX();
        touchY = event.getY();
        setupSprites();
        try {
            // getPixel throws when a drag leaves the view's bounds; index then keeps its last
            // value.
            index = bitmap.getPixel((int) touchX, (int) touchY);
        } catch (Exception ignored) {

        }

        // Half the stamp width, used to centre the stamp on the finger. bitmapV must be non-null
        // by here.
        int width = bitmapV.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                System.out.println("Touch entered in 1st place x :" + touchX + " y " + touchY);
                downX = touchX;
                downY = touchY;

                if (mode != 666) {
                    canvas.drawBitmap(bitmapV, touchX - width, touchY - width, new Paint());
                    invalidate();
                } else {
                    bitmapV = ((BitmapDrawable) getResources().getDrawable(R.drawable.transparent2)).getBitmap();
                    bitmapV = Bitmap.createScaledBitmap(bitmapV, 60, 60, false);
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);

                    paint.setColor(Color.TRANSPARENT);
                    // CLEAR ignores the source colours and makes the destination transparent
                    // wherever the 60x60 stamp falls, erasing a square centred on the touch.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // brush thickness
                    paint.setStrokeWidth(50);
                    canvas.drawBitmap(bitmapV, touchX - bitmapV.getWidth() / 2, touchY - bitmapV.getWidth() / 2, paint);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("Touch entered in 2nd placewith tempval x :" + downX + " tempval y " + downY);
                System.out.println("Touch entered in 2nd place x :" + touchX + " y " + touchY);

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
                    canvas.drawBitmap(bitmapV, touchX - bitmapV.getWidth() / 2, touchY - bitmapV.getWidth() / 2, paint);
                    invalidate();
                }
                break;
        }
        // Consuming ACTION_DOWN is what makes the following ACTION_MOVE events arrive.
        return true;
    }

    private Canvas canvas;
    public static Bitmap bitmap;
    float touchX, touchY;
    Paint paint;
    Bitmap bitmapV;
    static int mode;
    int index = 0;
    Bitmap altI;
    float downX = 0.0F, downY = 0.0F;

}
