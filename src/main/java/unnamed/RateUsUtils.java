/*
 * Static helpers for day arithmetic, date parsing, hiding the soft keyboard and checking whether a
 * context is still usable. addDaysToDate and parseDate share one static Calendar and
 * SimpleDateFormat, neither thread-safe, so calls must stay on one thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class RateUsUtils {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final Calendar calendar = Calendar.getInstance();

    /**
     * A negative count subtracts days, and Calendar handles month and year rollover. The result is
     * formatted as yyyy-MM-dd and parsed back, which drops the time: a date at 15:20 plus 2 comes
     * back as midnight two days later. A null date returns null.
     */
    public static Date addDaysToDate(final int daysToAddInCurrentDate, final Date date){
        if(date == null){
            return null;
        }
        calendar.setTime(date);
        calendar.add(Calendar.DATE, daysToAddInCurrentDate); // number of days to add
        String _date = dateFormat.format(calendar.getTime());
        Log.i("ObRateUsAppUtils", "addDaysInDate: calendar "+_date);
        return parseDate(_date);
    }


    /**
     * An empty or unparseable string gives null, with the ParseException printed; input must not
     * be null, as only ParseException is caught.
     */
    public static Date parseDate(final String input) {
        Date date = null;
        try{
            if(!input.isEmpty()){
                date = dateFormat.parse(input);
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Any exception, such as one from a null activity or view, is caught and printed, so callers
     * need no checks.
     */
    public static void hideKeyboard(Activity activity, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null gives false; an Activity counts as alive only when neither destroyed nor finishing, and
     * any other Context, such as an application context, counts as alive.
     */
    public static boolean isActivityAlive(Context mContext) {
        if (mContext == null) {
            return false;
        } else if (mContext instanceof Activity) {
            Activity mActivity;
            mActivity = (Activity) mContext;
            return !mActivity.isDestroyed() && !mActivity.isFinishing();
        }
        return true;
    }
}
