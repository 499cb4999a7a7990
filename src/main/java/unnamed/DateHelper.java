package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date format of the stored app use date ("app_use_date").
 */
public final class DateHelper {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
}
