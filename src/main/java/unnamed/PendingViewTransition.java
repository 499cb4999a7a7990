package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A child view whose removal from its parent waits for an exit animation; once it ends the
 * transition is closed and the callback told.
 */
public final class PendingViewTransition {
    public final ViewGroup parent;
    public final View child;
    public final Callback callback;

    public PendingViewTransition(ViewGroup parent, View child, Callback callback) {
        this.parent = parent;
        this.child = child;
        this.callback = callback;
    }

    /** Told when the child's exit is over. */
    public interface Callback {
        void finish();
    }
}
