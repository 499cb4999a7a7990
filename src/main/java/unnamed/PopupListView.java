package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. It takes touches forwarded from the view that opened the
 * popup, so one drag can open the list and pick an item, and it can hide its selection while
 * touch is used.
 */
public class PopupListView extends ListView {
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean hasFocus() {
        return listSelectionHidden || super.hasFocus();
    }

    @Override
    public boolean isFocused() {
        return listSelectionHidden || super.isFocused();
    }

    /**
     * Handles one forwarded event in this list's coordinates. Moving shows the item under the
     * finger as pressed; lifting on an item clicks it. Returns false when the drag has left the
     * list, so forwarding stops.
     */
    public boolean onForwardedEvent(MotionEvent event, int activePointerId) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed();
            return false;
        }
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex < 0) {
            return false;
        }
        int x = (int) event.getX(pointerIndex);
        int y = (int) event.getY(pointerIndex);
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            clearPressed();
            return action == MotionEvent.ACTION_MOVE;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        setListSelectionHidden(false);
        clearPressed();
        setSelection(position);
        child.setPressed(true);
        if (action == MotionEvent.ACTION_UP) {
            child.setPressed(false);
            performItemClick(child, position, getItemIdAtPosition(position));
        }
        return true;
    }

    private void clearPressed() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPressed(false);
        }
    }
}
