package unnamed;

import android.animation.ValueAnimator;

/**
 * Turns a quote group's arrow while its rows open (kind 0) or close (kind 1): the animated value
 * runs 0 to 1 on open and 1 to 0 on close, and 1 means the arrow is turned half round.
 */
public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableGroupHolder holder;
    public final int kind;

    public ExpandAnimationListener(ExpandableGroupHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (holder.icon != null) {
            holder.icon.setRotation(180f * (Float) animation.getAnimatedValue());
        }
    }
}
