/*
 * A singleton coroutine-context element that serves as its own key. fold applies the operation
 * once, with this element. get, minusKey and plus defer to ActivityUtils helpers, which receive
 * this element and the key or context.
 */
package unnamed;

public final class EmptyContext2 implements ContextElement, ContextKey  {

    /**
     * Shared instance; the public constructor still allows more.
     */
    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    public EmptyContext2() {
    }

    @Override
    public ContextKey getKey() {
        // Being its own key means lookups match on this exact object.
        return this;
    }

    @Override
    public Object fold(Object initial, BiHandler operation) {
        // Rejects a null operation before invoking it.
        Logger.checkNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ActivityUtils.getElement(this, key);
    }

    @Override
    public CoroutineContextNode minusKey(ContextKey key) {
        return ActivityUtils.minusElementKey(this, key);
    }

    @Override
    public CoroutineContextNode plus(CoroutineContextNode context) {
        return ActivityUtils.plusContext(context, this);
    }
}
