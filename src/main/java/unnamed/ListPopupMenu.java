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
    void n(ListAdapter adapter);

    /**
     * Sets the background drawable of the popup.
     *
     * @param bg Drawable to use as the background
     */
    void setBackgroundDrawable(Drawable bg);

    /**
     * @return the background drawable of the popup
     */
    Drawable f();

    /**
     * Sets the title of the popup.
     *
     * @param title The title of the popup window.
     */
    void h(CharSequence title);

    /**
     * @return The title.
     */
    CharSequence d();

    /**
     * @param offset the horizontal offset of the popup from its anchor in pixels
     */
    void c(int offset);

    /**
     * @param offset the vertical offset of the popup from its anchor in pixels
     */
    void i(int offset);

    /**
     * @return The horizontal offset of the popup from its anchor in pixels
     */
    int b();

    /**
     * @param width the popup's width in pixels
     */
    void j(int width);

    /**
     * @param width  the popup's width in pixels
     * @param height the popup's height in pixels
     */
    void k(int width, int height);

    /**
     * @return The width of the popup window in pixels.
     */
    int l();

    /**
     * @return true if the popup is currently showing
     */
    boolean a();

    /**
     * Dismiss the popup window.
     */
    void dismiss();
}
