package unnamed;

import android.graphics.Typeface;

/**
 * Receives a font picked in a family's font list: its position, its font URL and the loaded
 * typeface.
 */
public interface FontSelectListener {
    void onFontSelected(int position, String fontUrl, Typeface typeface);
}
