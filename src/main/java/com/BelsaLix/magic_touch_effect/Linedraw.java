/*
 * Each stroke is built in a Path while the finger moves and is painted into an off-screen bitmap
 * on release. onDraw shows that bitmap plus the stroke in progress. updatePaint rebuilds the brush
 * from EditActivity's statics, and enableEraser switches the same paint to CLEAR mode, which
 * applies straight to the bitmap on every move.
 */
package com.BelsaLix.magic_touch_effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Freehand lines drawn with EditActivity's static brush settings. Finished strokes live in an
 * off-screen bitmap, so the eraser clears them pixel by pixel.
 */
public class Linedraw extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private final Path path = new Path();
    private final Random random = new Random();
    private Paint paint;
    /**
     * While true, ACTION_DOWN keeps the eraser paint. Only a call to updatePaint ends eraser mode.
     */
    private boolean erasing;

    public Linedraw(Context context, AttributeSet attributes) {
        super(context, attributes);
        updatePaint();
    }

    // Reads brushType, brushSize, brushColor and randomColorEnabled, and leaves the eraser
    public void updatePaint() {
        erasing = false;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(EditActivity.brushSize);
        // Boolean.TRUE.equals also treats a null flag as off. Because updatePaint runs on each
        // ACTION_DOWN, random mode gives every stroke a new colour.
        if (Boolean.TRUE.equals(EditActivity.randomColorEnabled)) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        } else {
            paint.setColor(EditActivity.brushColor);
        }
        // The effect size is kept at 1 or more because BlurMaskFilter rejects a radius of 0. For
        // example, a size of 10 gives type 3 dashes of 30 px on and 20 px off.
        float size = Math.max(EditActivity.brushSize, 1);
        switch (EditActivity.brushType) {
            case 2:
                paint.setMaskFilter(new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL));
                break;
            case 3:
                paint.setPathEffect(new DashPathEffect(new float[]{size * 3, size * 2}, 0));
                break;
            case 4:
                // Lights the stroke from the top-left-front. Its blur radius is half the brush
                // size, for example 5 for a size of 10.
                paint.setMaskFilter(new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, size / 2));
                break;
            case 5:
                paint.setMaskFilter(new BlurMaskFilter(size, BlurMaskFilter.Blur.OUTER));
                break;
            case 6:
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setAlpha(128);
                break;
            case 7:
                // One-pixel dashes with a gap of twice the size; the round caps turn them into a
                // dotted line.
                paint.setPathEffect(new DashPathEffect(new float[]{1, size * 2}, 0));
                break;
        }
    }

    public void enableEraser() {
        erasing = true;
        // Removing the blur and dash effects makes the eraser clear the full solid width of the
        // stroke.
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void reset() {
        path.reset();
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is replaced on every size change, so strokes drawn before a resize are lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The eraser path is not previewed, because CLEAR on the view's canvas would punch through
        // everything beneath. The bitmap already shows each erased segment.
        if (!erasing) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke takes the settings as they are now (size bar, colour picker)
                if (!erasing) {
                    updatePaint();
                }
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                if (erasing) {
                    // The whole path so far is cleared again on each move, so the erased area
                    // appears while the finger moves, not only on release.
                    canvas.drawPath(path, paint);
                }
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Commits the finished stroke into the bitmap and empties the path, so the next
                // stroke starts fresh.
                canvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        return true;
    }
}
