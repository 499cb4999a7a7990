package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Screen checks of the stock image list: a screen is used only while it is neither finishing nor
 * destroyed.
 */
public final class StockValidator {
    // Read by the reward-time checks beside the session's reward time; nothing sets another value.
    public static int defaultValue;

    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isValid(Context context) {
        return isValidContext(context);
    }
}
