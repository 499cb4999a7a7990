package unnamed;

import android.graphics.Paint;
import android.os.Build;

/** Paint helpers shared by the sticker views. */
public final class PaintUtils {

    /** Drops any blend mode (or transfer mode before API 29), so the paint draws normally again. */
    public static void clearBlendMode(Paint paint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.setBlendMode(null);
        } else {
            paint.setXfermode(null);
        }
    }
}
