/*
 * A two-argument handler that returns the Boolean it is given and ignores the context element. It
 * is shared through the single INSTANCE.
 */
package unnamed;

public final class BooleanPassThrough extends LambdaBase implements BiHandler {

    public static final BooleanPassThrough INSTANCE = new BooleanPassThrough();

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Boolean and the second a ContextElement, or the casts throw
        // ClassCastException.
        return invoke(((Boolean) first).booleanValue(), (ContextElement) second);
    }

    public final Boolean invoke(boolean first, ContextElement element) {
        return Boolean.valueOf(first);
    }

    public BooleanPassThrough() {
        super(2);
    }
}
