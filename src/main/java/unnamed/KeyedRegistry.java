/*
 * Gives subclasses one insertion-ordered map, created empty with each instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedRegistry {
    public final LinkedHashMap registry = new LinkedHashMap();
}
