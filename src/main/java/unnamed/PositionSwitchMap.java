/*
 * Gives each of ten AnchorPosition constants a case number from 1 to 10, so a switch can branch on
 * fixed small integers rather than on ordinals. Any constant not listed keeps 0, which matches no
 * case. The table is filled once, when the class loads.
 */
package unnamed;

// Maps AnchorPosition ordinals to switch case labels.
public abstract class PositionSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$AnchorPosition = new int[AnchorPosition.values().length];

    static {
        // Each assignment has its own try block. A NoSuchFieldError for one constant then skips
        // only that entry and leaves it at 0.
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.LEFT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.RIGHT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.TOP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[AnchorPosition.BOTTOM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
