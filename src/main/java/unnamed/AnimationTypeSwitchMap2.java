/*
 * Builds once, at class load, a table from each AnimationType ordinal to a fixed case number from
 * 1 to 10, for use by switches over that enum.
 */
package unnamed;

/**
 * Maps each AnimationType constant's ordinal to a stable case number, so switches keep working when constants
 * are reordered.
 */
public abstract class AnimationTypeSwitchMap2 {
    // Case label for each AnimationType constant, indexed by ordinal
    public static final int[] $SwitchMap$unnamed$AnimationType = new int[AnimationType.values().length];

    static {
        try {
            // Each store has its own try, so if one constant's lookup throws NoSuchFieldError,
            // only its own entry is skipped and the rest are still filled.
            $SwitchMap$unnamed$AnimationType[AnimationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SLIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.FILL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Slots not set here keep 0, which matches none of the case numbers 1 to 10.
            $SwitchMap$unnamed$AnimationType[AnimationType.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
