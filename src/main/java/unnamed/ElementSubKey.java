package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A key based on another key: an element stored under baseKey matches it when cast turns the
 * element into the sub type (non-null).
 */
public class ElementSubKey implements ContextKey {
    public final ContextKey baseKey;
    public final Function1 cast;

    public ElementSubKey(ContextKey baseKey, Function1 cast) {
        this.baseKey = baseKey;
        this.cast = cast;
    }
}
