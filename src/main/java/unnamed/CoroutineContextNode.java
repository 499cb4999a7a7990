package unnamed;

/**
 * A coroutine context: an indexed set of elements, each found by its key. Contexts combine
 * with plus and shrink with minusKey; fold walks the elements.
 */
public interface CoroutineContextNode {
    <R> R fold(R initial, BiHandler operation);

    <E extends ContextElement> E get(ContextKey key);

    CoroutineContextNode minusKey(ContextKey key);

    CoroutineContextNode plus(CoroutineContextNode context);
}
