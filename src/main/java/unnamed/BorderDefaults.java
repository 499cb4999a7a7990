package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Defaults and current values of the border and pattern options that the editor resets when a
 * design opens, plus small shared helpers.
 */
public final class BorderDefaults {
    // Background border as last applied.
    public static boolean borderEnabled = false;
    public static int borderSize = 5;
    public static Integer borderSolidColor = null;
    public static GradientColor borderGradientColor = null;
    public static String borderTexture = "";
    public static int borderTextureType = 0;
    public static int selectedBorderIndex = -1;
    // Text border as the editor resets it.
    public static boolean enabled = false;
    public static Integer customColor = null;
    public static int colorIndex = -1;
    public static int maxWidth = 9999;
    public static String label = "";
    public static int styleIndex = -1;
    // Pattern chosen in the pattern panel and its size step (1 to 5).
    public static String selectedPattern = "";
    public static int patternSize = 3;
    // Mode passed with a gradient applied as background (2 = gradient).
    public static int defaultBorder = 2;
    public static final Continuation3[] emptyContinuations = new Continuation3[0];

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
