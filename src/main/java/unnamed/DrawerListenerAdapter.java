package unnamed;

import android.view.View;

/**
 * A {@link DrawerEventListener} base class with empty slide and state-change callbacks.
 */
public abstract class DrawerListenerAdapter implements DrawerEventListener {

    /**
     * Subclasses override only the callbacks they need.
     */
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // no-op
    }

    public void onDrawerStateChanged(int newState) {
        // no-op
    }
}
