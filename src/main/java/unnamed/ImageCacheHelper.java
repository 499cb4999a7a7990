package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sets up the image loader's caches before a list of thumbnails starts loading.
 */
public abstract class ImageCacheHelper {
    public static void prepare(Context context) {
        if (ActivityUtils2.isActivityAlive(context)) {
            Glide.get(context);
        }
    }
}
