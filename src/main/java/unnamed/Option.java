/*
 * Holds a named option: a non-empty key, an optional value and the ValueHandler used with it. Two
 * options are equal when their keys match, whatever their values. of builds one with the shared
 * POOL handler.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Option {
    public static final AppCallbackHandler POOL = new AppCallbackHandler(16);

    public final   String        key;
    public final   Object        value;
    public final   ValueHandler valueHandler;
    public volatile byte[]       cachedBytes;

    public Option(String key, @Nullable Object value, ValueHandler valueHandler) {
        // TextUtils.isEmpty rejects both null and "" keys, so equals and hashCode can use key
        // without a null check.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.valueHandler = valueHandler;
    }

    @NonNull
    public static Option of(@Nullable Object value, @NonNull String key) {
        return new Option(key, value, POOL);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }
}
