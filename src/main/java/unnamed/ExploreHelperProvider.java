/*
 * Accessibility node provider that hands every request to a TouchExplorationHelper and keeps no
 * state of its own beyond that helper reference.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExploreHelperProvider extends AccessibilityProviderBase {
    public final TouchExplorationHelper host;

    public ExploreHelperProvider(TouchExplorationHelper baseAdapterHelper2) {
        super();
        this.host = baseAdapterHelper2;
    }

    @Override
    public final NodeInfoCompat createNodeInfo(int i) {
        // obtain makes a new node copied from the helper's info, so each caller gets a separate
        // object.
        return new NodeInfoCompat(AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(i).info));
    }

    @Override
    public final NodeInfoCompat findFocusedVirtualView(int i) {
        TouchExplorationHelper baseAdapterHelper2 = this.host;
        // Focus type 2 reads the accessibility-focused id; any other type reads the
        // keyboard-focused id. Integer.MIN_VALUE marks no focused virtual view and gives null.
        int i2 = i == 2 ? baseAdapterHelper2.mAccessibilityFocusedVirtualViewId : baseAdapterHelper2.mKeyboardFocusedVirtualViewId;
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(i2);
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.host.performAction(i, i2, bundle);
    }
}
