/*
 * Holds the state of a suspended collect call on SlotEvent: the L$ fields keep locals and label
 * keeps the resume point. invokeSuspend stores the result, sets label's top bit and calls collect
 * again, passing itself.
 */
package unnamed;

public final class CollectContinuation extends unnamed.SuspendingContinuation {
    java.lang.Object L$0;
    java.lang.Object L$1;
    java.lang.Object L$2;
    java.lang.Object L$3;
    java.lang.Object L$4;
    int label;
    java.lang.Object result;
    final SlotEvent this$0;

    public CollectContinuation(SlotEvent outer, unnamed.Continuation3 width) {
        super(width);
        this.this$0 = outer;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
