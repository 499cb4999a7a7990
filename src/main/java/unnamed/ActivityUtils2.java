package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Shared helpers of the feature libraries: context checks, snackbars, keyboard, screen metrics,
 * file urls and asset text, plus the debug trace hooks the libraries call (they only log while
 * debugging is on). Subclasses that clean certificate chains supply clean().
 */
public abstract class ActivityUtils2 {
    private static final String TAG = "ActivityUtils2";

    /** Turns the trace hooks' log lines on. */
    public static boolean debug = false;

    public static final long[] EMPTY_KEYS = new long[0];
    public static final Object[] EMPTY_VALUES = new Object[0];

    public static ActivityUtils2 instance;

    public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;

    /** The shared instance when one was set; the helpers themselves are static. */
    public static ActivityUtils2 getInstance() {
        trace();
        return instance;
    }

    // ---- context checks: a non-null context that is not a finishing or destroyed activity ----

    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActivityValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isAlive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValidContext(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isUsable(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isContextAlive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivityUsable(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivityActive(Context context) {
        return isActivityAlive(context);
    }

    // ---- messages ----

    /** Shows a short message on the given view, above the anchor view when there is one. */
    public static void showSnackbar(Activity activity, View view, View anchorView, String message) {
        if (!isActivityAlive(activity) || view == null || message == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        if (anchorView != null) {
            snackbar.setAnchorView(anchorView);
        }
        snackbar.show();
    }

    public static void showSnackBar(Activity activity, View view, View anchorView, String message) {
        showSnackbar(activity, view, anchorView, message);
    }

    public static void showErrorMessage(Activity activity, View view, View anchorView, String message) {
        showSnackbar(activity, view, anchorView, message);
    }

    public static void showErrorSnackbar(Activity activity, View view, View anchorView, String message) {
        showSnackbar(activity, view, anchorView, message);
    }

    // ---- screen, keyboard, links ----

    public static void hideKeyboard(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Screen width in pixels, 0 for an unusable context. */
    public static float getScreenWidth(Context context) {
        if (!isActivityAlive(context)) {
            return 0.0f;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Display density (pixels per dp), 0 for an unusable context. */
    public static float getDensity(Context context) {
        if (!isActivityAlive(context)) {
            return 0.0f;
        }
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDisplayDensity(Context context) {
        return getDensity(context);
    }

    /** Opens the link in a browser; a device without one is only logged. */
    public static void openUrl(Activity activity, String url) {
        if (!isActivityAlive(activity) || url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            logLinkOpened();
        } catch (Throwable th) {
            Log.e(TAG, "openUrl: " + th.getMessage());
        }
    }

    // ---- files ----

    /** A local path as a file:// url. */
    public static String toFileUri(String path) {
        return ContextUtils.toFileUrl(path);
    }

    /** Text of a bundled asset, "" when it can't be read. */
    public static String loadAssetJson(Context context, String fileName) {
        return ContextUtils.readAsset(context, fileName);
    }

    // ---- collections and errors used by the bundled library code ----

    /** Index of key in the first size sorted keys, or the bitwise complement of its insert point. */
    public static int binarySearch(long[] keys, int size, long key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** Errors a stream must not swallow are thrown on; others return to the caller's handler. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    // ---- debug trace hooks ----

    public static void trace() {
        if (debug) {
            Log.d(TAG, "trace");
        }
    }

    public static void log() {
        trace();
    }

    public static void logDebug() {
        trace();
    }

    public static void logDiagnostics() {
        trace();
    }

    public static void logCurrentState() {
        trace();
    }

    public static void logLinkOpened() {
        trace();
    }

    public static void reset() {
        trace();
    }

    public static void prepare() {
        trace();
    }

    public static void ensureInitialized() {
        trace();
    }

    public static void ensureReady() {
        trace();
    }

    public static void initialize() {
        trace();
    }
}
