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
     * Adding the empty context keeps this element; adding another context gives that context,
     * as an element added later replaces one under the same key.
     */
    @Override
    public CoroutineContextNode plus(CoroutineContextNode context) {
        return context == EmptyContext.INSTANCE ? this : context;
    }
}
