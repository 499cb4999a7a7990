package unnamed;

import android.widget.PopupWindow;

/**
 * Lets a drop-down list grow over the keyboard: once the user touches or scrolls a list that has
 * more rows than it shows, the popup stops making room for the input method and is shown again.
 */
public final class DropdownAlignRunnable implements Runnable {
    public final DropdownPopup popup;

    public DropdownAlignRunnable(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        PopupListView list = popup.listView;
        if (list != null && list.isAttachedToWindow() && list.getCount() > list.getChildCount()
                && list.getChildCount() <= popup.listItemExpandMaximum) {
            popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popup.show();
        }
    }
}
