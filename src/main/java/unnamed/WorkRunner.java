package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one piece of background work: starts its worker, keeps the future and the result, and
 * when the work is finished records the outcome in the work database.
 */
public final class WorkRunner {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final WorkDatabase workDatabase;
    public ListenableFuture workFuture;
    // The worker's result; stays null when it failed or was cancelled.
    public ListenableWorker.Result result;

    public WorkRunner(WorkSpec workSpec, ListenableWorker worker, WorkDatabase workDatabase) {
        this.workSpec = workSpec;
        this.worker = worker;
        this.workDatabase = workDatabase;
    }

    /** Success stores the output and ends the work; retry puts it back in the queue. */
    public void onWorkFinished() {
        ListenableWorker.Result outcome = result;
        WorkInfo.State state;
        if (outcome instanceof ListenableWorker.Result.Success) {
            workDatabase.workSpecDao().setOutput(workSpec.id, outcome.getOutputData());
            state = WorkInfo.State.SUCCEEDED;
        } else if (outcome instanceof ListenableWorker.Result.Retry) {
            state = WorkInfo.State.ENQUEUED;
        } else {
            state = WorkInfo.State.FAILED;
        }
        workDatabase.workSpecDao().setState(state, workSpec.id);
    }
}
