package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A small array-backed map (keys and values in parallel arrays, looked up by hash).
 */
public class RequestMap extends SimpleArrayMap {
    public RequestMap() {
    }

    public RequestMap(int capacity) {
        super(capacity);
    }

    public RequestMap(RequestMap map) {
        super(map);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }
}
