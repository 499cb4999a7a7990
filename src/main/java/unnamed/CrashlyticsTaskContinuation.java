/*
 * Task continuation that selects one of three Crashlytics utility routines by mode. It passes the
 * stored completion source and the finished task to that routine and returns its result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class CrashlyticsTaskContinuation implements Continuation {

  public final int mode;
  public final TaskCompletionSource completionSource;

  public CrashlyticsTaskContinuation(int mode, TaskCompletionSource taskCompletionSource) {
    this.mode = mode;
    this.completionSource = taskCompletionSource;
  }

  @Override
  public final Object then(Task task) {
    // Only 0 and 1 select their own routines; every other value, negatives included, takes the
    // default branch.
    switch (mode) {
      case 0:
        return Utils.d(completionSource, task);
      case 1:
        return Utils.a(completionSource, task);
      default:
        return Utils.c(completionSource, task);
    }
  }
}
