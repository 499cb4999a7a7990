package com.core.reminder.broadcastreceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nra.productmarketingmaker.R;
import com.ui.activity.SplashActivity;

import unnamed.AlarmScheduler;

/**
 * Fires for the design reminders that AlarmScheduler sets ("code" extra = request code): shows a
 * notification that opens the app, then sets the next reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("code", 333);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The same flag as for the alarm intents.
            PendingIntent contentIntent = PendingIntent.getActivity(context, code, open, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_menu_edit)
                    .setContentTitle(context.getString(R.string.reminder_title))
                    .setContentText(context.getString(R.string.reminder_msg))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            try {
                manager.notify(code, builder.build());
            } catch (SecurityException e) {
                // No notification permission: the reminder is skipped.
                e.printStackTrace();
            }
        }
        new AlarmScheduler(context, 1).scheduleDailyAlarm();
    }
}
