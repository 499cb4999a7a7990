/*
 * Scrubs an AnimatorSet to a fraction of its total length by setting each child ValueAnimator's
 * play time directly, not by running the set. seekTo and applyProgress do the same work; seekTo
 * also returns this so calls can be chained.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public final class AnimatorSetSeeker extends CardAnimator {
    public CurveParams listener;

    public AnimatorSetSeeker(DownloadCallback2 startFrom) {
        super(startFrom);
    }

    @Override
    public final CardAnimator seekTo(float f) {
        applyProgress(f);
        return this;
    }

    // Moves every child animation of the set to the play time matching the given fraction
    public final void applyProgress(float f) {
        if (this.animator != null) {
            // The fraction scales totalDuration; for example, f = 0.5 with totalDuration 1000
            // gives playTime 500.
            long playTime = (long) (f * this.totalDuration);
            int size = ((AnimatorSet) this.animator).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(i);
                // The child's own delay is subtracted and the result is clamped to its duration. A
                // child with delay 200 and duration 400 gets 300. A child with delay 0 and
                // duration 200 gets 500, clamped to 200. A child with delay 600 gets -100, clamped
                // to 0.
                long startDelay = playTime - valueAnimator.getStartDelay();
                long duration = valueAnimator.getDuration();
                if (startDelay > duration) {
                    startDelay = duration;
                } else if (startDelay < 0) {
                    startDelay = 0;
                }
                // The last child is skipped when its clamped time is 0. Any child without property
                // values is always skipped.
                if ((i != size - 1 || startDelay > 0) && valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(startDelay);
                }
            }
        }
    }
}
