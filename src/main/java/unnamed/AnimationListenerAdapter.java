/*
 * One animator listener serves three kinds of animation, with mode choosing the behaviour and
 * deciding how target and payload are cast. Mode 0 drives a progress spinner: it zeros the
 * rotation count on start and advances the ring on each repeat. Mode 1 ends a tap-target reveal by
 * running the payload animator with zero duration and setting revealed. Any other mode applies the
 * payload Matrix to a ZoomageView when its animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class AnimationListenerAdapter implements Animator.AnimatorListener {
    /**
     * Fixes how target and payload are cast; if a mode is paired with objects of another type, the
     * casts throw ClassCastException.
     */
    public final int mode;
    public final Object payload;
    public final Object target;

    public AnimationListenerAdapter(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    private final void resetAnimator(Animator animator) {
    }

    private final void restartAnimator(Animator animator) {
    }

    private final void cancelAnimator(Animator animator) {
    }

    private final void pauseAnimator(Animator animator) {
    }

    private final void finishAnimator(Animator animator) {
    }

    private final void startTransform(Animator animator) {
    }

    private final void cancelTransform(Animator animator) {
    }

    private final void repeatTransform(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                // Starting the follow-up animator with zero duration makes it jump straight to its
                // end values.
                ValueAnimator valueAnimator = (ValueAnimator) this.payload;
                valueAnimator.setDuration(0L);
                valueAnimator.start();
                ((TapTargetView) this.target).revealed = true;
                break;
            default:
                ((ZoomageView) this.target).setImageMatrix((Matrix) this.payload);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                ProgressSpinnerDrawable drawable = (ProgressSpinnerDrawable) this.target;
                SpinnerRing ring = (SpinnerRing) this.payload;
                drawable.updateRing(1.0f, ring, true);
                // The current trim and rotation become the next cycle's starting values, so the
                // next pass continues from where this one stopped.
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                // Colors cycle by modulo: with 4 colors, index 3 wraps to 0.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                // When a finish was requested, the animator restarts with a fresh 1332 ms run and
                // the arrow is hidden, instead of counting another rotation.
                if (drawable.finishing) {
                    drawable.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.arrowVisible) {
                        ring.arrowVisible = false;
                    }
                } else {
                    drawable.rotationCount += 1.0f;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                ((ProgressSpinnerDrawable) this.target).rotationCount = 0.0f;
                return;
            default:
                return;
        }
    }
}
