/*
 * Loads a typeface from a font path in the app's assets.
 */
package unnamed;

import android.content.res.AssetManager;

public interface TypefaceLoader {
    TypefaceHolder loadTypeface(AssetManager assets, String fontPath);
}
