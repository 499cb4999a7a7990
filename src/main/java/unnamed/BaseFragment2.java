package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the editor's own fragments: the progress dialog and attached activity of
 * ProgressFragment2, the hosting BaseActivity, and saving a rendered bitmap.
 */
public class BaseFragment2 extends ProgressFragment2 {
    public static final String TAG = "BaseFragment2";

    public BaseActivity baseActivity;
    // Path of the last image saved for this fragment.
    public String fileImagePath;

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }

    public void hideDefaultProgressBar() {
        hideProgressBar_();
    }

    /** Called once a save started for this fragment has written its file; subclasses act on it. */
    public void onImageSaved(String path) {
    }

    /** Runs once the storage permission is granted (PermissionCallbackHandler case 3); subclasses load here. */
    public void loadContent() {
    }

    // Logged when the storage permission check of the fragment returns.
    public static void logPermissionResult() {
        Log.i(TAG, "onPermissionsChecked: ");
    }

    /** Asks the user to grant the permanently denied permission in the app's settings. */
    public static void showSettingsDialog(BaseFragment2 fragment) {
        if (AppUtils.isContextValid(fragment.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsClickListener(fragment, 1));
            builder.setNegativeButton("Cancel", null);
            builder.setCancelable(false);
            builder.show();
        }
    }

    /** The settings dialog's positive button: opens this app's details page (request code 123). */
    public static void onDialogCancelled(BaseFragment2 fragment) {
        try {
            if (AppUtils.isContextValid(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as "<name>.png" in the app's pictures folder; null when it cannot be
     * written.
     */
    public static String saveBitmap(BaseFragment2 fragment, Bitmap bitmap, String name) {
        Context context = fragment.activity;
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), BusinessCardApplication.ROOT_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
