package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of the image pickers started for a result: fetch starts the camera and returns the path
 * the photo is written to; handleResult hands the picked image(s) to callback. Subclasses that
 * pick from the gallery override handleResult.
 */
public class ActivityTask {
    public interface ErrorListener {
        void onError(String message);
    }

    public final Activity activity;
    public final int requestCode;
    public ListResultCallback callback;
    public ErrorListener errorListener;
    // Where the camera writes the photo; kept by the screen across the round trip.
    public String outputPath;
    public boolean shouldShowLoadingDialog = true;
    public boolean convertFile = true;
    public boolean generateMetadata = true;
    public boolean generateThumbnails = true;

    public ActivityTask(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Opens the camera on a new file in the app's pictures folder and returns that file's path.
     */
    public String fetch() throws ConfigException {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null || (!folder.exists() && !folder.mkdirs())) {
            throw new ConfigException("No folder to save the photo in");
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new ConfigException("No camera app found");
        }
        activity.startActivityForResult(intent, requestCode);
        outputPath = file.getAbsolutePath();
        return outputPath;
    }

    /** Hands the photo at outputPath to callback as one ImageItem. */
    public void handleResult(Intent data) {
        ArrayList<ImageItem> items = new ArrayList<>();
        File file = outputPath != null ? new File(outputPath) : null;
        if (file != null && file.exists() && file.length() > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(outputPath, bounds);
            ImageItem item = new ImageItem();
            item.originalPath = outputPath;
            item.path = item.filePath = outputPath;
            item.size = file.length();
            item.width = bounds.outWidth;
            item.height = bounds.outHeight;
            item.mimeType = "image/jpeg";
            items.add(item);
        } else if (errorListener != null) {
            errorListener.onError("The photo was not saved");
        }
        if (callback != null) {
            callback.onListReady(items);
        }
    }

    public void handleIntent(Intent data) {
        handleResult(data);
    }
}
