/*
 * Thin wrapper around Insets.of that builds platform Insets from four edge values.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsHelper {
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
