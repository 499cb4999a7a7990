/*
 * Lookup table from each AnchorPosition ordinal to a fixed case number from 1 to 10, used to
 * branch on anchor positions by those numbers. Entries for positions absent from the table stay 0.
 * The array is sized from the enum's current values, so a reordered enum still maps each named
 * position to the same number.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$AnchorPosition = new int[AnchorPosition.values().length];

    static {
        // Each entry is guarded separately: if a named constant is missing at run time, only that
        // entry stays 0 and class initialization still succeeds.
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.RIGHT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM_CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM_RIGHT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
