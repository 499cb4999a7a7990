/*
 * Builds a table from each PreferenceType ordinal to a fixed case number from 1 to 6, so code can
 * switch on these numbers. Each entry is filled inside its own NoSuchFieldError catch, so a
 * constant that does not exist leaves its slot at 0 instead of failing class setup.
 */
package unnamed;

public abstract class PreferenceTypeSwitchMap {
    /**
     * One slot per enum constant; slots for constants not listed below stay 0.
     */
    public static final int[] $SwitchMap$unnamed$PreferenceType = new int[PreferenceType.values().length];

    static {
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.INT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$PreferenceType[PreferenceType.STRING_SET.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
    }
}
