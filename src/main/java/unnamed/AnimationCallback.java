package unnamed;

/**
 * Callbacks for the lifecycle events of an animation:
 * {@link #onAnimationStart()}, {@link #onAnimationCancel()} and {@link #onAnimationEnd()}.
 */
public interface AnimationCallback {
    /**
     * Notifies when this animation starts.
     */
    public void onAnimationStart();

    /**
     * Notifies when this animation is canceled.
     */
    public void onAnimationCancel();

    /**
     * Notifies when this animation ends.
     */
    public void onAnimationEnd();
}
