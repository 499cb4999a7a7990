package unnamed;

/**
 * Maps each Y3 constant's ordinal to a stable case number, so switches keep working when constants
 * are reordered.
 */
public abstract class AnimationTypeSwitchMap2 {
    // Case label for each Y3 constant, indexed by ordinal
    public static final int[] $SwitchMap$unnamed$Y3 = new int[Y3.values().length];

    static {
        // Each entry has its own try, so a constant that no longer exists leaves its slot at 0
        // without stopping the others.
        try {
            $SwitchMap$unnamed$Y3[Y3.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.SLIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.FILL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Y3[Y3.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
