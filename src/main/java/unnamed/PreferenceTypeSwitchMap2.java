package unnamed;

/**
 * Maps each preference value case to its switch index.
 */
public abstract class PreferenceTypeSwitchMap2 {

    /**
     * Indexed by ordinal, so entries stay right if the enum is reordered. Values start at 1; 0
     * marks a case not mapped here.
     */
    public static final int[] $SwitchMap$unnamed$PreferenceValueCase;

    static {
        int[] map = new int[PreferenceValueCase.values().length];
        map[PreferenceValueCase.BOOLEAN.ordinal()] = 1;
        map[PreferenceValueCase.FLOAT.ordinal()] = 2;
        map[PreferenceValueCase.DOUBLE.ordinal()] = 3;
        map[PreferenceValueCase.INTEGER.ordinal()] = 4;
        map[PreferenceValueCase.LONG.ordinal()] = 5;
        map[PreferenceValueCase.STRING.ordinal()] = 6;
        map[PreferenceValueCase.STRING_SET.ordinal()] = 7;
        map[PreferenceValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$unnamed$PreferenceValueCase = map;
    }

}
