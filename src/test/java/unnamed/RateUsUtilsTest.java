/*
 * Runs one Robolectric test on the plain Application against RateUsUtils' date helpers, including
 * the null they give back for a null date and for an empty date string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rate-us reminder dates: days are added across month ends and the time of day is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RateUsUtilsTest {
    @Test
    public void addsDaysAndDropsTheTimeOfDay() {
        Calendar start = Calendar.getInstance();
        // January 30 plus 3 days crosses the month end (Jan 31, Feb 1, Feb 2), so the month rolls
        // to February of 2024; the 15:00 time checks the reset to midnight.
        start.set(2024, Calendar.JANUARY, 30, 15, 0, 0);
        Calendar due = Calendar.getInstance();
        due.setTime(RateUsUtils.addDaysToDate(3, start.getTime()));
        assertEquals(2024, due.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, due.get(Calendar.MONTH));
        assertEquals(2, due.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, due.get(Calendar.HOUR_OF_DAY));
        // A null date gives null rather than an exception.
        assertNull(RateUsUtils.addDaysToDate(3, null));
        assertNull(RateUsUtils.parseDate(""));
    }
}
