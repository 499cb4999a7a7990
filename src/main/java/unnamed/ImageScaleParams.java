/*
 * Mutable holder for an image's scale, its x and y offsets, and its ImageView scale type.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageScaleParams {
    public float scale;
    public float offsetX;
    public float offsetY;
    public ImageView.ScaleType scaleType;
}
