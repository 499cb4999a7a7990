/*
 * Two-argument function that adds a context element to a coroutine context: the untyped invoke
 * casts both arguments, throwing ClassCastException on other types, and returns
 * context.plus(element).
 */
package unnamed;

public final class CombinedContextFn extends LambdaBase implements BiHandler {
    final ElementHolder leftoverContext;
    final boolean isNewCoroutine;

    public CombinedContextFn(ElementHolder ref, boolean newCoroutine) {
        super(2);
        leftoverContext = ref;
        isNewCoroutine = newCoroutine;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke((CoroutineContextNode) first, (ContextElement) second);
    }

    public final CoroutineContextNode invoke(CoroutineContextNode context, ContextElement element) {
        return context.plus(element);
    }
}
