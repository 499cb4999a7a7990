/*
 * Listener interface notified when lifecycle callbacks start and stop.
 */
package unnamed;

public interface StateListener3 {
    void onStart(LifecycleCallbacks someActivated);

    void onStop(LifecycleCallbacks someDeactivated);
}
