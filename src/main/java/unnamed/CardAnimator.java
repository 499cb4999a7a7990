/*
 * Builds and scrubs card animations. createAnimator supplies an eased AnimatorSet, and
 * createBoundsAnimator makes int animators whose updates go through BoundsUpdateListener with a
 * BoundsState. computeBounds builds a square around the centre, so centerX, centerY and offset
 * must be set before it is called. seekTo moves the set's children to a fraction of the total
 * duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CardAnimator extends BaseAnimation {
    public int centerX;
    public int centerY;
    public int offset;
    public boolean reversed;
    public final BoundsState state = new BoundsState();


    public CardAnimator(DownloadCallback2 slideFrom) {
        super(slideFrom);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    public final Bounds computeBounds(boolean y) {
        // Bounds shifted by offset from (centerX, centerY), in one direction or the other
        int left, top, right, bottom;
        if (!y) {
            left = centerX - offset;
            top = centerY - offset;
            right = centerX + offset;
            bottom = centerY + offset;
        } else {
            left = centerX + offset;
            top = centerY + offset;
            right = centerX - offset;
            bottom = centerY - offset;
        }
        return new Bounds(left, top, right, bottom);
    }

    public final ValueAnimator createBoundsAnimator(final int startSize,
                                                    final int endSize, long duration, final boolean partialAnimation,
                                                    final BoundsState state) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startSize, endSize);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new BoundsUpdateListener(this, state, partialAnimation));
        return valueAnimator;
    }

    public CardAnimator seekTo(float fraction) {
        if (animator == null) {
            return this;
        }
        // Seek time is spent across the children in order, each taking up to its own duration;
        // e.g. fraction 0.5 of 500 ms with children of 300 and 200 ms sets 250 on the first and 0
        // on the second.
        long seekTime = (long) (fraction * animationDuration);
        for (Animator animator : ((AnimatorSet) this.animator).getChildAnimations()) {
            // Every child must be a ValueAnimator, otherwise this cast throws.
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            long currentDuration = valueAnimator.getDuration();
            long playTime = Math.min(seekTime, currentDuration);
            valueAnimator.setCurrentPlayTime(playTime);
            seekTime -= playTime;
        }
        return this;
    }


}
