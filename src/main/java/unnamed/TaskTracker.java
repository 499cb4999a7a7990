/*
 * Three yes-or-no checks on a Disposable item: accepted, enabled, visible.
 */
package unnamed;

public interface TaskTracker {
    boolean isAccepted(Disposable item);

    boolean isEnabled(Disposable item);

    boolean isVisible(Disposable item);
}
