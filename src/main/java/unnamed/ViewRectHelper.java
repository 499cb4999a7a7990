package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a rect in step with a view's bounds in its parent.
 */
public final class ViewRectHelper {
    public static void updateRect(Rect rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
