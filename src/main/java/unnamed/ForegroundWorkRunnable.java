/*
 * Decides, once per run, whether an expedited work item needs foreground handling before it
 * starts, and reports the outcome through the shared completer future. When the spec is not
 * expedited, or the platform is Android S or newer, the future is completed with null at once.
 * Otherwise two ForegroundTask steps go to the main-thread executor. The mode 0 step is executed
 * directly. The mode 1 step is registered as a listener on a fresh future, so it runs once that
 * future is done.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class ForegroundWorkRunnable implements Runnable {
    public static final String TAG = LogTagFactory.createTag("WorkForegroundRunnable");

    public final SettableListenableFuture completer = new SettableListenableFuture();
    public final Context context;
    public final WorkSpec spec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public ForegroundWorkRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            WorkForegroundUpdater foregroundUpdater,
            TaskExecutor taskExecutor) {
        this.context = context;
        this.spec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @SuppressWarnings("FutureReturnValueIgnored")
    @Override
    public void run() {
        if (!spec.expedited || BuildVersion.isAtLeastSdkS()) {
            completer.setValue(null);
            return;
        }
        final SettableListenableFuture dummyFuture = new SettableListenableFuture();
        // The task executor must be a HandlerHolder here, or the cast throws; only its main-thread
        // executor is used.
        HandlerHolder executorHolder = (HandlerHolder)this.taskExecutor;
        Object mMainThreadExecutor = executorHolder.mainThreadExecutor;

        ((HandlerExecutor)mMainThreadExecutor).execute(new ForegroundTask(this,dummyFuture,0));

        dummyFuture.addListener(new ForegroundTask(this,dummyFuture,1),(HandlerExecutor)mMainThreadExecutor);
    }
}
