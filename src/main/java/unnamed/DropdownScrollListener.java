/*
 * Scroll listener for a dropdown popup's list. When the user starts a touch scroll and the popup
 * allows an input method and has content, it cancels the pending align task on the popup's handler
 * and runs it at once.
 */
package unnamed;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup popup;

    public DropdownScrollListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        DropdownPopup dropdown = this.popup;
        // Returns early for idle and fling states, for a popup set to INPUT_METHOD_NOT_NEEDED, and
        // for one with no content view yet.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || dropdown.popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED || dropdown.popupWindow.getContentView() == null) {
            return;
        }
        Handler handler = dropdown.handler;
        DropdownAlignRunnable alignRunnable = dropdown.alignRunnable;
        // Removing the queued copy first keeps the align task from running twice, once now and
        // again later from the handler.
        handler.removeCallbacks(alignRunnable);
        alignRunnable.run();
    }
}
