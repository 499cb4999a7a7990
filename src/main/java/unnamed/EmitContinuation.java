/*
 * Suspension frame for ChunkEmitter.emit. When resumed, it stores the result and re-enters emit
 * with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation extends SuspendingContinuation {
        Object L$0;
        int label;
        Object result;
        final ChunkEmitter emitter;

        public EmitContinuation(ChunkEmitter emitter, Continuation3 continuation) {
            super(continuation);
            this.emitter = emitter;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Sets the sign bit of label so the state machine can tell a resumed call from a fresh
            // one.
            label |= 0x80000000;
            return emitter.emit(null, this);
        }
    }
