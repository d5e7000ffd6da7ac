// Stands in for CrystalRangeSeekbar: a fixed-width range, in whole units, whose start is dragged.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    public float min, max, gap, start;
    public OnRangeSeekbarChangeListener changeListener;
    public OnRangeSeekbarFinalValueListener finalValueListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public CrystalRangeSeekbar setFixGap(float gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float max) {
        this.max = max;
        return this;
    }

    public CrystalRangeSeekbar setMinValue(float min) {
        this.min = min;
        return this;
    }

    /** Clamps the start and reports the range. */
    public void apply() {
        setStart(start);
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public Number getSelectedMinValue() {
        return Math.round(start);
    }

    /**
     * Private in this stub, while the library's getSelectedMaxValue is public.
     */
    private Number getSelectedMaxValue() {
        return Math.round(Math.min(start + gap, max));
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private void setStart(float value) {
        start = Math.max(min, Math.min(value, max - gap));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || max <= min) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        // The touch point becomes the middle of the range.
        setStart(min + (event.getX() - getPaddingLeft()) / width * (max - min) - gap / 2);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (finalValueListener != null) {
                finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
            }
        } else if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), width = getWidth() - left - getPaddingRight();
        float y = getHeight() / 2f, span = Math.max(max - min, 1);
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(left + (start - min) / span * width, y,
                left + (Math.min(start + gap, max) - min) / span * width, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(getSelectedMinValue() + " - " + getSelectedMaxValue(), left, paint.getTextSize(), paint);
    }
}
