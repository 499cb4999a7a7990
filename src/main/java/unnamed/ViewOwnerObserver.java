package unnamed;

/**
 * Holds the object a view belongs to and is told once that view is ready.
 */
public interface ViewOwnerObserver {
    Object getValue();

    void onReady();
}
