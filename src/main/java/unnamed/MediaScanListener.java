/*
 * Receives the media scanner's completion callback with the scanned path and content URI; the
 * handler only reads the share activity's tag.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ui.activity.ShareImgActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String tag = ShareImgActivity.TAG;
    }
}
