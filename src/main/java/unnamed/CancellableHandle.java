package unnamed;

/**
 * A cancellable continuation's link to its parent job; detach drops the link and runs the
 * handler that was registered to undo it.
 */
public class CancellableHandle {
    public volatile Runnable onDetach;

    public void detach() {
        Runnable handler = onDetach;
        onDetach = null;
        if (handler != null) {
            handler.run();
        }
    }
}
