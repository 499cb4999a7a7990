/*
 * A two-argument function, shared as a single INSTANCE, that folds a context element into an
 * accumulated context node through plus; the untyped invoke casts both arguments and delegates.
 */
package unnamed;

public final class ContextPlusFunction extends LambdaBase implements BiHandler {

    public static final ContextPlusFunction INSTANCE = new ContextPlusFunction();

    @Override
    public Object invoke(Object acc, Object elem) {
        return invoke((CoroutineContextNode) acc, (ContextElement) elem);
    }

    public final CoroutineContextNode invoke(CoroutineContextNode acc, ContextElement elem) {
        return acc.plus(elem);
    }

    public ContextPlusFunction() {
        super(2);
    }
}
