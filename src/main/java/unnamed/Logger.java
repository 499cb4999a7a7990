package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Objects;

/**
 * Shared logging and check helpers: tagged log lines, analytics events, null checks for
 * parameters and values, activity/context liveness checks and a few small view, colour, asset and
 * GL texture helpers. Subclasses (system-bar controllers, loader callbacks) override the instance
 * hooks below; the defaults do nothing.
 */
public abstract class Logger {
    /**
     * Application context, set by the application and the feature libraries during start-up.
     */
    public static Context appContext;
    public static Context context;

    public static final Iterable EMPTY_ITERABLE = Collections.emptyList();

    // Logs go out only while this is true.
    public static boolean enabled = true;

    private static Logger defaultLogger;

    // ── Logging ───────────────────────────────────────────────────────────────

    public static void log(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logMessage(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        if (enabled) Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    /**
     * Verbose line made of a label and a value, under the given tag.
     */
    public static void logV(String label, String value, String tag) {
        if (enabled) Log.v(tag, label + value);
    }

    /**
     * Logs whether a change is still pending.
     */
    public static void d(boolean pending) {
        debug("Logger", "pending change: " + pending);
    }

    /**
     * The shared logger that framework-style callers write through with a(tag, message).
     */
    public static synchronized Logger d() {
        if (defaultLogger == null) {
            defaultLogger = new Logger() {
            };
        }
        return defaultLogger;
    }

    public void a(String tag, String message) {
        debug(tag, message);
    }

    /**
     * Sends a parameterless analytics event.
     */
    public static void logEvent(String eventName) {
        Analytics.getInstance().logEventSafely(eventName, null);
    }

    // ── Null checks ───────────────────────────────────────────────────────────

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void k(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void o(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void n(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isSameThread(Thread first, Thread second) {
        return first == second;
    }

    /**
     * The failed outcome of a task, to be handed to a continuation.
     */
    public static Object failureOf(Throwable exception) {
        return new TaskFailure(exception);
    }

    public static final class TaskFailure {
        public final Throwable exception;

        public TaskFailure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /**
     * Describes a lambda object by the interface it implements.
     */
    public static String renderLambdaToString(Object lambda) {
        Class<?>[] interfaces = lambda.getClass().getInterfaces();
        return interfaces.length > 0 ? interfaces[0].getName() : lambda.getClass().getName();
    }

    /**
     * Runs the job (a Runnable, or a suspend block invoked with the scope as its receiver) on a
     * background thread and returns the thread that runs it.
     */
    public static Object launchAsync(Object scope, Object job) {
        Thread thread = new Thread(job instanceof Runnable ? (Runnable) job : () -> ((BiHandler) job).invoke(scope, null));
        thread.start();
        return thread;
    }

    // ── Activity and context checks ───────────────────────────────────────────

    /**
     * Activities count only while not finishing or destroyed. Any other non-null context is valid.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public static boolean isActivityValid(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityActive(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityUsable(Context context) {
        return isContextValid(context);
    }

    public static boolean isAlive(Context context) {
        return isContextValid(context);
    }

    public static boolean isContextActive(Context context) {
        return isContextValid(context);
    }

    public static boolean isValid(Context context) {
        return isContextValid(context);
    }

    public static boolean isValidActivity(Context context) {
        return isContextValid(context);
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }

    /**
     * True when the activity is gone or going, so work for it should stop.
     */
    public static boolean shouldFinish(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True when the app's details page in the system settings can be opened from this activity.
     */
    public static boolean canOpenAppSettings(Activity activity) {
        if (!isContextValid(activity)) return false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    /**
     * Uses the application context set at start-up.
     */
    public static boolean isNetworkAvailable() {
        Context context = appContext != null ? appContext : Logger.context;
        if (context == null) return false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ── Views ─────────────────────────────────────────────────────────────────

    public static void showSnackbar(Activity activity, View view, String message) {
        try {
            if (isContextValid(activity) && view != null && message != null && !message.isEmpty()) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void show(Activity activity, View view, String message) {
        showSnackbar(activity, view, message);
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    /**
     * The view's bounds in screen coordinates.
     */
    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Clears the shared picker state when a picker screen goes away.
     */
    public static void flush() {
        context = null;
    }

    public static void release() {
        flush();
    }

    // ── Assets and colours ────────────────────────────────────────────────────

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName)) {
            return new String(AppUtils.readAllBytes(input), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives a colour string a leading '#', e.g. "ff0000" becomes "#ff0000".
     */
    public static String normalizeHexColor(String color) {
        String trimmed = color.trim();
        return trimmed.startsWith("#") ? trimmed : "#" + trimmed;
    }

    public static int[] toColorArray(String[] colors) {
        int[] result = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = Color.parseColor(normalizeHexColor(colors[i]));
        }
        return result;
    }

    public static String[] toColorList(int[] colors) {
        return AppUtils.toColorStrings(colors);
    }

    public static String[] toHexStrings(int[] colors) {
        return AppUtils.toColorStrings(colors);
    }

    // ── GL textures ───────────────────────────────────────────────────────────

    /**
     * Uploads the bitmap into the given texture (a new one when the id is -1) and returns its id.
     * The bitmap is recycled afterwards when asked.
     */
    public static int loadTexture(Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        if (recycle) bitmap.recycle();
        return textures[0];
    }

    public static int uploadBitmap(Bitmap bitmap, int textureId, boolean recycle) {
        return loadTexture(bitmap, textureId, recycle);
    }

    // ── Hooks for subclasses ──────────────────────────────────────────────────

    public void hideBars() {
    }

    public void showBars() {
    }

    public boolean isLightStatusBar() {
        return false;
    }

    public void setLightStatusBar(boolean light) {
    }

    public void setLightNavigationBar(boolean light) {
    }

    /**
     * Called when a background load fails.
     */
    public void onFailed(Throwable throwable) {
    }
}
