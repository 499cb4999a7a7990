/*
 * Builds a lookup table from each AnimationType ordinal to a fixed case number, so a switch can
 * branch on that number. The array is sized to the enum's constant count and filled once when the
 * class loads. Slots that get no number stay 0.
 */
package unnamed;

public abstract class AnimationTypeSwitchMap {
    /**
     * Indexed by ordinal, with values 1 to 10 in the order of the assignments below; for example,
     * SCALE maps to 3.
     */
    public static final int[] $SwitchMap$unnamed$AnimationType = new int[AnimationType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for its own slot only and the rest of the table is still filled.
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.FILL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SLIDE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$unnamed$AnimationType[AnimationType.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
