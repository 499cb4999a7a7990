/*
 * Moves a stored lifecycle state toward an event's target. While the observer is notified, the
 * state is the lower of current and target; afterwards it becomes the target.
 */
package unnamed;

public final class StateTransitionRunner {
    public StateChangeObserver transitioner;
    public LifecycleState currentState;

    public final void transition(ActivityResultOwner owner, ValueType event) {
        LifecycleState targetState = event.getTargetState();
        Logger.checkParameter(this.currentState, "state1");
        LifecycleState newState;
        if (targetState != null && targetState.compareTo(currentState) < 0) {
            newState = targetState;
        } else {
            newState = currentState;
        }
        this.currentState = newState;
        transitioner.onStateChanged(owner, event);
        currentState = targetState;
    }
}
