/*
 * A shared two-argument function that returns the first argument when it is non-null, otherwise
 * the second if that is a Value, else null.
 */
package unnamed;

public final class NonNullSelector extends LambdaBase implements BiHandler {
    public static final NonNullSelector INSTANCE = new NonNullSelector();

    public NonNullSelector() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The casts throw ClassCastException for arguments of other types, while null arguments
        // cast without error.
        return invoke((Value) first, (ContextElement) second);
    }

    public final Value invoke(Value value, ContextElement element) {
        if(value != null) {
            return value;
        }
        return element instanceof Value ? ((Value)element) : null;
    }
}
