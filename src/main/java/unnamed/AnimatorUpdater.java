/*
 * Applies each frame of a float ValueAnimator to a canvas view owned by the host behind runnable,
 * with kind choosing the host. Kind 0 expects a LayoutAnimRunnable whose target is a
 * StickerEditFragment and drives its canvasContainer. Every other kind expects a DelayedRunnable
 * and drives its host's canvasLayout. In all branches the sign and size of offset, fixed in the
 * constructor, decide on every frame whether the value becomes a negated Y translation or is
 * written to scale X, scale Y and pivot Y together. The runnable is only read for its host and is
 * never run here.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Its sign, and its magnitude compared with half of the host's lastScale, choose between
     * translating and scaling on every frame.
     */
    public final float offset;
    public final Runnable runnable;
    /**
     * Selects the cast applied to runnable: 0 for LayoutAnimRunnable, any other value for
     * DelayedRunnable. A mismatch throws ClassCastException on the first frame.
     */
    public final int kind;

    public AnimatorUpdater(Runnable runnable, float offset,int kind) {
        this.kind = kind;
        this.runnable=runnable;
        this.offset=offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                // The cast unboxes a Float, so the animator must produce float values, as
                // ValueAnimator.ofFloat does. An Integer value would throw ClassCastException.
                float val = (float) animation.getAnimatedValue();
                LayoutAnimRunnable dc = (LayoutAnimRunnable) runnable;
                if (((StickerEditFragment) dc.target).canvasContainer != null)
                {
                    // A negative offset whose magnitude is under half of lastScale only
                    // translates. A larger magnitude instead uses the animated value as scale and
                    // pivot Y. A non-negative offset always translates. For example, with
                    // lastScale 200, offset -50 translates and offset -150 scales.
                    if (offset < 0) {
                        // The translate branch negates the value, so an animated 120 sets
                        // translationY to -120 and moves the container up.
                        if (Math.abs(offset) < ((StickerEditFragment) dc.target).lastScale / 2f) {
                            ((StickerEditFragment) dc.target).canvasContainer.setTranslationY(-(val));
                        } else {
                            ((StickerEditFragment) dc.target).canvasContainer.setScaleX((float) animation.getAnimatedValue());
                            ((StickerEditFragment) dc.target).canvasContainer.setScaleY((float) animation.getAnimatedValue());
                            ((StickerEditFragment) dc.target).canvasContainer.setPivotY((float) animation.getAnimatedValue());
                        }
                    } else {
                        ((StickerEditFragment) dc.target).canvasContainer.setTranslationY(-(val));
                    }
                }
            } break;
            case 1: {
                float val = (float) animation.getAnimatedValue();
                DelayedRunnable dc = (DelayedRunnable) runnable;
                if ((dc.host).canvasLayout != null) {
                    if (offset < 0) {
                        // Half the open panel's height, as in kind 0.
                        if (Math.abs(offset) < dc.host.lastScale / 2) {
                            (dc.host).canvasLayout.setTranslationY(-(val));
                        } else {
                            (dc.host).canvasLayout.setScaleX(val);
                            (dc.host).canvasLayout.setScaleY(val);
                            (dc.host).canvasLayout.setPivotY(val);
                        }
                    } else {
                        (dc.host).canvasLayout.setTranslationY(-(val));
                    }
                }
            } break;
            // Makes the same choice as kind 1, but reads canvasLayout without the null check that
            // kind 1 makes.
            default: {
                float val = (float) animation.getAnimatedValue();
                if (offset < 0) {
                    DelayedRunnable dc = (DelayedRunnable) runnable;
                    if (Math.abs(offset) < dc.host.lastScale / 2) {
                        (dc.host).canvasLayout.setTranslationY(-(val));
                    } else {
                        (dc.host).canvasLayout.setScaleX((float) animation.getAnimatedValue());
                        (dc.host).canvasLayout.setScaleY((float) animation.getAnimatedValue());
                        (dc.host).canvasLayout.setPivotY((float) animation.getAnimatedValue());
                    }
                } else {
                    DelayedRunnable dc = (DelayedRunnable) runnable;
                    (dc.host).canvasLayout.setTranslationY(-(val));
                }
            }
        }
    }
}
