package unnamed;

import android.view.View;

/**
 * Child positions of a list's layout, used to tell which children are fully in view.
 */
public interface ChildViewCallback {
    View getChildViewAt(int index);

    /** Left bound of the usable area. */
    int getStartPadding();

    /** Right bound of the usable area, counted from the layout's left edge. */
    int getAvailableWidth();

    int getItemLeft(View child);

    int getItemRight(View child);
}
