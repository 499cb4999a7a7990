/*
 * Adapts measurement calls to Guava ListenableFuture. getMeasurementStatus, registerSource and
 * registerTrigger each check their argument, launch a job asynchronously in a new scope built from
 * DefaultSettings.defaultScale, and return that async result as a future. Each job receives this
 * manager and its arguments.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementManagerImpl extends MeasurementManager {
    public final MeasurementStore store;

    public MeasurementManagerImpl(MeasurementStore store2) {
        this.store = store2;
    }

    @Override
    public ListenableFuture<Integer> getMeasurementStatus() {
        return ActivityUtils2.toListenableFuture(Logger.launchAsync(MatrixUtils.createScope(DefaultSettings.defaultScale), new StatusJob(this, null)));
    }

    @Override
    public ListenableFuture<Unit> registerSource(Uri uri, InputEvent inputEvent) {
        // The argument is checked before anything is launched, so a null uri fails at the call and
        // not inside the job.
        Logger.checkNotNullParameter(uri, "attributionSource");
        return ActivityUtils2.toListenableFuture(Logger.launchAsync(MatrixUtils.createScope(DefaultSettings.defaultScale), new RegisterSourceJob(this, uri, inputEvent, null)));
    }

    @Override
    public ListenableFuture<Unit> registerTrigger(Uri uri) {
        Logger.checkNotNullParameter(uri, "trigger");
        return ActivityUtils2.toListenableFuture(Logger.launchAsync(MatrixUtils.createScope(DefaultSettings.defaultScale), new RegisterTriggerJob(this, uri, null)));
    }

    public ListenableFuture<Unit> deleteRegistrations(DeletionRequest deletionRequest) {
        Logger.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture<Unit> registerWebSource(AbstractHelper abstractHelper) {
        Logger.checkNotNullParameter(abstractHelper, "request");
        throw null;
    }

    public ListenableFuture<Unit> registerWebTrigger(AbstractSource abstractSource) {
        Logger.checkNotNullParameter(abstractSource, "request");
        throw null;
    }
}
