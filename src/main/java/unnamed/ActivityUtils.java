package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Static helpers shared by the tool screens: whether an activity or context can still be used,
 * analytics events of the shape crop screens, the snackbar messages of the mockup list, the
 * adjustment values of the photo editor and a few shared no-op callbacks.
 */
public abstract class ActivityUtils {

    /** Adjustment values of the photo editor; 50 (100 for highlights, 0 for blur and vignette) is neutral. */
    public static int brightness = 50;
    public static int contrast = 50;
    public static int exposure = 50;
    public static int saturation = 50;
    public static int warmth = 50;
    public static int sharpness = 50;
    public static int highlights = 100;
    public static int tintIntensity = 50;
    public static int blur = 0;
    public static int vignette = 0;

    /** Analytics mode of the shape crop pattern list. */
    public static int analyticsMode = 0;

    /** Completion action of a subscriber that has nothing to do on completion. */
    public static final CompletionAction emptyAction = () -> {
    };

    /** Task of the finished and disposed future markers; it does nothing. */
    public static final Runnable emptyTask = () -> {
    };

    /** Error callback of a subscriber given none: the error is only logged. */
    public static final ResultCallback2 DEFAULT_ERROR_HANDLER =
            error -> Log.e("ActivityUtils", "Unhandled error: " + error);

    public static boolean isActivityValid(Context context) {
        return isValidContext(context);
    }

    public static boolean isAlive(Context context) {
        return isValidContext(context);
    }

    public static boolean isActivityActive(Context context) {
        return isValidContext(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isValidContext(context);
    }

    public static boolean isValidActivity(Context context) {
        return isValidContext(context);
    }

    public static boolean isContextActive(Context context) {
        return isValidContext(context);
    }

    /** A context can be used when it exists and, for an activity, is neither finishing nor destroyed. */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Version code of the app, sent with each API request. */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String hexAddress(Object instance) {
        return Integer.toHexString(System.identityHashCode(instance));
    }

    public static String getHexAddress(Object instance) {
        return hexAddress(instance);
    }

    /** A value made once, on first use, by initializer. */
    public static SynchronizedLazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer, null);
    }

    /**
     * Shape crop analytics: eventName with the menu or source it came from. host is the app's
     * shape crop callback; the event goes to the app's analytics either way.
     */
    public static void logEvent(String eventName, String clickFrom, Object host) {
        Bundle bundle = new Bundle();
        if (clickFrom != null && !clickFrom.isEmpty()) {
            bundle.putString("click_from", clickFrom);
        }
        Log.i("ActivityUtils", "logEvent: " + eventName + " " + bundle);
        EventLogger.getInstance().logEvent(bundle, eventName);
    }

    public static void logClick(String eventName, String clickFrom, Object host) {
        logEvent(eventName, clickFrom, host);
    }

    public static void trackEvent(String eventName, String clickFrom, Object host) {
        logEvent(eventName, clickFrom, host);
    }

    public static void logAnalyticsEvent(String eventName, String clickFrom, Object host) {
        logEvent(eventName, clickFrom, host);
    }

    /** A shape picked from the shape list: its id, file name, whether it is pro and the source. */
    public static void reportItemClick(String id, String name, int isFree, String source, Object host) {
        Bundle bundle = new Bundle();
        if (id != null && !id.isEmpty()) {
            bundle.putString("id", id);
        }
        if (name != null && !name.isEmpty()) {
            bundle.putString("name", name);
        }
        bundle.putString("is_pro", isFree == 0 ? "1" : "0");
        bundle.putString("click_from", source);
        EventLogger.getInstance().logEvent(bundle, "shape_click");
    }

    /** Shows msg in a snackbar on view, above anchor when there is one. */
    public static void showSnackbar(Context context, View view, View anchor, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }

    public static void showMessageInView(Context context, View view, View anchor, String msg) {
        showSnackbar(context, view, anchor, msg);
    }

    public static void showErrorMessage(Context context, View view, View anchor, String msg) {
        showSnackbar(context, view, anchor, msg);
    }

    public static void showError(Context context, View view, View anchor, String msg) {
        showSnackbar(context, view, anchor, msg);
    }

    /** Called when a picker screen comes back to the front. */
    public static void onResumed(Activity activity) {
        Log.i("ActivityUtils", "onResumed: " + activity.getClass().getSimpleName());
    }
}
