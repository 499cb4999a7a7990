/*
 * Abstract supplier of a Rect, computed by each subclass's getBounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds();
}
