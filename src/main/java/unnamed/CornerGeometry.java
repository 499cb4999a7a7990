package unnamed;

import android.graphics.drawable.Drawable;

public abstract class CornerGeometry extends Drawable {
    /**
     * cos 45° is about 0.7071, so 1 - cos45 is about 0.2929.
     */
    public static final double cos45Degrees = Math.cos(Math.toRadians(45.0));

    /**
     * With addPaddingForCorners set, cornerRadius*(1 - cos45) is added to maxShadowSize. For
     * example, maxShadowSize=4, cornerRadius=10 gives about 6.93.
     */
    public static float cornerOffset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((cornerRadius * (1.0d - cos45Degrees)) + maxShadowSize);
        }
        return maxShadowSize;
    }

    /**
     * Same as cornerOffset, but maxShadowSize is weighted by 1.5. For example, maxShadowSize=4,
     * cornerRadius=10 gives 6 + 2.93, about 8.93.
     */
    public static float cornerOffsetScaled(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((cornerRadius * (1.0d - cos45Degrees)) + (maxShadowSize * 1.5f));
        }
        return maxShadowSize * 1.5f;
    }
}
