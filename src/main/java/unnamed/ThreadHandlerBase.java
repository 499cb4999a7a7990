package unnamed;

/**
 * A context element stored under the key given to the constructor: a context of one entry.
 */
public abstract class ThreadHandlerBase implements ContextElement {
    public final ContextKey key;

    public ThreadHandlerBase(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public <R> R fold(R initial, BiHandler operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        return this.key == key ? (E) this : null;
    }

    @Override
    public CoroutineContextNode minusKey(ContextKey key) {
        return this.key == key ? EmptyContext.INSTANCE : this;
    }

    /**
     * Adding the empty context keeps this element; a context that holds an element under this key
     * is the result as it is, as an element added later replaces one under the same key; any other
     * context is joined with this element, which stays in the result.
     */
    @Override
    public CoroutineContextNode plus(CoroutineContextNode context) {
        if (context != EmptyContext.INSTANCE && context.get(key) == null) {
            ThreadHandlerBase element = this;
            return new CoroutineContextNode() {
                @Override
                public <R> R fold(R initial, BiHandler operation) {
                    return context.fold(element.fold(initial, operation), operation);
                }

                @Override
                public <E extends ContextElement> E get(ContextKey key) {
                    E found = element.get(key);
                    return found != null ? found : context.get(key);
                }

                @Override
                public CoroutineContextNode minusKey(ContextKey key) {
                    return element.minusKey(key).plus(context.minusKey(key));
                }

                @Override
                public CoroutineContextNode plus(CoroutineContextNode other) {
                    return element.plus(context.plus(other));
                }
            };
        }
        return context == EmptyContext.INSTANCE ? this : context;
    }
}
