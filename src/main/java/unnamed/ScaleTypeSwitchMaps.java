/*
 * Lookup tables for switch statements over two enums. Each array is indexed by a constant's
 * ordinal and holds a case number starting at 1. A slot that is never set keeps the array default
 * 0. Each store sits in its own try block that ignores NoSuchFieldError, so a constant that is
 * missing at run time leaves only its own slot at 0 and does not stop the rest of the static
 * initializer.
 */
package unnamed;

public abstract class ScaleTypeSwitchMaps {
    /**
     * Sized from Anchor.values(), so every constant present at run time has a slot, including any
     * not listed below.
     */
    public static final int[] $SwitchMap$unnamed$AnchorPosition = new int[Anchor.values().length];
    /**
     * Declared without an initializer and assigned later in the static block, after the Anchor
     * table is filled.
     */
    public static final int[] $SwitchMap$unnamed$ImageScaleType;

    static {
        try {
            // Numbering starts at 1 because 0 is the array default and marks a constant with no
            // case.
            $SwitchMap$unnamed$AnchorPosition[Anchor.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.LEFT_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.CENTER_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.CENTER_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.RIGHT_TOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.RIGHT_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AnchorPosition[Anchor.RIGHT_BOTTOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Sized from ImageScaleType.values() independently of Anchor. The nine position names here
        // belong to this enum, so their case numbers, 6 to 14, do not line up with the Anchor
        // table's 1 to 9.
        $SwitchMap$unnamed$ImageScaleType = new int[ImageScaleType.values().length];
        try {
            // The fitting modes NONE, FIT_XY, FIT_CENTER, FIT_START and FIT_END take cases 1 to 5,
            // ahead of the positioned modes.
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.FIT_XY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.FIT_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.FIT_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_TOP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_BOTTOM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_TOP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_CENTER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_BOTTOM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // The crop variants take 15 to 23, in the same left, center, right and top, center,
            // bottom order as the plain positions above.
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_TOP_CROP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_CENTER_CROP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.LEFT_BOTTOM_CROP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_TOP_CROP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_CROP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_BOTTOM_CROP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_TOP_CROP.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_CENTER_CROP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.RIGHT_BOTTOM_CROP.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // The three inside variants close the table at 24 to 26. A constant added to
            // ImageScaleType without an entry here stays 0.
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.START_INSIDE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CENTER_INSIDE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.END_INSIDE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
    }
}
