package unnamed;

public interface TransitionListener {
    void onTransitionCancel(TaskSource transition);

    /**
     * The flag variants default to the single-argument methods, so implementers may override only
     * those.
     */
    default void onTransitionEnd(TaskSource transition, boolean isImageValid) {
        onTransitionEnd(transition);
    }

    void onTransitionEnd(TaskSource transition);

    void onTransitionPause(TaskSource transition);

    void onTransitionResume(TaskSource transition);

    default void onTransitionStart(TaskSource transition, boolean isImageValid) {
        onTransitionStart(transition);
    }

    void onTransitionStart(TaskSource transition);
}
