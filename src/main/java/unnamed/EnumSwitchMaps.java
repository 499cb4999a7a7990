/*
 * Lookup tables that turn DismissType and PointerType constants into fixed case numbers starting
 * at 1, so switches on these enums can use stable small ints instead of raw ordinals. Each table
 * is indexed by ordinal and sized to the number of constants.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * Slots never assigned keep the default 0, which no case number uses.
     */
    public static final int[] $SwitchMap$unnamed$DismissType = new int[DismissType.values().length];
    public static final int[] $SwitchMap$unnamed$PointerType;

    static {
        try {
            // Each assignment is wrapped in its own try, so a constant missing at run time leaves
            // only that slot at 0 instead of failing class initialisation.
            $SwitchMap$unnamed$DismissType[DismissType.outside.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DismissType[DismissType.anywhere.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DismissType[DismissType.targetView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DismissType[DismissType.selfView.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DismissType[DismissType.outsideTargetAndMessage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PointerType = new int[PointerType.values().length];
        try {
            // The case number is fixed by this code, not by declaration order: PointerType.arrow
            // always maps to 2 whatever its ordinal is.
            $SwitchMap$unnamed$PointerType[PointerType.circle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PointerType[PointerType.arrow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PointerType[PointerType.none.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
