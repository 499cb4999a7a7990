/*
 * Static wrappers over Android's adaptive-icon APIs: one layers a background and a foreground into
 * a drawable, the other builds an Icon from one bitmap. Both APIs need API level 26 or later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class AdaptiveIcons {
    public static Drawable createAdaptiveDrawable(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }
    public static Icon createAdaptiveIcon(Bitmap bitmap)
    {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

}
