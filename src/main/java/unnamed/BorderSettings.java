package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The editor's current background border, colour and texture choices (shared statics that the
 * panels read to mark their selection), plus small helpers the panels share. Subclassed by
 * helpers that only want the static utilities.
 */
public abstract class BorderSettings {
    // Current border of the page background.
    public static boolean enabled = false;
    public static int borderSize = 5;
    public static Integer solidColor = 9999;
    public static GradientColor gradientColor = null;
    public static String texture = "";
    public static int textureType = 0;
    // Current choice of the colour, gradient and texture panels; 9999 means none.
    public static int currentColor = 9999;
    public static GradientColor currentGradient = null;
    public static String currentTextureUrl = "";
    public static int currentMode = 0;
    public static int currentStyle = 0;
    public static int currentType = 0;
    // Where the last custom texture came from (the picker's result code).
    public static int textureSource = 0;
    // While set, the panels do not send changes (the design is locked).
    public static boolean isLocked = false;

    public static SimpleCache cache;

    /** A channel value kept in 0..255. */
    public static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    public static int toBorderValue(int value) {
        return clamp(value);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void setRect(RectF rect, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
    }

    public static void setRect(RectF rect, int left, int top, int right, int bottom) {
        rect.set(left, top, right, bottom);
    }

    public static String readAssetFile(Activity activity, String fileName) {
        return AssetUtils.loadJsonFromAsset(activity, fileName);
    }

    public static Handler createHandler(Looper looper) {
        return ThreadHandlerHelper.createHandler(looper);
    }

    /** One video cache per process (50 MiB, least recently used evicted) in the app's cache dir. */
    public static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            Context app = context.getApplicationContext();
            cache = new SimpleCache(new File(app.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(52428800L),
                    new StandaloneDatabaseProvider(app));
        }
        return cache;
    }

    /** Implements a web view boundary interface by forwarding its calls to the handler. */
    public static Object castToBoundaryInterface(Class boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BorderSettings.class.getClassLoader(), new Class[]{boundaryInterface}, handler);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
