package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** A {@link ConstraintTracker} that helps track and multiplex updates from {@link
 * android.content.BroadcastReceiver}s. */
public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
  /**
   * Tag length is kept short for log tag limits.
   */
  public static final String TAG = LogTagFactory.forTag("BrdcstRcvrCnstrntTrckr");

  public final DispatchingReceiver receiver;

  public BroadcastReceiverConstraintTracker(
      Context context, TaskExecutor taskExecutor) {
    super(context, taskExecutor);
    // A single receiver instance is kept so stopTracking unregisters the same object that was
    // registered.
    receiver = new DispatchingReceiver(this, 1);
  }

  /** @return An {@link IntentFilter} with relevant actions. */
  public abstract IntentFilter createIntentFilter();

  /**
   * Handle a broadcast and inform the listeners.
   *
   * @param intent the broadcast {@link Intent}.
   */
  public abstract void onReceive(Intent intent);

  @Override
  public final void startTracking() {
    LogTagFactory.getInstance()
        .log(TAG, getClass().getSimpleName() + ": registering receiver", new Throwable[0]);
    // Calling this twice registers twice. stopTracking must be paired with it, or
    // unregisterReceiver throws IllegalArgumentException.
    context.registerReceiver(receiver, createIntentFilter());
  }

  @Override
  public final void stopTracking() {
    LogTagFactory.getInstance()
        .log(TAG, getClass().getSimpleName() + ": unregistering receiver", new Throwable[0]);
    context.unregisterReceiver(receiver);
  }
}
