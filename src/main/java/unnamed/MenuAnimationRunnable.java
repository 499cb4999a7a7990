package unnamed;

import com.ui.view.fab.FloatingActionMenu;

/**
 * Runnable that writes the given menu's animating flag: action 0 sets it true, any other value
 * sets it false.
 */
public final class MenuAnimationRunnable implements Runnable {
    public final FloatingActionMenu menu;
    public final int action;

    public MenuAnimationRunnable(FloatingActionMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.menu.animating = true;
                break;
            default:
                this.menu.animating = false;
                break;
        }
    }
}
