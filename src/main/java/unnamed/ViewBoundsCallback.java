package unnamed;

import android.view.View;

/**
 * Vertical child positions of a list's layout, used to tell which children are fully in view.
 */
public interface ViewBoundsCallback {
    View getChildViewAt(int index);

    /** Top bound of the usable area. */
    int getListPaddingTop();

    /** Bottom bound of the usable area, counted from the layout's top edge. */
    int getListVisibleHeight();

    int getDecoratedTopWithMargin(View child);

    int getDecoratedBottomWithMargin(View child);
}
