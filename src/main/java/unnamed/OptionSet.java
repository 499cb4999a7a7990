package unnamed;

import java.util.HashMap;

/**
 * A set of named options; an empty set stands for the defaults.
 */
public final class OptionSet {
    public final HashMap<String, Object> values = new HashMap<>();

    public OptionSet set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
