/*
 * Draws the picture unscaled at the top-left, with a transparent stroke layer of the same size on
 * top. Each finger move paints a line segment into that layer. setBitmap(effect) chooses what the
 * segments paint: the effect's pixels, through a shader aligned to the view's origin, or a clear
 * that uncovers the picture again.
 */
package com.BelsaLix.magic_touch_effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The effects screen's magic-touch surface: it shows the picture, and the finger reveals the
 * current effect bitmap over it. With no effect (null) the finger erases back to the picture.
 */
public class DrawingView extends View {
    private Bitmap picture;
    private Bitmap strokes;
    private Canvas strokesCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A fixed 30 dp width converted to pixels; for example, density 3 gives 90 px.
        paint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    /** Sets the picture; the view takes its size. */
    public void setBitmap(Bitmap bitmap, int height, int width) {
        picture = bitmap;
        strokes = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        strokesCanvas = new Canvas(strokes);
        requestLayout();
        invalidate();
    }

    /** Sets the effect the finger reveals; null makes the finger erase. */
    public void setBitmap(Bitmap effect) {
        if (effect == null) {
            paint.setShader(null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
            // Because the shader is anchored at 0,0 like the picture, each stroke pixel takes the
            // effect pixel at the same spot. Outside the effect's bounds, CLAMP repeats its edge
            // colours.
            paint.setShader(new BitmapShader(effect, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (picture == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Once a picture is set, the view ignores the parent's size limits and takes exactly
            // the stroke layer's size.
            setMeasuredDimension(strokes.getWidth(), strokes.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture != null) {
            canvas.drawBitmap(picture, 0, 0, null);
            canvas.drawBitmap(strokes, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No picture has been given yet, so touches are refused and pass to the views beneath.
        if (strokesCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // On a new touch, the start point equals the current point, so the first segment has zero
        // length and shows as a round dot.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        strokesCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
