package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the reminder alarms, around the stored app use date ("app_use_date", written in
 * DateHelper.DATE_FORMAT) and the reminder time ("h:mm a").
 */
public final class UsageDateUtils {
    // Day part of a stored use date, e.g. "2024-05-01".
    public static final String DAY_PATTERN = "yyyy-MM-dd";
    // A day joined with a reminder time, e.g. "2024-05-01 9:00 AM".
    public static final String DAY_TIME_PATTERN = "yyyy-MM-dd h:mm a";

    private UsageDateUtils() {
    }

    /**
     * The day part of a stored use date; a date that does not parse is returned as it is.
     */
    public static String formatDate(String useDate) {
        try {
            Date date = DateHelper.DATE_FORMAT.parse(useDate);
            return new SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return useDate;
        }
    }

    /**
     * Parses a day joined with a reminder time.
     */
    public static Date parseDate(String dayAndTime) throws ParseException {
        return new SimpleDateFormat(DAY_TIME_PATTERN, Locale.getDefault()).parse(dayAndTime);
    }

    /**
     * Whole days from the stored use date to now; 0 when none is stored.
     */
    public static long getDaysSinceFirstUse() {
        String useDate = SessionManager.getInstanceG().preferences.getString("app_use_date", "");
        if (useDate.isEmpty()) {
            return 0L;
        }
        try {
            Date date = DateHelper.DATE_FORMAT.parse(useDate);
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
