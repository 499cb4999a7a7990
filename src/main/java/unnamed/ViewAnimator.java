/*
 * Wraps the view's own ViewPropertyAnimator. The setters pass each value straight on and return
 * this for chaining. setListener turns Animator callbacks into the no-argument calls of
 * AnimatorListenerAdapter and drops repeats.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * A running property animation of one view (such as a fade), with a listener that hears when it
 * starts, ends or is cancelled.
 */
public final class ViewAnimator {
    public final View view;
    public final ViewPropertyAnimator animator;

    public ViewAnimator(View view) {
        this.view = view;
        // View.animate() keeps one animator per view, so two ViewAnimators of the same view share
        // it, and a listener set through one replaces the other's.
        this.animator = view.animate();
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public ViewAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /**
     * A cancelled animation reports onAnimationCancel and then onAnimationEnd to the listener set
     * here.
     */
    public void cancel() {
        animator.cancel();
    }

    public ViewAnimator setListener(AnimatorListenerAdapter listener) {
        // Null clears the shared animator's listener, so a later animation on the same view no
        // longer calls the old one.
        if (listener == null) {
            animator.setListener(null);
            return this;
        }
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return this;
    }
}
