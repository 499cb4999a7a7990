/*
 * Holds lookup tables that map each vD and Wr constant's ordinal to a fixed case number from 1 to
 * 3, for switch statements over those two enums. Each entry is set inside its own try, so a
 * constant that is absent at run time raises no error during class initialisation. Its slot then
 * stays 0, as does the slot of every constant not listed.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$vD = new int[vD.values().length];
    public static final int[] $SwitchMap$unnamed$Wr;

    static {
        try {
            $SwitchMap$unnamed$vD[vD.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$vD[vD.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$vD[vD.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Wr = new int[Wr.values().length];
        try {
            $SwitchMap$unnamed$Wr[Wr.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Wr[Wr.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Wr[Wr.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
