/*
 * Logs each finished media scan: onScanCompleted writes "Scanned" plus the path at info priority
 * (4) under the tag of the ImageCompressDialog reached through the owning save task.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSaveTask2 owner;

    public ScanCompletedListener(ImageSaveTask2 imageSaveTask2) {
        this.owner = imageSaveTask2;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Log.println(4, ((ImageCompressDialog) this.owner.owner).tag, "Scanned " + path);
    }
}
