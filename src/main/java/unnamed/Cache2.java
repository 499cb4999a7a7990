/*
 * Holds a single process-wide concurrent map that any code can read or write.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Cache2 {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
