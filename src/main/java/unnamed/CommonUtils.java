package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Small shared helpers of the collage, picker and ad code. */
public final class CommonUtils {

    /** The field's text trimmed; empty for an empty or missing field. */
    public static String getText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static ArrayList<String> newArrayList(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * The picker can be handed a file-choose interceptor; this picker has no interception step,
     * so the interceptor is only passed back.
     */
    public static Parcelable handleInterceptor(Parcelable interceptor) {
        return interceptor;
    }

    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.i(tag, builder.toString());
    }

    public static String appendAndBuild(StringBuilder builder, String separator, String name) {
        builder.append(separator);
        builder.append(name);
        return builder.toString();
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Puts key=value into a new bundle stored in the intent under bundleKey. */
    public static void putBundleExtra(String key, String value, Intent intent, String bundleKey) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtra(bundleKey, bundle);
    }

    /** Size of the file in bytes; 0 when it does not exist. */
    public static long getFileSize(String path) {
        return path == null ? 0L : new File(path).length();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
