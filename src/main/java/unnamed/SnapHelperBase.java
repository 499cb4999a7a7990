package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Base of the app's snap helpers: RecyclerView's snap helper, plus a way for the app's own scroll
 * listener to snap the list onto the nearest item once it stops.
 */
public abstract class SnapHelperBase extends SnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Scrolls the list so the view picked by findSnapView sits where the helper wants it.
     */
    public void snapToTargetExistingView() {
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            rv.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
