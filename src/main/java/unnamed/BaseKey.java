package unnamed;

import java.util.LinkedHashMap;

/**
 * Base of the image request options: the decode options set on a request. Two option sets are
 * equal when they hold the same options with equal values.
 */
public abstract class BaseKey {
    public final LinkedHashMap<Object, Object> options = new LinkedHashMap<>();

    /** Sets one decode option and returns these options, so calls can be chained. */
    public BaseKey set(Object option, Object value) {
        this.options.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BaseKey && this.options.equals(((BaseKey) obj).options);
    }

    @Override
    public int hashCode() {
        return this.options.hashCode();
    }
}
