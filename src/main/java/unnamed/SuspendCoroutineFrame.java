/*
 * A coroutine task that completes by resuming its wrapped Continuation3 with the result after
 * AssetUtils.unwrapResult. resumeDispatched first passes the continuation through
 * AppUtils.interceptContinuation and resumes it via ResumeUtils.resumeCancellableWith.
 * resumeDirect calls resumeWith on it directly. The caller frame is the continuation when it is a
 * CallerFrameProvider, otherwise null.
 */
package unnamed;

public class SuspendCoroutineFrame extends TaskBase implements CallerFrameProvider {
    public final Continuation3 continuation;

    public SuspendCoroutineFrame(Continuation3 continuation3, CoroutineContextNode coroutineContextNode) {
        super(coroutineContextNode, true);
        this.continuation = continuation3;
    }

    @Override
    public final boolean shouldIntercept() {
        return true;
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        Continuation3 continuation3 = this.continuation;
        return (CallerFrameProvider) (!(continuation3 instanceof CallerFrameProvider) ? null : continuation3);
    }

    @Override
    public void resumeDispatched(Object result) {
        Continuation3 interceptContinuation = AppUtils.interceptContinuation(this.continuation);
        ResumeUtils.resumeCancellableWith(interceptContinuation, AssetUtils.unwrapResult(result));
    }

    @Override
    public void resumeDirect(Object result) {
        this.continuation.resumeWith(AssetUtils.unwrapResult(result));
    }
}
