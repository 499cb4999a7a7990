package unnamed;

/**
 * The first continuation of a suspend block started with an empty context: the first resume runs
 * the block, the second hands its result on; a third resume is an error.
 */
public final class RestrictedCoroutine extends BaseContinuation {
    public final CancelCallback block;
    public int label;

    public RestrictedCoroutine(Continuation3 completion, CancelCallback block) {
        super(completion);
        this.block = block;
    }

    @Override
    public CoroutineContextNode getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            throwOnFailure(result);
            return block.invoke(this);
        }
        if (label == 1) {
            label = 2;
            throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }

    /** A failed result rethrows its error; checked errors are wrapped as they can't pass as is. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new RuntimeException(error);
        }
    }
}
