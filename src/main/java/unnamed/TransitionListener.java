/*
 * Transition callbacks whose two-argument start and end methods by default drop the boolean and
 * call the one-argument forms, so implementers need only write those.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionListener {
    void onTransitionCancel(Transition transition);

    default void onTransitionEnd(Transition transition, boolean isImageValid) {
        onTransitionEnd(transition);
    }

    void onTransitionEnd(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    default void onTransitionStart(Transition transition, boolean isImageValid) {
        onTransitionStart(transition);
    }

    void onTransitionStart(Transition transition);
}
