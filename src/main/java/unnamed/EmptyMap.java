package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A type-safe {@linkplain #INSTANCE singleton} implementation of the empty read-only map.
 */
public final class EmptyMap implements Map, Serializable {
    /**
     * A fixed serial version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 8246714829545688274L;

    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * Deserialization is resolved to INSTANCE, so the singleton stays unique.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any empty Map, regardless of its type, as the Map contract requires.
        return other instanceof Map && ((Map<?, ?>) other).isEmpty();
    }

    @Override
    public int hashCode() {
        // An empty map's hash code is the sum over no entries, so it is 0.
        return 0;
    }

    @Override
    public String toString() {
        return "{}";
    }

    public int getSize() {
        return 0;
    }

    @Override
    public final int size() {
        return getSize();
    }

    /**
     * Returns `true` since this map is empty.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Returns `false` since this map is empty.
     */
    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    /**
     * Returns `false` since this map is empty.
     */
    public boolean containsValue(Void value) {
        Logger.checkParameterNotNull(value, "value");
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Void has no instances and null is not an instanceof match, so this always returns false
        // without reaching the overload.
        if (!(value instanceof Void)) return false;
        return containsValue((Void) value);
    }


    /**
     * Returns `null` since this map is empty.
     */
    @Override
    public Void get(Object key) {
        return null;
    }

    /**
     * Returns an empty immutable set of the keys of this map.
     */
    public Set<Object> getKeys() {
        // Returning shared empty singletons avoids allocating a new collection on each call.
        return Collections.emptySet();
    }

    /**
     * Returns an empty immutable set of the keys of this map.
     */
    @Override
    public final Set<Object> keySet() {
        return getKeys();
    }

    public Set<Entry> getEntries() {
        return Collections.emptySet();
    }

    @Override
    public final Set<Entry> entrySet() {
        return getEntries();
    }

    public Collection getValues() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    @Override
    public void clear() {
        // All mutators throw, including those that would change nothing, such as clear on this
        // already empty map.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public Void put(Object key, Void value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Void remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
