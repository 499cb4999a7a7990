/*
 * Runs on a global layout of a popup's content view and does one of two positioning jobs for its
 * DialogHolder2, chosen by kind. Both modes unregister themselves first, so each instance acts on
 * one layout pass. Kind 0 places the popup window: it hooks the anchor's scroll listener, adds the
 * arrow layout listener when an arrow exists and moves the window to the computed position. Kind
 * 1, and any unknown kind, places the arrow view against the anchor inside the laid-out window.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupPositioner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogHolder2 target;
    public final int kind;

    public PopupPositioner(DialogHolder2 dialogHolder, int kind) {
        this.kind = kind;
        target = dialogHolder;
    }

    @Override
    public void onGlobalLayout() {

        switch (kind) {
            case 0:
                final DialogHolder2 dialogHolder = target;

                dialogHolder.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final ViewTreeObserver viewTreeObserver = dialogHolder.anchorView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnScrollChangedListener(dialogHolder.scrollChangedListener);
                }
                if (dialogHolder.arrowView != null) {
                    // The arrow listener goes on the same observer after this one is removed, so
                    // arrow placement happens on a later layout of the content.
                    dialogHolder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(dialogHolder.arrowLayoutListener);
                }
                PointF position = DialogHolder2.computePosition(dialogHolder);
                PopupWindow popupWindow = dialogHolder.popupWindow;

                popupWindow.setClippingEnabled(true);
                popupWindow.update((int) position.x, (int) position.y, popupWindow.getWidth(), popupWindow.getHeight());
                break;

            default:
            case 1:
                final DialogHolder2 dialogHolder2 = target;
          float x;
          float y;
          dialogHolder2.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          RectF anchor = Logger.getRectOnScreen(dialogHolder2.anchorView);
          RectF window = Logger.getRectOnScreen(dialogHolder2.contentView);
          // Top or bottom gravity slides the arrow horizontally. The margin is the left padding
          // plus 2dp, and the centred x is used only when it exceeds that margin, clamped so arrow
          // plus margin fits the width. Example: window 200 wide, arrow 20, centres aligned,
          // margin 10 gives x = 100 - 10 - 0 = 90; 20 + 90 + 10 = 120 fits, so x = 90.
          if (Gravity.isVertical(dialogHolder2.gravity)) {
             float left = dialogHolder2.contentView.getPaddingLeft() + Resources.getSystem().getDisplayMetrics().density * 2.0F;
             // Center the arrow along the anchor
             float tooltipX = window.width() / 2.0F - (float) dialogHolder2.arrowView.getWidth() / 2.0F - (window.centerX() - anchor.centerX());
             if (tooltipX > left) {
                // Keep the arrow inside the window on the right side
                if ((float) dialogHolder2.arrowView.getWidth() + tooltipX + left > window.width()) {
                   left = window.width() - (float) dialogHolder2.arrowView.getWidth() - left;
                } else {
                   left = tooltipX;
                }
             }
             // The arrow's own top is shifted by one pixel, up for TOP gravity and down otherwise.
             final int multiplier = dialogHolder2.gravity == Gravity.TOP ? -1 : 1;
             x = left;
             y = (float) dialogHolder2.arrowView.getTop() + (float) multiplier;
          } else {
             // Left or right gravity mirrors this on the y axis, using the top padding and falling
             // back to the margin.
             final float startMargin = dialogHolder2.contentView.getPaddingTop() + Resources.getSystem().getDisplayMetrics().density * 2.0F;
             // Center the arrow along the anchor
             float tooltipY = window.height() / 2.0F - (float) dialogHolder2.arrowView.getHeight() / 2.0F - (window.centerY() - anchor.centerY());
             if (tooltipY > startMargin) {
                // Keep the arrow inside the window at the bottom
                if ((float) dialogHolder2.arrowView.getHeight() + tooltipY + startMargin > window.height()) {
                   y = window.height() - (float) dialogHolder2.arrowView.getHeight() - startMargin;
                } else {
                   y = tooltipY;
                }
             } else {
                y = startMargin;
             }
             final int multiplier = dialogHolder2.gravity == Gravity.LEFT ? -1 : 1;
             x = (float) dialogHolder2.arrowView.getLeft() + (float) multiplier;
          }
          dialogHolder2.arrowView.setX(x);
          dialogHolder2.arrowView.setY(y);

                break;
        }
    }
}
