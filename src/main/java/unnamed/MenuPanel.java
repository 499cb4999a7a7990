package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

/** The overflow menu popup of an action menu, shown from its anchor view. */
public final class MenuPanel extends MenuPopupHelper {
    public View menuView;

    public MenuPanel(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
        this.menuView = anchor;
    }

    public boolean isOpen() {
        return isShowing();
    }

    /** Shows the popup, at x/y from the anchor when useOffsets is set. */
    public void open(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            tryShow(x, y);
        } else {
            tryShow();
        }
    }
}
