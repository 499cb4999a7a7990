/*
 * Resumes a suspended emit call: invokeSuspend records the value it is resumed with and calls
 * EmittingCollector.emit again with this continuation and a null value.
 */
package unnamed;

/**
 * Continuation for the suspending emit call.
 */
public final class EmitContinuation2 extends SuspendingContinuation {

    int label;
    Object result;
    Object savedArg;
    final EmittingCollector sharedObject;

    public EmitContinuation2(final EmittingCollector sharedObject,
                      final Continuation3 captureFreeBufferAndGetResult) {
        super(captureFreeBufferAndGetResult);
        this.sharedObject = sharedObject;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.sharedObject.emit(null, this);
    }
}
