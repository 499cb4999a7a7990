package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListPopupWindow;

/**
 * A menu popup anchored to a view. While it is open it follows the anchor's layout: it is shown
 * again at the anchor's new place, or closed when the anchor is gone from the screen.
 */
public class LayoutListenerHolder {
    public final Popup dialog;
    public View anchor;
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerHolder(ListPopupWindow popup, View anchor) {
        this.dialog = new Popup(popup);
        this.anchor = anchor;
    }

    public boolean isAttached() {
        return dialog.popup.isShowing();
    }

    public void dismiss() {
        dialog.popup.dismiss();
    }

    /** The popup window; hidden is set while the menu keeps it out of view on purpose. */
    public static final class Popup {
        public final ListPopupWindow popup;
        public boolean hidden;

        public Popup(ListPopupWindow popup) {
            this.popup = popup;
        }

        public void show() {
            popup.show();
        }
    }
}
