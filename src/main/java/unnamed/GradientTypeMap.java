/*
 * Maps each GradientType ordinal to a fixed case number: LINEAR 1, RADIAL 2, SWEEP 3, any other
 * constant 0.
 */
package unnamed;

public abstract class GradientTypeMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[GradientType.values().length];
        // Each entry has its own catch, so a missing constant skips only that entry.
        try {
            map[GradientType.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GradientType.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GradientType.SWEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
