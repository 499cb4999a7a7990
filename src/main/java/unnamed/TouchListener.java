/*
 * Blocks a RecyclerView's parent from intercepting touches during a gesture in the list, and
 * clears that block when the finger lifts. It never claims events, so the RecyclerView handles
 * them as usual.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchListener implements RecyclerView.OnItemTouchListener {
    public final int mode;

    public TouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // Every mode behaves alike: keep the parent from intercepting while a gesture is in progress.
        int action = event.getAction();
        // DOWN, MOVE and POINTER_DOWN set the block; UP clears it; any other action, CANCEL
        // included, returns without changing it.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN) {
                return false;
            }
        }
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Because every branch returns false, this listener never receives onTouchEvent, so that
        // override stays empty.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent e) {

    }

    private final void onLayoutFlag(boolean flag) {}
    private final void onScrollStateFlag(boolean flag) {}
    private final void onFlingFlag(boolean flag) {}
    private final void onSettleFlag(boolean flag) {}
    private final void onDragFlag(boolean flag) {}
    private final void onHoverFlag(boolean flag) {}
    private final void onTouchUp(MotionEvent e) {}
    private final void onTouchDown(MotionEvent e) {}
    private final void onTouchCancel(MotionEvent e) {}
    private final void onTouchEdge(MotionEvent e) {}
    private final void onTouchHover(MotionEvent e) {}
    private final void onTouchMove(MotionEvent e) {}

}
