package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.WeakHashMap;

/**
 * Accessibility actions of a view (the pager's page-left/right/up/down actions in ImageLoader2),
 * kept through ViewCompat.
 */
public final class ViewAccessibility {
    /** Views whose accessibility setup was changed, weakly held. */
    public static final WeakHashMap<View, Boolean> viewMap = new WeakHashMap<>();

    public static void removeAction(int actionId, View view) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    // Tells accessibility services that the view's actions changed.
    public static void notifyChanged(int changeTypes, View view) {
        if (view.isAttachedToWindow()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeTypes);
            view.sendAccessibilityEventUnchecked(event);
        }
    }

    public static void replaceAction(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat action,
                                     CharSequence label, AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, label, command);
        viewMap.put(view, Boolean.TRUE);
    }
}
