package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * Helper class for Android's {@link EditorInfo}.
 */
public abstract class EditorInfoUtils {

    /**
     * Passes the whole text as surrounding text, with the sub-text starting at offset 0.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingSubText(text, /* subTextStart= */ 0);
    }
}
