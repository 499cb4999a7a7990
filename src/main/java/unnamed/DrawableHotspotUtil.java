/*
 * Forwards a touch point to View.drawableHotspotChanged so the view's drawables get the new
 * hotspot.
 */
package unnamed;

import android.view.View;

public abstract class DrawableHotspotUtil {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
