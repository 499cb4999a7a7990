package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing client state that the Play Billing library keeps to itself (its
 * connection, handler and executor). It never connects to a billing service, so it is never
 * ready, offers no in-app messages and answers every purchase request as unavailable: unpaid.
 */
public final class BillingState {
    /** The library's RESPONSE_CODE for a billing service that cannot be reached. */
    public static final int BILLING_UNAVAILABLE = 3;

    public final Context context;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "7.1.1";
    public boolean inAppMessagingSupported = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Where purchase updates go; nothing registers a listener, as no purchase can happen.
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public BillingState(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return false;
    }

    /** Asks for a purchase screen; without a billing service the answer is always unavailable. */
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String productId, String productType, String developerPayload, Bundle params) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        result.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return result;
    }

    /**
     * Runs the task in the background; if it is still running shortly before the timeout it is
     * cancelled and onTimeout runs on the handler.
     */
    public Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(task);
        Handler target = handler != null ? handler : uiHandler;
        target.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    /** Billing events are only logged; nothing is reported anywhere. */
    public void logEvent(Object event) {
        Log.i("BillingClient", "Billing event: " + event);
    }
}
