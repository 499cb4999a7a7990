/*
 * Serializable singleton; on deserialization, readResolve substitutes DefaultHolder.instance for
 * the object just read.
 */
package unnamed;

import java.io.Serializable;

public final class DefaultSingleton implements Serializable {
    private static final long serialVersionUID = 0;
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

    private final Object readResolve() {

        return DefaultHolder.instance;
    }
}
