package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shared helpers of the shape-crop and picker modules: whether a screen is still alive before UI
 * work, snackbars, bitmap sizes, and a few shared values.
 */
public final class ActivityAliveUtils {
    // Opacity last handed to a colour listener.
    public static int opacity;
    // Icon font, loaded once from the assets.
    public static Typeface materialIconTypeface;

    /** True for a context that is not an activity, or an activity not finishing or destroyed. */
    public static boolean isAlive(Context context) {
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
        return isAlive(context);
    }

    /** Scrolls the list so that the item at position shows. */
    public static void scrollToPosition(Context context, RecyclerView recyclerView, int position) {
        if (isAlive(context) && recyclerView != null && position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Bytes a bitmap of this size and config takes. */
    public static int computeByteSize(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.RGBA_F16) {
            bytesPerPixel = 8;
        } else {
            bytesPerPixel = 4;
        }
        return width * height * bytesPerPixel;
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        return bitmap.getAllocationByteCount();
    }

    /** A MediaStore content uri (content://media/...). */
    public static boolean isValid(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static SynchronizedLazy lazyOf(Function0 initializer) {
        return new SynchronizedLazy(initializer, null);
    }

    /** Shows a short message on the root layout, above the anchor view when there is one. */
    public static void showSnackbar(Activity activity, View rootLayout, View anchorView, String message) {
        if (!isAlive(activity) || rootLayout == null || message == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT);
        if (anchorView != null) {
            snackbar.setAnchorView(anchorView);
        }
        snackbar.show();
    }

    public static void showErrorSnackbar(Activity activity, View contentLayout, View errorView, String message) {
        showSnackbar(activity, contentLayout, errorView, message);
    }
}
