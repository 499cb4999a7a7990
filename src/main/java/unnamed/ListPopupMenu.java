package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * A popup that shows a list of items taken from an adapter.
 */
public interface ListPopupMenu {
    /**
     * Sets the adapter that supplies the items of the popup.
     *
     * @param adapter The ListAdapter to get view instances from
     */
    void setAdapter(ListAdapter adapter);

    /**
     * Sets the background drawable of the popup.
     *
     * @param bg Drawable to use as the background
     */
    void setBackgroundDrawable(Drawable bg);

    /**
     * @return the background drawable of the popup
     */
    Drawable getBackground();

    /**
     * Sets the title of the popup.
     *
     * @param title The title of the popup window.
     */
    void setTitle(CharSequence title);

    /**
     * @return The title.
     */
    CharSequence getTitle();

    /**
     * @param offset the horizontal offset of the popup from its anchor in pixels
     */
    void setHorizontalOffset(int offset);

    /**
     * @param offset the vertical offset of the popup from its anchor in pixels
     */
    void setVerticalOffset(int offset);

    /**
     * @return The horizontal offset of the popup from its anchor in pixels
     */
    int getHorizontalOffset();

    /**
     * @param width the popup's width in pixels
     */
    void setWidth(int width);

    /**
     * @param width  the popup's width in pixels
     * @param height the popup's height in pixels
     */
    void setSize(int width, int height);

    /**
     * @return The width of the popup window in pixels.
     */
    int getVerticalOffset();

    /**
     * @return true if the popup is currently showing
     */
    boolean isShowing();

    /**
     * Dismiss the popup window.
     */
    void dismiss();
}
