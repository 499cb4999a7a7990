package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Shared view helpers: the per-view map of running property animators, whether views know their
 * layout direction, and nested scrolling.
 */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
    // Every supported API level (17+) knows the layout direction.
    public static final boolean layoutDirectionSupported = true;

    private ViewHelper() {
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }
}
