package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers of the font, gallery and stock-image modules: context checks before UI work, local file
 * urls, asset text and the download builders.
 */
public final class ContextUtils {
    private static final String TAG = "ContextUtils";

    /** False for a null context or an activity that is finishing or destroyed. */
    public static boolean isUsable(Context context) {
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
        return isUsable(context);
    }

    public static boolean isContextValid(Context context) {
        return isUsable(context);
    }

    public static boolean isValid(Context context) {
        return isUsable(context);
    }

    public static boolean isValidContext(Context context) {
        return isUsable(context);
    }

    public static boolean isActivityActive(Context context) {
        return isUsable(context);
    }

    public static boolean isActive(Context context) {
        return isUsable(context);
    }

    // Debug trace points of the modules; they only log.
    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void logCurrentLine() {
        Log.v(TAG, "trace");
    }

    public static void logDebug() {
        Log.v(TAG, "trace");
    }

    /** Sets up the shared download executors before the first font download. */
    public static void initialize() {
        DownloadCore.getInstance();
    }

    /** A local path as a file:// url (a path that has the scheme already stays as it is). */
    public static String toFileUrl(String path) {
        if (path == null || path.startsWith("file://")) {
            return path;
        }
        return "file://" + path;
    }

    public static String resolvePath(String path) {
        return toFileUrl(path);
    }

    public static String resolveFilePath(String path) {
        return toFileUrl(path);
    }

    /** Text of an asset file, or "" when it can't be read. */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Binary search in the first size entries of a sorted array; ~insertion point when absent. */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** Asks the activity to rebuild its options menu after a page change. */
    public static void notifyRefresh(Activity activity) {
        if (isUsable(activity)) {
            activity.invalidateOptionsMenu();
        }
    }

    // Download builders for url -> dirPath/fileName.
    public static ObFontDownloadRequestBuilder createDownloadRequest(String url, String dirPath, String fileName) {
        return new ObFontDownloadRequestBuilder(url, dirPath, fileName);
    }

    public static ObFontDownloadRequestBuilder createDownloadBuilder(String url, String dirPath, String fileName) {
        return new ObFontDownloadRequestBuilder(url, dirPath, fileName);
    }

    public static ContextWrapResult download(String url, String dirPath, String fileName) {
        return new ContextWrapResult(url, dirPath, fileName);
    }
}
