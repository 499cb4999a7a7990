/*
 * Builds a BlendModeColorFilter; blendMode must be a BlendMode, or the cast throws.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public abstract class ColorFilters {

    public static ColorFilter createBlendModeFilter(int color, Object blendMode) {
        return new BlendModeColorFilter(color, (BlendMode) blendMode);
    }
}
