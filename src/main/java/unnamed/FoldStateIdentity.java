/*
 * Fold step that keeps the accumulated state and ignores each context element, shared through a
 * single instance.
 */
package unnamed;

/**
 * Two-argument function that returns the state unchanged.
 */
public final class FoldStateIdentity extends LambdaBase implements BiHandler {
    public static final FoldStateIdentity INSTANCE = new FoldStateIdentity();

    public FoldStateIdentity() {
        super(2);
    }

    @Override
    public Object invoke(Object state, Object element) {
        // Casts both arguments, so callers must pass a FoldState and a ContextElement.
        return this.invoke((FoldState)state, (ContextElement)element);
    }

    public final FoldState invoke(FoldState state, ContextElement element) {
        return state;
    }
}
