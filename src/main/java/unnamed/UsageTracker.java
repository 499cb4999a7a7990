package unnamed;

import android.os.Bundle;

/**
 * Records which shapes of the shape crop module are used.
 */
public abstract class UsageTracker {
    /**
     * Sends a shape-use event with the shape's id, file name, whether it is free, and the app it
     * was used in.
     */
    public static void trackShapeUsage(String imgId, String fileName, Integer isFree, String appName, Object appId) {
        Bundle bundle = new Bundle();
        bundle.putString("img_id", imgId);
        bundle.putString("img_name", fileName);
        bundle.putString("is_free", String.valueOf(isFree));
        bundle.putString("app_name", appName);
        bundle.putString("app_id", String.valueOf(appId));
        Analytics.getInstance().logEventSafely("shape_used", bundle);
    }
}
