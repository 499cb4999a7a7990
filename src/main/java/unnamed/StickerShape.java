/*
 * Sticker subtype that carries a drawable, its bounds rectangle and an alpha value.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class StickerShape extends StickerBase {
    public Rect bounds;
    public Drawable drawable;
    public float alpha;
}
