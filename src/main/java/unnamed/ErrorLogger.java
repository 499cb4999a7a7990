package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

/**
 * Shared helpers of the modules: readable texts and logs for request errors, analytics events of
 * the background remover, colour hex texts, seek bar floors, byte hashes and the indicator
 * coordinates. Subclasses visit text segments (visitSegment).
 */
public abstract class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    // Colours of the filter gradient seek bar, and the vignette from the centre to the edge.
    public static final int[] colorSeeds = {0xFF000000, 0xFFFFFFFF};
    public static final int gradientStart = Color.TRANSPARENT;
    public static final int gradientEnd = 0xFF000000;

    /** Called for each text segment the subclass visits. */
    public void visitSegment(String segment) {
    }

    // ---- request errors ----

    /** A message for the user that tells what kind of failure a request had. */
    public static String getErrorMessage(Throwable error) {
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "No internet connection. Please check your connection and try again.";
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to respond. Please try again.";
        }
        if (error instanceof AuthFailureError) {
            return "Unable to authenticate with the server. Please try again.";
        }
        if (error instanceof ServerError) {
            return "The server is unable to respond right now. Please try again later.";
        }
        if (error instanceof ParseError) {
            return "Unable to read the server response. Please try again.";
        }
        if (error != null && error.getMessage() != null && !error.getMessage().isEmpty()) {
            return error.getMessage();
        }
        return "Something went wrong. Please try again.";
    }

    public static String describe(Throwable error) {
        return getErrorMessage(error);
    }

    public static String describeError(Throwable error) {
        return getErrorMessage(error);
    }

    public static String toErrorMessage(Throwable error) {
        return getErrorMessage(error);
    }

    public static String toUserMessage(Throwable error) {
        return getErrorMessage(error);
    }

    public static String toMessage(Throwable error) {
        return getErrorMessage(error);
    }

    public static String messageFor(Throwable error) {
        return getErrorMessage(error);
    }

    public static void log(Throwable error) {
        Log.e(TAG, getErrorMessage(error), error);
    }

    public static void logError(Throwable error) {
        log(error);
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void handleError(Throwable error) {
        log(error);
    }

    public static void reportError(Throwable error) {
        log(error);
    }

    // Trace points of the modules; they only log.
    public static void log() {
        Log.v(TAG, "trace");
    }

    public static void logError() {
        Log.v(TAG, "trace");
    }

    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void logEvent() {
        Log.v(TAG, "trace");
    }

    public static void logEmptyState() {
        Log.v(TAG, "empty state");
    }

    public static void logEmptyResult() {
        Log.v(TAG, "empty result");
    }

    // ---- background remover analytics ----

    public static void logEvent(String eventName, ActivityCallback callback) {
        Analytics.getInstance().logEventSafely(eventName, null);
    }

    public static void logEventWithValue(String eventName, String value, ActivityCallback callback) {
        Bundle bundle = null;
        // An empty value is left out: analytics refuses empty parameters.
        if (value != null && !value.isEmpty()) {
            bundle = new Bundle();
            bundle.putString("value", value);
        }
        Analytics.getInstance().logEventSafely(eventName, bundle);
    }

    // ---- screens ----

    public static boolean isContextValid(Context context) {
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
        return isContextValid(context);
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    public static void scrollToPosition(Context context, RecyclerView recyclerView, int position) {
        if (isContextValid(context) && recyclerView != null && position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    // ---- colour texts ----

    /** "#" before a hex colour that has none. */
    public static String toHexColor(String hex) {
        return hex.startsWith("#") ? hex : "#" + hex;
    }

    public static String toHexLabel(String hex) {
        return toHexColor(hex);
    }

    public static String toColorCode(String hex) {
        return toHexColor(hex);
    }

    public static String toColorHex(String hex) {
        return toHexColor(hex);
    }

    public static String formatHex(String hex) {
        return toHexColor(hex);
    }

    /** "#RRGGBB" of a hex colour, dropping an alpha byte ("#AARRGGBB"). */
    public static String normalizeKey(String hex) {
        String value = toHexColor(hex);
        return value.length() == 9 ? "#" + value.substring(3) : value;
    }

    /** True when the field holds a colour hex ("#" optional). */
    public static boolean isValidColor(TextView input) {
        if (input == null) {
            return false;
        }
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(toHexColor(text));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- seek bar floors ----

    /** Brush and eraser sizes start at 1. */
    public static int clampBrushSize(int progress) {
        return Math.max(progress, 1);
    }

    /** Brush opacity starts at 1. */
    public static int clampProgress(int progress) {
        return Math.max(progress, 1);
    }

    /** Brush offset starts at 0. */
    public static int normalizeOffset(int progress) {
        return Math.max(progress, 0);
    }

    // ---- bytes ----

    public static int hashBytes(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hash(byte[] data) {
        return hashBytes(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return data == null ? null : data.clone();
    }

    // ---- page indicator ----

    /** Centre of the indicator dot at position along the indicator's orientation. */
    public static int getCoordinate(StyleOptions options, int position) {
        if (options == null) {
            return 0;
        }
        int coordinate = options.getOrientation() == Orientation.HORIZONTAL ? options.offsetLeft : options.offsetTop;
        int radius = options.size;
        int stroke = options.lineWidth;
        for (int i = 0; i < options.itemCount; i++) {
            coordinate += radius + stroke / 2;
            if (i == position) {
                return coordinate;
            }
            coordinate += radius + options.spacing + stroke / 2;
        }
        return coordinate;
    }

    // ---- coroutines ----

    /** Checks a block before it is called with arity arguments; the blocks here take any. */
    public static void trace(int arity, Object block) {
    }

    /** Starts a block with a receiver value, cancellable, in the completion's context. */
    public static void startWithValue(BiHandler block, Object value, Continuation3 completion) {
        try {
            ScreenUtils.startCoroutine(AppUtils.interceptContinuation(AppUtils.createCoroutineWithValue(block, value, completion)), kotlin.Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(kotlin.ResultKt.createFailure(th));
            throw th;
        }
    }
}
