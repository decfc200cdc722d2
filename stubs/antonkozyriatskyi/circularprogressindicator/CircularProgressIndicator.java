/* Replacement for the CircularProgressIndicator library (not served): a ring that draws current / max. */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress, maxProgress = 100;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFF3F51B5);
    }

    public void setProgress(double current, double max) {
        progress = current;
        maxProgress = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF ring = new RectF(8, 8, getWidth() - 8, getHeight() - 8);
        // Only the arc is drawn here, whereas the library also shows the progress value as text in
        // the centre.
        canvas.drawArc(ring, -90, (float) (360 * progress / maxProgress), false, paint);
    }
}
