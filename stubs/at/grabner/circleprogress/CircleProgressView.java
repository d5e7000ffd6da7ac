// Stands in for CircleProgressView: an arc and the value as a percentage.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    public float value;
    public OnProgressChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** value runs from 0 to 100 */
    public void setValue(float value) {
        this.value = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0, 150, 136));
        // Sweeps value times 3.6 degrees from the top, so 100 fills the ring; the maximum is fixed
        // here, unlike the library's settable maximum value.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, -90, value * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(Math.round(value) + "%", size / 2, size / 2 + size / 14, paint);
    }
}
