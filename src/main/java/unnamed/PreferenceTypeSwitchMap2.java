/*
 * Builds a lookup from each datastore preference value case to an index from 1 to 8, for use in
 * switches over that enum.
 */
package unnamed;

/**
 * Maps each preference value case to its switch index.
 */
public abstract class PreferenceTypeSwitchMap2 {

    /**
     * Indexed by ValueCase ordinal and filled once in the static initializer.
     */
    public static final int[] $SwitchMap$unnamed$PreferenceValueCase;

    static {
        // Sized to the enum's length so every ordinal is a valid index; a case not assigned below
        // keeps 0.
        int[] map = new int[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.values().length];
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        map[androidx.datastore.preferences.PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$unnamed$PreferenceValueCase = map;
    }

}
