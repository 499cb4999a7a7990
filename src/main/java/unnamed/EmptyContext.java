/*
 * Represents a context with no elements as one shared instance. Folding returns the initial value
 * untouched, a lookup by any key finds nothing, removing a key changes nothing, and adding another
 * context returns that other context. Deserialization resolves back to the shared instance.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContextNode, Serializable {
    public static final EmptyContext INSTANCE;
    
    private static final long serialVersionUID = 0;
    
    @Override
    public <R> R fold(R initial, BiHandler operation) {
        Logger.checkNotNullParameter(operation, "operation");
        return initial;
    }
    
    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        Logger.checkNotNullParameter(key, "key");
        return null;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    public CoroutineContextNode minusKey(ContextKey key) {
        Logger.checkNotNullParameter(key, "key");
        return this;
    }
    
    @Override
    public CoroutineContextNode plus(CoroutineContextNode context) {
        Logger.checkNotNullParameter(context, "context");
        return context;
    }
    
    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
    
    /**
     * Replaces each freshly deserialized copy with INSTANCE, so reference comparisons against the
     * shared instance still hold after a serialization round trip.
     */
    private final Object readResolve() {
        return INSTANCE;
    }
    
    static {
        EmptyContext coroutineContext = new EmptyContext();
        INSTANCE = coroutineContext;
    }
}
