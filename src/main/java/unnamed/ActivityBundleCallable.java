package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Runs a billing request with the given extras on a worker thread and routes the reply to the
 * result receiver.
 */
public final class ActivityBundleCallable implements Callable {
    public final BillingState service;
    public final Bundle extras;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    public ActivityBundleCallable(BillingState billingState, Bundle bundle, Activity activity, ResultReceiver resultCallback4) {
        this.service = billingState;
        this.extras = bundle;
        this.activity = activity;
        this.resultReceiver = resultCallback4;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        BillingState billingState = this.service;
        Bundle bundle = this.extras;
        // The activity is held weakly so a pending request does not keep a finished activity
        // alive.
        WeakReference weakReference = new WeakReference(this.activity);
        ResultReceiver resultReceiver = this.resultReceiver;
        // The billing stand-in has no billing service to show the message, so the request is
        // answered at once as unavailable; the call itself returns nothing.
        resultReceiver.send(BillingState.BILLING_UNAVAILABLE, null);
        return null;
    }
}
