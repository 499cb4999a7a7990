package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obimagecompression.ui.activity.ObImageCompressionActivity;
import com.ui.activity.ShareImgActivity;

import java.util.List;

/**
 * Dexter storage-permission result of a screen that saves files; kind picks the screen held in
 * target. 0: the compression screen starts compressing. 1: the share screen moves the files of
 * the folder in path into the gallery.
 * A permanent denial opens the app's settings page with request code 123; the share screen asks
 * again when it comes back from there.
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final Object target;
    public final String path;
    public final int kind;

    public StoragePermissionListener(Object target) {
        this(target, null, 0);
    }

    public StoragePermissionListener(Object target, String path, int kind) {
        this.target = target;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Activity activity = (Activity) target;
        if (report.areAllPermissionsGranted()) {
            switch (kind) {
                case 0:
                    ObImageCompressionActivity compressionActivity = (ObImageCompressionActivity) target;
                    compressionActivity.new CompressTask().execute();
                    break;
                default:
                    ShareImgActivity shareImgActivity = (ShareImgActivity) target;
                    shareImgActivity.scanSavedFiles(StorageHelper.listFiles(path));
                    break;
            }
            return;
        }
        if (report.isAnyPermissionPermanentlyDenied() && AppUtils.isContextValid(activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No own rationale: Dexter goes straight on to the system prompt.
        token.continuePermissionRequest();
    }
}
