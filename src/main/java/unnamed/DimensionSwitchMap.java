/*
 * Maps each DimensionType constant's ordinal to case number 1, 2 or 3 for switch statements; a
 * NoSuchFieldError is ignored, leaving that slot 0.
 */
package unnamed;

public abstract class DimensionSwitchMap {
    public static final int[] $SwitchMap$unnamed$DimensionType = new int[DimensionType.values().length];

    static {
        try {
            $SwitchMap$unnamed$DimensionType[DimensionType.Width.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionType[DimensionType.Height.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionType[DimensionType.Radius.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
