package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Two roles: the background-work logger (get() / getInstance(), messages go to logcat under the
 * caller's tag), and, built with an activity, the page transformer of the full-screen and
 * editor pagers: neighbouring pages shrink and fade as they slide away from the centre.
 */
public final class LogTagFactory implements ViewPager2.PageTransformer {
    private static LogTagFactory logger;
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public final Activity activity;

    public LogTagFactory(Activity activity) {
        this.activity = activity;
    }

    public static synchronized LogTagFactory get() {
        if (logger == null) {
            logger = new LogTagFactory(null);
        }
        return logger;
    }

    public static LogTagFactory getInstance() {
        return get();
    }

    /** The log tag of a background-work class: "WM-" + name, cut to logcat's 23 characters. */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, first(throwables));
    }

    public void info(String tag, String message, Throwable... throwables) {
        Log.i(tag, message, first(throwables));
    }

    public void error(String tag, String message, Throwable... throwables) {
        Log.e(tag, message, first(throwables));
    }

    public void log(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, first(throwables));
    }

    private static Throwable first(Throwable[] throwables) {
        return throwables != null && throwables.length > 0 ? throwables[0] : null;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
