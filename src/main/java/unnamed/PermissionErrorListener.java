package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obimagecompression.ui.activity.ObImageCompressionActivity;

/**
 * Storage permission request errors of the image compression screen: the request simply fails,
 * so the error is only logged.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final ObImageCompressionActivity activity;

    public PermissionErrorListener(ObImageCompressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("ObImageCompression", "Permission request error: " + error);
    }
}
