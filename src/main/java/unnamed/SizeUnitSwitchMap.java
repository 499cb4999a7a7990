package unnamed;

/**
 * Maps {@link SizeUnit} constants to the case numbers used by switch statements over them.
 */
public abstract class SizeUnitSwitchMap {
    /**
     * Indexed by ordinal; entries stay 0 for constants not listed. PX maps to 1, DP to 2.
     */
    public static final int[] $SwitchMap$unnamed$SizeUnit = new int[SizeUnit.values().length];

    static {
        try {
            $SwitchMap$unnamed$SizeUnit[SizeUnit.PX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SizeUnit[SizeUnit.DP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
