package unnamed;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class TransitionListenerAdapter implements TransitionListener {

  @Override
  public void onTransitionPause(TaskSource transition) {

  }

  @Override
  public void onTransitionEnd(TaskSource transition) {

  }

  @Override
  public void onTransitionResume(TaskSource transition) {

  }

  @Override
  public void onTransitionStart(TaskSource transition) {

  }

  @Override
  public void onTransitionCancel(TaskSource transition) {

  }
}
