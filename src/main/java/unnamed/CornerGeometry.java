package unnamed;

import android.graphics.drawable.Drawable;

public abstract class CornerGeometry extends Drawable {
    /**
     * cos 45° is about 0.7071, so 1 - cos45 is about 0.2929.
     */
    public static final double cos45Degrees = Math.cos(Math.toRadians(45.0));

    /**
     * With z set, f2*(1 - cos45) is added to f. For example, f=4, f2=10 gives about 6.93.
     */
    public static float cornerOffset(float f, float f2, boolean z) {
        if (z) {
            return (float) ((f2 * (1.0d - cos45Degrees)) + f);
        }
        return f;
    }

    /**
     * Same as cornerOffset, but f is weighted by 1.5. For example, f=4, f2=10 gives 6 + 2.93,
     * about 8.93.
     */
    public static float cornerOffsetScaled(float f, float f2, boolean z) {
        if (z) {
            return (float) ((f2 * (1.0d - cos45Degrees)) + (f * 1.5f));
        }
        return f * 1.5f;
    }
}
