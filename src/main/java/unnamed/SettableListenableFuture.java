/*
 * Future whose result is set from outside, by a value, an exception or another ListenableFuture,
 * on top of FutureBase. Each setter tries a compare-and-set of the value field from null, so only
 * the first setter wins and later ones return false. A setter that stores a final result then
 * calls FutureBase.complete.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableListenableFuture extends FutureBase {

    public final boolean setValue(Object newValue) {
        // A null value is stored as FutureBase.nullValue, so a null field keeps meaning that
        // nothing is set yet.
        if (FutureBase.helper.compareAndSetValue(this, null, newValue == null ? FutureBase.nullValue : newValue)) {
            FutureBase.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setException(Throwable th) {
        FailureHolder failureHolder = new FailureHolder(Objects.requireNonNull(th));
        if (FutureBase.helper.compareAndSetValue(this, null, failureHolder)) {
            FutureBase.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture listenableFuture) {
        // Calling getClass() makes a null argument fail at once with a NullPointerException.
        listenableFuture.getClass();
        Object currentValue = this.value;
        FailureHolder failureHolder = null;
        if (currentValue == null) {
            // A finished input future is copied in at once. Otherwise a FutureCompletion
            // placeholder claims this future and is registered as a listener to finish it later.
            if (listenableFuture.isDone()) {
                Object futureValue = FutureBase.getFutureValue(listenableFuture);
                if (!FutureBase.helper.compareAndSetValue(this, null, futureValue)) {
                    return false;
                }
                FutureBase.complete(this);
                return true;
            }
            FutureCompletion futureCompletion = new FutureCompletion(this, listenableFuture);
            if (FutureBase.helper.compareAndSetValue(this, null, futureCompletion)) {
                try {
                    listenableFuture.addListener(futureCompletion, cn.INSTANCE);
                } catch (Throwable th) {
                    // If registering the listener throws, the placeholder is replaced with a
                    // FailureHolder for that error, or with FailureHolder.fallback if building the
                    // holder also throws. True is still returned because this future was claimed.
                    try {
                        failureHolder = new FailureHolder(th);
                    } catch (Throwable unused) {
                        failureHolder = FailureHolder.fallback;
                    }
                    FutureBase.helper.compareAndSetValue(this, futureCompletion, failureHolder);
                }
                return true;
            }
            currentValue = this.value;
        }
        // When this future already holds an Outcome, the input future is cancelled, with that
        // Outcome's success flag passed as the cancel argument.
        if (currentValue instanceof Outcome) {
            listenableFuture.cancel(((Outcome) currentValue).success);
        }
        return false;
    }
}
