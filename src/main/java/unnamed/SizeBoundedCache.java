/*
 * Stores values in an access-ordered LinkedHashMap and keeps a running total of their sizes,
 * evicting from the least recently used end whenever the total exceeds maxSize. sizeOf counts each
 * value as 1, so maxSize is an entry count unless a subclass overrides sizeOf. entryRemoved is the
 * hook called for rejected, replaced and evicted values. get, put and trimToSize synchronize on
 * the instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache {
    public Serializable map; // Access-ordered LinkedHashMap, so trimming removes the least recently accessed entries first.
    public long maxSize;
    /**
     * Sum of the sizes of the non-null entries currently stored.
     */
    public long size;
    public SizeBoundedCache(long maxSize) {
        map = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxSize;
    }
    public synchronized Object get(Object key) {
        CacheEntry o = (CacheEntry) ((LinkedHashMap) this.map).get(key);
        return o != null ? o.value : null;
    }
    public int sizeOf(Object value) {
        return 1;
    }
    public void entryRemoved(Object key, Object value) {}
    public synchronized Object put(Object key, Object value) {
        int itemSize = sizeOf(value);
        // A value at least as large as the whole limit is not stored, so with maxSize 1 and sizeOf
        // 1 nothing is cached. Any entry already held for the key stays in place.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            size = size + itemSize;
        }
        CacheEntry newEntry = null;
        if (value != null) {
            newEntry = new CacheEntry(value, itemSize);
        }
        // A null value stores a null entry under the key, which adds nothing to size.
        CacheEntry previous = (CacheEntry) ((LinkedHashMap) this.map).put(key, newEntry);
        if (previous != null) {
            size = size - previous.size;
            // entryRemoved is skipped when an equal value is put again.
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        trimToSize(maxSize);
        return previous != null ? previous.value : null;
    }
    public synchronized void trimToSize(long maxSize) {
        // Example with maxSize 3: a fourth entry raises size to 4, so the eldest entry is removed
        // and size drops back to 3.
        while (size > maxSize) {
            Iterator iterator = ((LinkedHashMap) map).entrySet().iterator();
            Map.Entry eldest = (Map.Entry) iterator.next();
            CacheEntry entry = (CacheEntry) eldest.getValue();
            if (entry != null) {
                size = size - entry.size;
            }
            Object key = eldest.getKey();
            iterator.remove();
            entryRemoved(key, entry != null ? entry.value : null);
        }
    }
    /**
     * Leaves map null, so get and put throw NullPointerException on this instance.
     */
    public SizeBoundedCache() {}
}
