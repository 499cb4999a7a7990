package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.InputStream;

/**
 * Checks a file behind a uri through the activity's content resolver. Mode 2 asks whether the
 * file can be opened (it exists and may be read).
 */
public final class ActivityUriTask {
    public final int mode;
    public Activity activity;
    public Uri uri;

    public ActivityUriTask(int mode) {
        this.mode = mode;
    }

    public boolean check() {
        if (!AppUtils.isContextValid(activity) || uri == null) {
            return false;
        }
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            return stream != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
