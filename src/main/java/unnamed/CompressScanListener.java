package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs when the media store has picked up a compressed image, so galleries show it. */
public final class CompressScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSaveTask2 task;

    public CompressScanListener(ImageSaveTask2 task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ImageCompressDialog", "onScanCompleted: " + path + " -> " + uri);
    }
}
