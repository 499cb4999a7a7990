package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pools;

/**
 * Shared helpers of the library modules (context checks, links, logging, screen size, filter
 * texture coordinates, small object pools), and the base of a few module helpers.
 */
public class SegmentPool {
    // Texture coordinates of an unrotated, unflipped image: bottom-left, bottom-right, top-left,
    // top-right.
    public static final float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] TEXTURE_ROTATED_90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    public static final float[] TEXTURE_ROTATED_180 = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] TEXTURE_ROTATED_270 = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    public final int kind;

    public SegmentPool() {
        this(0);
    }

    public SegmentPool(int kind) {
        this.kind = kind;
    }

    public static boolean isUsable(Context context) {
        return AssetUtils.isValid(context);
    }

    public static boolean isValidContext(Context context) {
        return AssetUtils.isValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return AssetUtils.isValid(context);
    }

    public static boolean isActivityActive(Context context) {
        return AssetUtils.isValid(context);
    }

    /** A task's source is still worth writing to: present, and alive when it is a screen. */
    public static boolean isValid(Object source) {
        if (source instanceof Context) {
            return AssetUtils.isValid((Context) source);
        }
        return source != null;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens a link (an app's store page or web address) in whatever app handles it. */
    public static void openUrl(Activity activity, String url) {
        if (AssetUtils.isValid(activity)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    // The three names below record the screen size that picker grids divide among their columns.
    public static void init(Activity activity) {
        if (AssetUtils.isValid(activity)) {
            activity.getWindowManager().getDefaultDisplay().getSize(DisplayUtils.displaySize);
        }
    }

    public static void initActivity(Activity activity) {
        init(activity);
    }

    public static void configure(Activity activity) {
        init(activity);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void checkArgument(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }

    public static Bitmap loadBitmap(int drawableResId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), drawableResId);
    }

    /** Texture coordinates for an image turned by rotation and optionally mirrored. */
    public static float[] textureCoordsFor(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords;
        switch (rotation) {
            case ROTATION_90:
                coords = TEXTURE_ROTATED_90;
                break;
            case ROTATION_180:
                coords = TEXTURE_ROTATED_180;
                break;
            case ROTATION_270:
                coords = TEXTURE_ROTATED_270;
                break;
            default:
                coords = textureCoords;
        }
        coords = coords.clone();
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) {
                coords[i] = 1.0f - coords[i];
            }
            if (flipVertical) {
                coords[i + 1] = 1.0f - coords[i + 1];
            }
        }
        return coords;
    }

    /** A thread-safe pool of up to maxSize reusable objects; factory makes new ones. */
    public static Object create(int maxSize, Object factory) {
        return new Pools.SynchronizedPool<>(maxSize);
    }

    public static Object C(int maxSize, Object factory) {
        return create(maxSize, factory);
    }

    /** A used buffer segment goes back to the garbage collector; segments are not reused. */
    public static void recycle(Object segment) {
    }
}
