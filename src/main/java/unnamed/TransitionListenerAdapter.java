/*
 * Gives every TransitionListener callback an empty body, so subclasses override only the events
 * they need; pause, end, resume, start and cancel all do nothing here.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements TransitionListener {

  @Override
  public void onTransitionPause(Transition transition) {

  }

  @Override
  public void onTransitionEnd(Transition transition) {

  }

  @Override
  public void onTransitionResume(Transition transition) {

  }

  @Override
  public void onTransitionStart(Transition transition) {

  }

  @Override
  public void onTransitionCancel(Transition transition) {

  }
}
