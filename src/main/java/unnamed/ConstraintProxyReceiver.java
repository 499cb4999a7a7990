/*
 * Turns any broadcast into a constraints-changed command for SystemAlarmService: the intent is
 * logged under a prefixed tag, then an explicit service intent is started.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/**
 * Forwards every received broadcast to the {@link SystemAlarmService} as an
 * {@code ACTION_CONSTRAINTS_CHANGED} command.
 */
public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = LogTagFactory.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = "onReceive : " + intent;
        LogTagFactory.getInstance().log(TAG, action, new Throwable[0]);
        // Only the fixed action is sent; the received intent's action and extras are not copied
        // onto the command.
        Intent command = new Intent(context, SystemAlarmService.class);
        command.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(command);
    }

}
