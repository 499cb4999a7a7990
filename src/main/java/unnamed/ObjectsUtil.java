package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Helpers of the image loader: hex digits and the shared hex buffer of a SHA-256 key, null-safe
 * equality, list snapshots and bitmap sizes.
 */
public final class ObjectsUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] CHARS = HEX_CHARS;
    public static final char[] chars = HEX_CHARS;
    // Two hex digits for each of the 32 digest bytes; callers lock on it while they fill it.
    public static final char[] SHA_256_CHARS = new char[64];

    private ObjectsUtil() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * A copy of the collection, to walk while the original may change.
     */
    public static ArrayList snapshot(Collection collection) {
        return new ArrayList(collection);
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    public static int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        return bitmap.getAllocationByteCount();
    }
}
