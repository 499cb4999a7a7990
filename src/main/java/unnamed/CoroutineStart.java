/*
 * Names four ways of starting a coroutine block and holds the start logic for each, chosen by the
 * constant's ordinal. DEFAULT builds, intercepts and starts the coroutine through
 * ScreenUtils.startCoroutine, and LAZY starts nothing. ATOMIC builds and intercepts the coroutine,
 * then resumes it with Unit. UNDISPATCHED runs the block at once on the calling thread under the
 * continuation's thread context. The two invoke overloads differ only in whether the block also
 * takes a receiver value.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return this == LAZY;
    }

    public final <T> void invoke(CancelCallback cancelCallback, Continuation3<? super T> continuation3) {
        // The branches rely on declaration order (0 DEFAULT, 1 LAZY, 2 ATOMIC, 3 UNDISPATCHED), so
        // reordering the constants would change which start logic each one runs.
        int ordinal = ordinal();
        Unit unit = Unit.INSTANCE;
        if (ordinal == 0) {
            try {
                ScreenUtils.startCoroutine(AppUtils.interceptContinuation(AppUtils.createCoroutine(cancelCallback, continuation3)), Result.wrap(unit), null);
            } catch (Throwable th) {
                continuation3.resumeWith(Result.wrap(CoroutineIntrinsics.createFailure(th)));
                // The failure reaches the completion and is also rethrown to the caller.
                throw th;
            }
        } else if (ordinal == 1) {
            // LAZY: nothing is started here
        } else if (ordinal == 2) {
            CoroutineIntrinsics.checkNotNullParameter(cancelCallback, "<this>");
            CoroutineIntrinsics.checkNotNullParameter(continuation3, "completion");
            AppUtils.interceptContinuation(AppUtils.createCoroutine(cancelCallback, continuation3)).resumeWith(Result.wrap(unit));
        } else if (ordinal == 3) {
            CoroutineIntrinsics.checkNotNullParameter(continuation3, "completion");
            Object invoke;
            try {
                CoroutineContextNode context = continuation3.getContext();
                Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
                try {
                    ErrorLogger.trace(1, cancelCallback);
                    invoke = cancelCallback.invoke(continuation3);
                } finally {
                    // Restoring in finally puts the thread context back even when the block
                    // throws, before the catch below reports the error.
                    ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
                }
            } catch (Throwable th2) {
                continuation3.resumeWith(Result.wrap(CoroutineIntrinsics.createFailure(th2)));
                return;
            }
            // A COROUTINE_SUSPENDED result means the block will finish later and resume the
            // completion itself. Any other value is its direct result and is passed on here.
            if (invoke != ResponseResult.COROUTINE_SUSPENDED) {
                continuation3.resumeWith(Result.wrap(invoke));
            }
        } else {
            throw new WrappedRuntimeException();
        }
    }

    public final <R, T> void invoke(BiHandler ItemGenerator, R value, Continuation3<? super T> continuation3) {
        int ordinal = ordinal();
        Unit unit = Unit.INSTANCE;
        if (ordinal == 0) {
            ErrorLogger.startWithValue(ItemGenerator, value, continuation3);
        } else if (ordinal == 1) {
            // LAZY: nothing is started here
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                CoroutineIntrinsics.checkNotNullParameter(continuation3, "completion");
                Object invoke;
                try {
                    CoroutineContextNode context = continuation3.getContext();
                    Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
                    try {
                        ErrorLogger.trace(2, ItemGenerator);
                        invoke = ItemGenerator.invoke(value, continuation3);
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
                    }
                } catch (Throwable th) {
                    continuation3.resumeWith(Result.wrap(CoroutineIntrinsics.createFailure(th)));
                    // Returning here keeps the success path below from resuming the completion a
                    // second time.
                    return;
                }
                if (invoke != ResponseResult.COROUTINE_SUSPENDED) {
                    continuation3.resumeWith(Result.wrap(invoke));
                }
            } else {
                throw new WrappedRuntimeException();
            }
        } else {
            CoroutineIntrinsics.checkNotNullParameter(ItemGenerator, "<this>");
            CoroutineIntrinsics.checkNotNullParameter(continuation3, "completion");
            AppUtils.interceptContinuation(AppUtils.createCoroutineWithValue(ItemGenerator, value, continuation3)).resumeWith(Result.wrap(unit));
        }
    }
}
