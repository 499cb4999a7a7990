package unnamed;

/**
 * Listener of a view property animation (ViewAnimator); every callback does nothing unless a
 * subclass overrides it.
 */
public abstract class AnimatorListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }
}
