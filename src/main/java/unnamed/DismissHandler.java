/*
 * PopupWindow dismiss listener whose action depends on kind. Kind 0 tells a PopupHost its popup
 * closed. Any other kind detaches the scroll and attach-state listeners that a DialogHolder2 put
 * on its anchor view, then passes the dismissal on to that holder's own listener, if it has one.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissHandler implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((PopupHost) obj).onPopupDismissed();
                return;
            default:
                DialogHolder2 dialogHolder = (DialogHolder2) obj;
                // Unhooking both listeners stops the anchor view from calling back into a popup
                // that is already gone.
                dialogHolder.anchorView.getViewTreeObserver().removeOnScrollChangedListener(dialogHolder.scrollChangedListener);
                dialogHolder.anchorView.removeOnAttachStateChangeListener(dialogHolder.attachStateChangeListener);
                PopupWindow.OnDismissListener dismissListener = dialogHolder.dismissListener;
                // The forwarded listener is optional; when it is null the dismissal ends here.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
        }
    }
}
