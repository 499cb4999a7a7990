package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) as a Typeface; an id of 0 or a missing font gives null.
 */
public final class FontLoader {
    public static Typeface load(int fontRes, Context context) {
        if (fontRes == 0) {
            return null;
        }
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static Typeface loadFont(int fontRes, Context context) {
        return load(fontRes, context);
    }
}
