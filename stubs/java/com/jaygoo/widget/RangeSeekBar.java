// Stand-in for RangeSeekBar (com.jaygoo.widget, JitPack only), used because that library is not
// served by the Maven registry. A plain single-thumb bar from rsb_min to rsb_max (0 to 100 by
// default); with rsb_steps > 0 and rsb_step_auto_bonding the value snaps to the nearest step. The
// listener hears every change, from a drag or from setProgress.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nra.productmarketingmaker.R;

import unnamed.RangeChangeListener;

public class RangeSeekBar extends View {
    public float min = 0f, max = 100f;
    public int steps;
    public boolean stepsAutoBonding;
    public final SeekBarState state = new SeekBarState();
    public RangeChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thumbRadius, trackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 3 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
            min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, min);
            max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, max);
            steps = a.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
            stepsAutoBonding = a.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, false);
            a.recycle();
        }
        state.value = min;
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        state.value = snap(Math.max(min, Math.min(max, value)));
        invalidate();
        if (listener != null) listener.onRangeChanged(this);
    }

    /**
     * Gives a one-element array holding the single thumb's state, while the library's RangeSeekBar
     * returns two states (left and right), so code that reads index 1 gets an
     * ArrayIndexOutOfBoundsException here.
     */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state};
    }

    public float snap(float value) {
        if (steps <= 0 || !stepsAutoBonding) return value;
        float step = (max - min) / steps;
        return min + Math.round((value - min) / step) * step;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public float left() {
        return getPaddingLeft() + thumbRadius;
    }

    public float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float x = left() + (max > min ? (state.value - min) / (max - min) : 0) * trackWidth();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left(), y - trackHeight / 2, left() + trackWidth(), y + trackHeight / 2, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(left(), y - trackHeight / 2, x, y + trackHeight / 2, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float fraction = trackWidth() > 0 ? (event.getX() - left()) / trackWidth() : 0;
            float value = min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
            if (snap(value) != state.value) setProgress(value);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
