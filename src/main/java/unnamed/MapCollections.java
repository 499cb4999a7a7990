package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * The entry, key and value views of an array map, made once and kept by the map.
 */
public final class MapCollections {
    public final RequestMap map;
    public final int mode;
    public Set entrySet;
    public Set keySet;
    public Collection values;

    public MapCollections(RequestMap map, int mode) {
        this.map = map;
        this.mode = mode;
    }
}
