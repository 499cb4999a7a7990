/*
 * Called with the new zoom, it fetches the zoom buttons and zoom layout from the activity given at
 * construction. It then sets each button's image alpha from the layout's limits, and does nothing
 * when the layout is null.
 */
package unnamed;

import android.widget.ImageView;

import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenToolsActivity;

/**
 * Keeps a full-screen preview's zoom buttons in step with the zoom: a button is dimmed (alpha 128)
 * once the zoom reaches its limit. Kind 0 serves FullScreenActivity, 1 FullScreenToolsActivity.
 */
public final class ZoomChangeListener {
    public final Object activity;
    public final int kind;

    public ZoomChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onZoomChanged(float zoom) {
        ImageView zoomIn;
        ImageView zoomOut;
        com.ui.view.zoomview.PreviewZoomLayout layout;
        // Any kind other than 0 is treated as FullScreenToolsActivity; an activity of the other
        // type makes the cast throw.
        if (kind == 0) {
            FullScreenActivity screen = (FullScreenActivity) activity;
            zoomIn = screen.zoomInButton;
            zoomOut = screen.zoomOutButton;
            layout = screen.zoomLayout;
        } else {
            FullScreenToolsActivity screen = (FullScreenToolsActivity) activity;
            zoomIn = screen.zoomInImage;
            zoomOut = screen.zoomOutImage;
            layout = screen.zoomLayout;
        }
        if (layout == null) {
            return;
        }
        if (zoomIn != null) {
            // With a max zoom of 4, zoom 4 dims zoom-in to 128 while 3.5 restores 255; zoom-out
            // mirrors this against the min zoom.
            zoomIn.setImageAlpha(zoom >= layout.getMaxZoom() ? 128 : 255);
        }
        if (zoomOut != null) {
            zoomOut.setImageAlpha(zoom <= layout.getMinZoom() ? 128 : 255);
        }
    }
}
