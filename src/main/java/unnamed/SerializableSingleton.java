/*
 * A Serializable singleton: readResolve replaces every deserialized copy with INSTANCE, so
 * identity comparisons keep working after deserialization.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    private Object readResolve() {
        return INSTANCE;
    }
}
