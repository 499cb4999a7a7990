/*
 * Serves three roles chosen by an int mode and a Context: opening raw resources as
 * AssetFileDescriptors and closing them, picking a ModelLoader, and turning a database helper
 * builder into a framework SQLite open helper. It also schedules exact broadcasts to
 * AlarmReceiver. scheduleDailyAlarm reads the reminder time and first-use date from SessionManager
 * preferences, sets today's calendar to that hour and minute, and passes it to one of three
 * schedulers. Each scheduler pushes a past time forward by whole days, cancels the matching
 * pending broadcast, then sets an exact alarm through setExactAlarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.core.reminder.broadcastreceiver.AlarmReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AlarmScheduler implements SourceFactory, StickerLoader, ItemConverter {
    public final int mode;
    public final Context context;

    public AlarmScheduler(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.mode) {
            default:
                return AssetFileDescriptor.class;
        }
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper convert(DiskEditor helperBuilder) {
        // Checks run in the order callback, context, database name, so only the first missing
        // value is reported; a callback of a type other than Input fails this cast before any
        // check.
        Input callback =
            (Input)helperBuilder.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        } else if (this.context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else if (TextUtils.isEmpty((String)helperBuilder.databaseName)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        } else {
            // The rebuilt builder, made with a true flag, supplies the context, name, callback and
            // no-backup setting of the framework configuration.
            DiskEditor builder =
                new DiskEditor(this.context, (String)helperBuilder.databaseName, callback, true);
            return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder((Context)builder.context).name((String)builder.databaseName).callback((androidx.sqlite.db.SupportSQLiteOpenHelper.Callback)builder.callback).noBackupDirectory(builder.useNoBackupDir).build());
        }
    }

    @Override
    public final Object load(Resources resources, int resourceId, Resources.Theme theme) {
        // The theme is not used; each descriptor returned here must later be closed through
        // dispose.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public final void dispose(Object data) throws IOException {
        ((AssetFileDescriptor)data).close();
    }

    @Override
    public final ModelLoader createLoader(ImageLoader2 src) {
        ModelLoader loader;
        // Mode 0 wraps this object as the inner loader, mode 2 returns dJ built from the context
        // and 2, and any other mode wraps the registry's Integer-to-InputStream factory.
        switch (this.mode) {
            case 0:
                return new ContextLoader(this.context, this);
            case 2:
                return new dJ(this.context, 2);
            default:
                loader = src.findMatchingFactory(Integer.class, InputStream.class);
        }

        return new ContextLoader(this.context, loader);
    }


    public void cancelAlarm(PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager)this.context.getSystemService(Context.ALARM_SERVICE);
        // If the alarm service is unavailable, nothing is cancelled and no error is raised.
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

    }

    /**
     * Edits the given calendar in place: a past time moves two days ahead, e.g. 09:00 today
     * checked at 10:00 becomes 09:00 two days later, while a future time fires today; a time equal
     * to now is not moved.
     */
    public void scheduleAlarmInOneDay(Calendar calendar) {
        Objects.toString(calendar.getTime());
        // Request code 333 is shared with the three-day alarm, so
        // the two replace each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 333,
                (new Intent(this.context, AlarmReceiver.class)).putExtra("code", 333), PendingIntent.FLAG_IMMUTABLE);
        long now = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < now) {
            calendar.add(Calendar.DATE, 2);
        }

        this.cancelAlarm(pendingIntent);
        this.setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * A past time moves three days ahead; the "3_day" preference, true when unset, then decides
     * whether a new alarm is set or the code-333 alarm is only cancelled.
     */
    public void scheduleAlarmInThreeDays(Calendar calendar) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 333,
                (new Intent(this.context, AlarmReceiver.class)).putExtra("code", 333), PendingIntent.FLAG_IMMUTABLE);
        long now = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < now) {
            Objects.toString(calendar.getTime());
            calendar.add(Calendar.DATE, 3);
            Objects.toString(calendar.getTime());
        }

        if (SessionManager.getInstanceG().preferences.getBoolean("3_day", true)) {
            this.cancelAlarm(pendingIntent);
            this.setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
            Objects.toString(calendar.getTime());
        } else {
            // The one-day scheduler and scheduleDailyAlarm's two-day call also use code 333, so
            // this branch clears whichever of those alarms is pending.
            this.cancelAlarm(pendingIntent);
            Objects.toString(calendar.getTime());
        }

    }

    /**
     * With a recorded first-use date, two or more days since first use adds one day to a past
     * time, one day adds two, and fewer adds three; an empty stored date means the reminder string
     * is parsed alone and the three-day path is taken.
     */
    public void scheduleDailyAlarm() {
        DateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        if (!SessionManager.getInstanceG().preferences.getString("app_use_date", "").equals("")) {
            String dateTime = UsageDateUtils.formatDate(SessionManager.getInstanceG().preferences.getString
                    ("app_use_date", "")) + " " + SessionManager.getInstanceG().getDaysReminderTime();

            try {
                Date date = UsageDateUtils.parseDate(dateTime);
                Calendar reminder = Calendar.getInstance();
                reminder.setTime(date);
                // Only hour and minute of the parsed date are copied, so the target keeps today's
                // date; e.g. a reminder of 8:30 PM gives today 20:30:00, and at 21:00 with one day
                // since first use the one-day path moves it two days ahead.
                calendar.set(Calendar.HOUR_OF_DAY, reminder.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, reminder.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DATE);
                if (UsageDateUtils.getDaysSinceFirstUse() >= 2L) {
                    // Passing 333 makes this alarm share its request code with the one- and
                    // three-day alarms.
                    this.scheduleAlarmInTwoDays(calendar, 333);
                } else if (UsageDateUtils.getDaysSinceFirstUse() >= 1L) {
                    this.scheduleAlarmInOneDay(calendar);
                } else {
                    this.scheduleAlarmInThreeDays(calendar);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The default-locale "h:mm a" pattern expects text such as "7:05 AM"; other text
                // throws ParseException and no alarm is set.
                Date date = format.parse(SessionManager.getInstanceG().getDaysReminderTime());
                Calendar reminder = Calendar.getInstance();
                reminder.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, reminder.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, reminder.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DATE);
                this.scheduleAlarmInThreeDays(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * code serves both as the request code and as the "code" extra; a past time moves one day
     * ahead.
     */
    public void scheduleAlarmInTwoDays(Calendar calendar, int code) {
        Objects.toString(calendar.getTime());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, code,
                (new Intent(this.context, AlarmReceiver.class)).putExtra("code", code), PendingIntent.FLAG_IMMUTABLE);
        long now = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < now) {
            calendar.add(Calendar.DATE, 1);
        }

        this.cancelAlarm(pendingIntent);
        this.setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
    }


    /**
     * Type 0 is RTC_WAKEUP, so time is wall-clock milliseconds and the alarm wakes the device.
     */
    public void setExactAlarm(long time, PendingIntent pendingIntent) {
        AlarmManager alarmManager =
            (AlarmManager)this.context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API level S an exact alarm is set only when the app may schedule one;
                // otherwise nothing is set, and since callers cancel first, no alarm remains.
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(0, time, pendingIntent);
                }
            } else {
                alarmManager.setExact(0, time, pendingIntent);
            }
        }

    }
}
