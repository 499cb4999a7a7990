/*
 * Wraps newer AccessibilityNodeInfo getters and setters in static methods, so callers reach them
 * through one class and each method passes its arguments straight to the node. The class keeps no
 * state and is abstract, so it is used only through these static methods. Durations cross this
 * boundary as milliseconds and are converted to and from java.time.Duration.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeInfoHelper {
    public static AccessibilityNodeInfo.AccessibilityAction getActionScrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Fills the caller's Rect in place instead of returning a new one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect outBounds) {
        accessibilityNodeInfo.getBoundsInWindow(outBounds);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Converts the node's Duration to whole milliseconds with toMillis, which drops any
     * sub-millisecond part; for example, 1,500,000 nanoseconds becomes 1.
     */
    public static long getMinDurationBetweenContentChanges(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getMinDurationBetweenContentChanges().toMillis();
    }

    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean accessibilityDataSensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(accessibilityDataSensitive);
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect bounds) {
        accessibilityNodeInfo.setBoundsInWindow(bounds);
    }

    public static void setContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence containerTitle) {
        accessibilityNodeInfo.setContainerTitle(containerTitle);
    }

    /**
     * Wraps the milliseconds with Duration.ofMillis, the reverse of the getter above, so a value
     * of 250 comes back as 250.
     */
    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo accessibilityNodeInfo, long minDuration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(Duration.ofMillis(minDuration));
    }

    /**
     * Passes the root view to the node together with the flag, both unchanged.
     */
    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo accessibilityNodeInfo, View root, boolean fromAppProcessEnabled) {
        accessibilityNodeInfo.setQueryFromAppProcessEnabled(root, fromAppProcessEnabled);
    }

    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo accessibilityNodeInfo, boolean requestInitialAccessibilityFocus) {
        accessibilityNodeInfo.setRequestInitialAccessibilityFocus(requestInitialAccessibilityFocus);
    }
}
