package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers of the shape crop lists.
 */
public abstract class ShapeUtils {
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Scrolls a horizontal list so the item at position ends up in the middle of the screen.
     */
    public static void scrollToCenter(Activity activity, RecyclerView list, int position) {
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            list.smoothScrollToPosition(position);
            return;
        }
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        View item = lm.findViewByPosition(position);
        int itemWidth = item != null ? item.getWidth() : 0;
        ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, (screenWidth - itemWidth) / 2);
    }
}
