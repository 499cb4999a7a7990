package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shared static helpers (server settings filled by the Application, context checks, asset
 * reading, stream copies, bitmap scaling, result wrapping) and the common base of the small value
 * types that extend it.
 */
public abstract class AssetUtils {
    // Set in BusinessCardApplication.onCreate from the native server settings, before ApiEndpoints
    // is first read.
    public static String serviceName = "";
    public static String apiBaseUrl = "";
    public static String prefixUrl = "";
    public static String secondaryBaseUrl = "";
    public static String videoBucketName = "";
    public static String defaultLanguageCode = "en";

    public static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // The observable sources among the subclasses (SubscribeOnScheduler's upstream) deliver to the
    // observer in subscribeActual; one that overrides nothing completes at once, as an empty source.
    public final void subscribe(Observer observer) {
        subscribeActual(observer);
    }

    public void subscribeActual(Observer observer) {
        observer.onComplete();
    }

    /** True for a non-null context that is not a finishing or destroyed activity. */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActivityAlive(Context context) {
        return isValid(context);
    }

    public static boolean isActivityValid(Activity activity) {
        return isValid(activity);
    }

    public static boolean isAvailable(Context context) {
        return isValid(context);
    }

    public static boolean isContextReady(Context context) {
        return isValid(context);
    }

    public static boolean isContextUsable(Context context) {
        return isValid(context);
    }

    public static boolean isValidContext(Context context) {
        return isValid(context);
    }

    public static boolean isReady(Context context) {
        return isValid(context);
    }

    /** An ad is only shown over a live activity. */
    public static boolean canShowAd(Activity activity) {
        return isValid(activity);
    }

    public static boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reads a text file from the app's assets; null when it cannot be read. */
    public static String loadJsonFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAsset(Context context, String fileName) {
        return loadJsonFromAsset(context, fileName);
    }

    public static String readAssetFile(Context context, String fileName) {
        return loadJsonFromAsset(context, fileName);
    }

    public static String readAssetText(Context context, String fileName) {
        return loadJsonFromAsset(context, fileName);
    }

    public static String readTextAsset(Context context, String fileName) {
        return loadJsonFromAsset(context, fileName);
    }

    public static String readAssetString(Context context, String fileName) {
        return loadJsonFromAsset(context, fileName);
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        copyStream(in, out);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Draws a drawable into a bitmap of the given size (taken from the pool when it has one); a
     * bitmap drawable is used as it is. Null when the size is unknown.
     */
    public static BitmapResource toBitmapResource(BitmapSink pool, Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return new BitmapResource(pool, ((BitmapDrawable) drawable).getBitmap());
        }
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return new BitmapResource(pool, bitmap);
    }

    /** A failed result becomes the completed-exceptionally state; any other value stays as it is. */
    public static Object unwrapResult(Object result) {
        if (result instanceof Failure) {
            return new CompletedExceptionally(false, ((Failure) result).error);
        }
        return result;
    }

    /** The reverse of unwrapResult: a completed-exceptionally state becomes a failed result. */
    public static Object safeGetOrThrow(Object state) {
        if (state instanceof CompletedExceptionally) {
            return new Failure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    /** An exception nothing else handles goes to the thread's uncaught-exception handler. */
    public static void handleException(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        } else {
            exception.printStackTrace();
        }
    }

    public static void reportFailure(Object context, Throwable exception) {
        handleException(context, exception);
    }
}
