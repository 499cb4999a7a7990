package unnamed;

import java.util.HashMap;

/**
 * Named values collected before they are handed on as a read-only map.
 */
public final class MapSource {
    public final HashMap<String, Object> values = new HashMap<>();

    public MapSource put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
