/*
 * Draws a rounded track and a rounded fill behind the layout's children, with the fill's width
 * following drawnProgress rather than progress. The setter c stores the clamped target in
 * progress, then either copies it straight to drawnProgress or runs a 200 ms animator that moves
 * drawnProgress toward it and redraws on each frame. A newer call, or detaching from the window,
 * cancels the running animator first, so only one animator drives the bar at a time.
 */
package com.ui.view.multicolorprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal bar that fills from the left to show progress (0 to 100) behind its children.
 */
public class FillProgressLayout extends LinearLayout {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;
    public float drawnProgress;
    public ValueAnimator animator;

    public FillProgressLayout(Context context) {
        this(context, null);
    }

    public FillProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; without this line neither bar would ever be
        // drawn.
        setWillNotDraw(false);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        fillPaint.setColor(Color.parseColor("#7E57C2"));
    }

    /**
     * Sets the progress, clamped to 0..100; with animate the bar slides from its current fill.
     */
    public void c(int value, boolean animate) {
        progress = Math.max(0, Math.min(100, value));
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            // Starting from drawnProgress, the fill on screen, lets a call made mid-animation
            // carry on from the partial fill: drawn at 30 on its way to 80, a call c(10, true)
            // slides from 30 down to 10 with no jump.
            animator = ValueAnimator.ofFloat(drawnProgress, progress);
            animator.setDuration(200L);
            animator.addUpdateListener(a -> {
                drawnProgress = (Float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            drawnProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives both ends a semicircle; for a width of 300 px and
        // drawnProgress 40 the fill ends at 120 px.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);
        canvas.drawRoundRect(0, 0, getWidth() * drawnProgress / 100f, getHeight(), radius, radius, fillPaint);
        // Children are drawn after onDraw, so they sit on top of both bars.
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
