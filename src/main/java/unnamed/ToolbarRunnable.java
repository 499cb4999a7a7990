/*
 * Runnable that applies one toolbar action when run: a what of 0 collapses the expanded action
 * view, and any other value invalidates the menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int what;
    public final Toolbar toolbar;

    public ToolbarRunnable(final Toolbar toolbar, final int what) {
        this.what = what;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        switch (what) {
            case 0:
                toolbar.collapseActionView();
                break;
            // Every non-zero code lands here, so 1 and -1 both invalidate the menu.
            default:
                toolbar.invalidateMenu();
                break;
        }
    }
}
