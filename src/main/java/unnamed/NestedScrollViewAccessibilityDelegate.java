/*
 * Reports a NestedScrollView to accessibility services as a ScrollView, along with its scroll
 * position and range. Up and down actions are offered only in directions where movement is still
 * possible. performAccessibilityAction scrolls one page at a time, where a page is the viewport
 * height minus vertical padding, clamped between 0 and the scroll range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends BaseAccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView nsvHost = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        // A scroll range of zero means the content cannot move, so the event reports the view as
        // not scrollable.
        boolean scrollable = nsvHost.getScrollRange() > 0;
        event.setScrollable(scrollable);
        event.setScrollX(nsvHost.getScrollX());
        event.setScrollY(nsvHost.getScrollY());
        event.setMaxScrollX(nsvHost.getScrollX());
        event.setMaxScrollY(nsvHost.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        NestedScrollView nsvHost = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        if (nsvHost.isEnabled()) {
            final int scrollRange = nsvHost.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Up actions are offered only below the top, and down actions only while scrollY
                // is short of the range end.
                if (nsvHost.getScrollY() > 0) {
                    info.addAction(ScrollActions.SCROLL_UP);
                    info.addAction(ScrollActions.SCROLL_UP_ALT);
                }
                if (nsvHost.getScrollY() < scrollRange) {
                    info.addAction(ScrollActions.SCROLL_DOWN);
                    info.addAction(ScrollActions.SCROLL_DOWN_ALT);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }
        int viewportHeight = nsvHost.getHeight();
        Rect displayFrame = new Rect();
        // The on-screen visible height replaces getHeight only when the view has no transform and
        // part of it is visible, so a clipped view pages by its visible height.
        final boolean hasDisplayFrame =
                nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(displayFrame);
        if (hasDisplayFrame) {
            viewportHeight = displayFrame.height();
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp:
                {
                    // Example: scrollY 500, viewport 800, bottom padding 30 and top padding 20
                    // give a page of 750, so the target is max(500 - 750, 0) = 0.
                    int targetScrollY = Math.max(nsvHost.getScrollY() - (viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop()), 0);
                    if (targetScrollY != nsvHost.getScrollY()) {
                        // Passes deltas from the current position: x goes back to 0 and y moves to
                        // the target.
                        nsvHost.p(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                        return true;
                    }
                    // Already at the top, so the action is not consumed.
                    return false;
                }
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown:
                {
                    // Example: scrollY 500, a page of 750 and a range of 1000 give a target of
                    // min(1250, 1000) = 1000.
                    int targetScrollY = Math.min(nsvHost.getScrollY() + (viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop()), nsvHost.getScrollRange());
                    if (targetScrollY != nsvHost.getScrollY()) {
                        nsvHost.p(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
        }
        return false;
    }
}
