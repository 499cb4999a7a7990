/*
 * Starts a drag from a long press. When a long press lands on a RecyclerView child whose callback
 * flags allow it, the listener records the touch point in the owning PageItemTouchHelper as the
 * new start point and zeroes the helper's offsets.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DragLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final PageItemTouchHelper owner;
    /**
     * Clearing this makes onLongPress do nothing; it is checked before anything else.
     */
    public boolean longPressEnabled = true;

    public DragLongPressListener(PageItemTouchHelper touchHelper) {
        owner = touchHelper;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Every down event is reported as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (longPressEnabled) {
            PageItemTouchHelper helper = owner;
            View child = helper.findChildView(e);
            if (child != null) {
                if (helper.recyclerView.getChildViewHolder(child) != null) {
                    GridDragCallback callback = helper.dragCallback;
                    View rv = helper.recyclerView;
                    // Flags are first adjusted for the view's layout direction. The method
                    // continues only if a bit inside the 0xff0000 mask is set, so a callback that
                    // allows no movement in that byte never starts anything.
                    if ((GridDragCallback.shiftFlagsForward(callback.getMovementFlags(), rv.getLayoutDirection()) & 0xff0000) != 0) {
                        int pointerId = e.getPointerId(0);
                        int activePtrId = owner.activePointerId;
                        // The start point is reset only when the first pointer is the one the
                        // helper already tracks; a long press that begins with another pointer
                        // changes nothing.
                        if (pointerId == activePtrId) {
                            int index = e.findPointerIndex(activePtrId);
                            float x = e.getX(index);
                            float y = e.getY(index);
                            owner.startX = x;
                            owner.startY = y;
                            owner.offsetY = 0f;
                            owner.offsetX = 0f;
                        }
                    }
                }
            }
        }
    }
}
