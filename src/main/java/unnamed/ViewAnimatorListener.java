/*
 * Per-frame update listener that copies a ValueAnimator's current float into a TapTargetView and
 * asks for a redraw with postInvalidate. kind 0 drives the pulse value and its offset from
 * pulseBase. Any other kind drives animatedRadius.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TapTargetView view;
    public final ValueAnimator animator;

    public ViewAnimatorListener(TapTargetView highlightView, ValueAnimator valueAnimator, int kind) {
        this.kind = kind;
        this.view = highlightView;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                TapTargetView pulsingView = this.view;
                // getClass serves as a null check, throwing NullPointerException before any field
                // is written.
                pulsingView.getClass();
                // Reads the animator stored at construction, not the one passed to this method.
                ValueAnimator pulseAnimator = this.animator;
                pulsingView.pulseValue = (Float) pulseAnimator.getAnimatedValue();
                // Example: an animated value of 1.2 with pulseBase 1.0 gives a pulseDelta of about
                // 0.2. A non-Float animated value throws ClassCastException.
                pulsingView.pulseDelta = (Float) pulseAnimator.getAnimatedValue() - pulsingView.pulseBase;
                pulsingView.postInvalidate();
                return;
            default:
                TapTargetView highlightView = this.view;
                highlightView.getClass();
                highlightView.animatedRadius = (Float) this.animator.getAnimatedValue();
                highlightView.postInvalidate();
                return;
        }
    }
}
