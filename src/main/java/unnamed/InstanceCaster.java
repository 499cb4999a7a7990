/*
 * Kotlin Function1 singleton that returns its ContextElement argument as an InstanceTarget when it
 * is one, and null otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InstanceCaster extends LambdaBase implements Function1 {
    public static final InstanceCaster INSTANCE = new InstanceCaster();

    public InstanceCaster() {
        super(1);
    }

    public final InstanceTarget invoke(ContextElement obj) {
        if (obj instanceof InstanceTarget) {
            return (InstanceTarget) obj;
        }
        return null;
    }

    /**
     * Bridge for untyped callers; an argument that is not a ContextElement throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object element) {
        return invoke((ContextElement) element);
    }
}
