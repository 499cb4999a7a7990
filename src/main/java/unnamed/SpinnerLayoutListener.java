package unnamed;

import android.view.ViewTreeObserver;

/**
 * Keeps an open spinner drop-down in place while the screen lays out again: it follows the
 * spinner, or closes when the spinner is no longer on screen.
 */
public final class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpinnerPopupWindow popupWindow;
    public final int kind;

    public SpinnerLayoutListener(SpinnerPopupWindow popupWindow, int kind) {
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        CustomSpinner spinner = popupWindow.spinner;
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(popupWindow.tempPadding)) {
            popupWindow.dismiss();
        } else {
            popupWindow.updateDropDownPosition();
            popupWindow.show();
        }
    }
}
