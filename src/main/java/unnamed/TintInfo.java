package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * The tint a view sets on its drawable: a colour list and a blend mode, each with a flag
 * telling whether it was set.
 */
public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
