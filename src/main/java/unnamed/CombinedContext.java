/*
 * Serializable holder for a combined context that stores its elements as an array. On
 * deserialization, readResolve folds the elements together with plus, so the reader gets an
 * ordinary context node rather than this holder.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public static final CombinedContextCompanion Companion = new CombinedContextCompanion();
    private final CoroutineContextNode[] elements;

    public final CoroutineContextNode[] getElements() {
        return this.elements;
    }

    public CombinedContext(CoroutineContextNode[] elements) {
        Logger.checkParameterIsNotNull(elements, "elements");
        this.elements = elements;
    }

    // Rebuilds the combined context from its elements on deserialization.
    private final Object readResolve() {
        CoroutineContextNode[] coroutineContextNodeArr = this.elements;
        // Starting from EmptyContext.INSTANCE means an empty array resolves to that instance
        // itself; each element is added in array order.
        CoroutineContextNode context = EmptyContext.INSTANCE;
        for (CoroutineContextNode plus : coroutineContextNodeArr) {
            context = context.plus(plus);
        }
        return context;
    }
}
