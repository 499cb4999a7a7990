/*
 * A LazyValue whose value is fixed at construction. getValue returns it directly, isInitialized is
 * always true, and toString prints the value or "null".
 */
package unnamed;

import java.io.Serializable;

public final class ImmediateLazy implements LazyValue, Serializable {
    private final Object value;

    public ImmediateLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
