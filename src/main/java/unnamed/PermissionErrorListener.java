package unnamed;

import android.app.Activity;
import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/** Logs a Dexter request error of the screen that asked for the permissions. */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Activity activity;

    public PermissionErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Log.e(activity.getClass().getSimpleName(), "onError: dexter error: " + error);
    }
}
