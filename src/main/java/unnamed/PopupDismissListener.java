/*
 * Removes the global-layout listener from the spinner's view tree when the drop-down is dismissed,
 * so later layout passes of the spinner no longer reach the closed popup.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * When the spinner drop-down closes, stops following the spinner's layout.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final SpinnerPopupWindow popupWindow;
    /**
     * Removal needs the same listener instance that was registered, so it is kept here.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(SpinnerPopupWindow popupWindow, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.popupWindow = popupWindow;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = popupWindow.spinner.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
