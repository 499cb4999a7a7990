/*
 * Every put builds a big-endian byte payload that starts with a four-byte type code and hands it
 * to put. put records the key, encrypts the key, then the value together with the encrypted key,
 * and stores the result as a string. remove deletes the encrypted key. commit and apply pass on to
 * the plain editor, then tell the preferences' listeners which keys changed and clear the list for
 * the next batch.
 */
package unnamed;

import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Editor of EncryptedPreferences: each put seals the key and a type-tagged value and writes both
 * to the plain editor underneath.
 */
public final class EncryptedEditor implements SharedPreferences.Editor {
    public final EncryptedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final List<String> changedKeys = new ArrayList<>();

    public EncryptedEditor(EncryptedPreferences preferences, SharedPreferences.Editor editor) {
        this.preferences = preferences;
        this.editor = editor;
    }

    /**
     * changedKeys keeps the plain key, which is the one listeners are told about.
     */
    private void put(String key, byte[] payload) {
        changedKeys.add(key);
        String sealedKey = preferences.encryptKey(key);
        editor.putString(sealedKey, preferences.encryptValue(sealedKey, payload));
    }

    /**
     * A null string is written as the text __NULL__ instead of being rejected.
     */
    private static byte[] stringBytes(String value) {
        return (value == null ? "__NULL__" : value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        byte[] bytes = stringBytes(value);
        // Layout is type, byte length, then the UTF-8 bytes; for "ab" that is 4 + 4 + 2 = 10
        // bytes.
        put(key, ByteBuffer.allocate(8 + bytes.length).putInt(EncryptedPreferences.TYPE_STRING).putInt(bytes.length).put(bytes).array());
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        List<byte[]> items = new ArrayList<>();
        // Starts at 4 for the type code, and each item adds 4 for its length plus its bytes; a
        // null set is written as one __NULL__ item, an empty set as the type alone.
        int size = 4;
        if (values == null) {
            items.add(stringBytes(null));
            size += 4 + items.get(0).length;
        } else {
            for (String value : values) {
                byte[] bytes = stringBytes(value);
                items.add(bytes);
                size += 4 + bytes.length;
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(size).putInt(EncryptedPreferences.TYPE_STRING_SET);
        for (byte[] bytes : items) buffer.putInt(bytes.length).put(bytes);
        put(key, buffer.array());
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        put(key, ByteBuffer.allocate(8).putInt(EncryptedPreferences.TYPE_INT).putInt(value).array());
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        put(key, ByteBuffer.allocate(12).putInt(EncryptedPreferences.TYPE_LONG).putLong(value).array());
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        put(key, ByteBuffer.allocate(8).putInt(EncryptedPreferences.TYPE_FLOAT).putFloat(value).array());
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // The boolean takes one byte after the type code, 1 for true and 0 for false.
        put(key, ByteBuffer.allocate(5).putInt(EncryptedPreferences.TYPE_BOOLEAN).put((byte) (value ? 1 : 0)).array());
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        editor.remove(preferences.encryptKey(key));
        changedKeys.add(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        // The plain editor clears before its puts at commit time, whatever the call order.
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        try {
            return editor.commit();
        } finally {
            // Listeners are told in finally, so they hear of the keys even when commit fails or
            // throws.
            preferences.notifyListeners(changedKeys);
            changedKeys.clear();
        }
    }

    @Override
    public void apply() {
        editor.apply();
        preferences.notifyListeners(changedKeys);
        changedKeys.clear();
    }
}
