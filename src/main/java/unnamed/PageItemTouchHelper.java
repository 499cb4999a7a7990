package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the page list and the font list: RecyclerView's ItemTouchHelper driven by
 * a GridDragCallback, which decides the allowed moves, moves the items and saves the new order
 * when the drag ends. Drags are started by the lists' long-click handlers through startDrag.
 */
public class PageItemTouchHelper extends ItemTouchHelper {
    public final GridDragCallback dragCallback;

    public PageItemTouchHelper(GridDragCallback dragCallback) {
        super(new DragCallbackAdapter(dragCallback));
        this.dragCallback = dragCallback;
    }

    /** Hands ItemTouchHelper's callbacks to the GridDragCallback. */
    public static final class DragCallbackAdapter extends ItemTouchHelper.Callback {
        public final GridDragCallback dragCallback;

        public DragCallbackAdapter(GridDragCallback dragCallback) {
            this.dragCallback = dragCallback;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return dragCallback.getMovementFlags();
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return dragCallback.moveItem(viewHolder, target);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            dragCallback.removeItem(viewHolder);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            dragCallback.onDragFinish(recyclerView, viewHolder);
        }

        @Override
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds,
                                                int totalSize, long msSinceStartScroll) {
            return dragCallback.interpolateScrollAmount(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // The lists start drags themselves from their long-click handlers.
            return false;
        }
    }
}
