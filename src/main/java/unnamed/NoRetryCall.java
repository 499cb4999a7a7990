/*
 * A call whose shouldRetry returns false for every throwable; everything else comes from BaseCall.
 */
package unnamed;

public final class NoRetryCall extends BaseCall {
    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }

    public NoRetryCall(Listener listener) {
        super(listener);
    }
}
