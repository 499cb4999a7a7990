/*
 * Each handler carries its position in a ChildNode chain, plus the dispatcher, block and state,
 * which it passes on unchanged. When invoked, it registers a successor on a later node and stops,
 * so only one handler in the chain is pending at a time.
 */
package unnamed;

/**
 * Completion handler that waits on the next remaining child node, or
 * completes the owner once no child node takes over.
 */
public final class ResumeTask extends CompletionNode {

    public final CompletionState block;
    public final Object state;
    public final CoroutineDispatcher coroutineDispatcher;
    public final ChildNode head;

    public ResumeTask(CoroutineDispatcher coroutineDispatcher, CompletionState block, ChildNode head, Object state) {
        this.coroutineDispatcher = coroutineDispatcher;
        this.block = block;
        this.head = head;
        this.state = state;
    }

    @Override
    public final void resumeWithException(final Throwable throwable) {

        CoroutineDispatcher coroutineDispatcher1 = coroutineDispatcher;
        // The node this handler was built for is skipped, and the search starts from the one after
        // it.
        ChildNode current = CoroutineDispatcher.getNext(head);

        if (current != null) {

            ChildNode head1 = current;

            do {
                ResumeTask resumeMethod = new ResumeTask(coroutineDispatcher1, block, head1, state);
                Object resume = JobHelpers.attachCompletionHandler(head1.job, false, resumeMethod, 1);
                // Any result other than NoOpHandle.INSTANCE means the new handler is now attached
                // to that child's job, so this one returns. NoOpHandle.INSTANCE moves the search
                // on to the next node.
                if (resume != NoOpHandle.INSTANCE) {
                    return;
                }
                head1 = CoroutineDispatcher.getNext(head1);
            } while (head1 != null);

        }

        // Reached only when no later node took a handler, and this resumes the dispatcher with the
        // result built from block and state.
        coroutineDispatcher1.resumeWith(coroutineDispatcher1.getResult(block, state));
    }

    @Override
    public final Object invoke(Object throwable) {
        // A null argument passes the cast. Unit.INSTANCE is returned to satisfy the function-style
        // signature.
        resumeWithException((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
