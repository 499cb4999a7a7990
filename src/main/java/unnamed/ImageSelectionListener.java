/*
 * Turns a freshly picked list of image paths into ImageItems for the compressor's selection
 * screen. It first shows or reuses the activity's spinner dialog, then copies each image into a
 * temp folder in the app's files directory and records its size, type, date, pixel bounds and EXIF
 * orientation. The new items are merged into the activity's selection, which is capped at 11
 * entries, and a limit snackbar appears when items are dropped. The dialog is dismissed at the
 * end. As a dialog button listener, it finishes the activity on the positive button.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class ImageSelectionListener implements ListLoadedListener, DialogButtonListener {
    public final ObImageCompressorSelectedImageActivity activity;

    public ImageSelectionListener(ObImageCompressorSelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListLoaded(ArrayList list) {
        int obCompressorPleaseWait = Strings.ob_compressor_please_wait;
        Log.println(Log.INFO, "SelectImageActivity", "<<< openGallery >>> : showed -> ");

        try {
            // The dialog is created once and reused on later calls; an existing dialog only gets
            // its message refreshed and is shown again if hidden.
            if (ImageFileUtils.isContextValid(activity)) {
                if (activity.progressDialog == null) {
                    if (AppConfig.getInstance().useCustomDialogTheme) {
                        activity.progressDialog = new ProgressDialog(activity, Styles.ObCompressorProgressDialog);
                    } else {
                        activity.progressDialog = new ProgressDialog(activity);
                    }
                    activity.progressDialog.setMessage(activity.getString(obCompressorPleaseWait));
                    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    activity.progressDialog.setIndeterminate(true);
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                } else if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.setMessage(activity.getString(obCompressorPleaseWait));
                } else if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.setMessage(activity.getString(obCompressorPleaseWait));
                    activity.progressDialog.show();
                }

                activity.progressDialog.setOnShowListener(new DialogShowLogListener());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.println(Log.INFO, "SelectImageActivity", "<<< openGallery >>> : list -> " + list);
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        File inputImage;
        int i = 0;

        // An exception stops the loop, but items collected before it are still merged below.
        try {
            for (; i < list.size(); i++) {
                ImageItem item = new ImageItem();
                String imagePath = (String) list.get(i);
                // Content URIs are resolved to a file path only to get the file name and
                // extension; the copy itself still reads from the original URI.
                if (imagePath.startsWith("content://")) {
                    String uriImgPath = ImageFileUtils.getPathFromUri(activity, Uri.parse(imagePath));
                    inputImage = new File(uriImgPath);
                } else {
                    inputImage = new File(imagePath);
                }
                String apnTempDirNew = ImageFileUtils.externalStorageDir;
                File apnTempDirOld = new File(activity.getFilesDir().getAbsolutePath() + "/ImageCompression_Lib_temp");
                if (!apnTempDirOld.exists()) {
                    apnTempDirOld.mkdirs();
                }
                // The temp file is named by timestamp plus the source extension, so "photo.jpg"
                // becomes "<millis>.jpg". A name without a dot yields the whole name as the
                // extension, because lastIndexOf returns -1.
                String tempImgPath = apnTempDirOld.getAbsolutePath() + File.separator + System.currentTimeMillis() + "." + inputImage.getName().substring(inputImage.getName().lastIndexOf(".") + 1, inputImage.getName().length());
                // Only successfully copied images become items; a failed copy is skipped but still
                // logged.
                if (ImageFileUtils.copyContentUri(activity, imagePath.startsWith("content://") ? imagePath : FileUtils.toUriString(imagePath), ImageFileUtils.addFilePrefix(tempImgPath))) {
                    File file = new File(tempImgPath);
                    Log.println(Log.INFO, "SelectImageActivity", "<<< openGallery >>> :  -> " + file.length());
                    item.size = file.length();
                    item.path = item.filePath = item.originalPath = file.getAbsolutePath();
                    item.mimeType = "image/" + file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
                    item.extension = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
                    item.date = new Date(file.lastModified());

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding fills outWidth and outHeight without allocating the
                    // bitmap.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    item.width = options.outWidth;
                    item.height = options.outHeight;
                    androidx.exifinterface.media.ExifInterface imageCompressor = new androidx.exifinterface.media.ExifInterface(file);
                    // Orientation defaults to 0 when the file has no EXIF orientation tag.
                    item.orientation = imageCompressor.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 0);
                    imageItems.add(item);
                }
                Log.println(Log.INFO, "SelectImageActivity", "<<< openGallery >>> : size -> " + item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no selection list, nothing is merged, but the dialog is still dismissed.
        if (activity.selectedImages != null) {
            // More than 11 already selected: nothing is added and only the limit message is shown.
            if (activity.selectedImages.size() > 11) {
                activity.showSnackbar(String.format(activity.getString(Strings.ob_compressor_Image_limit), 10));
            } else if (activity.selectedImages.size() + imageItems.size() <= 11) {
                activity.addImagesToArray(imageItems);
            } else {
                ArrayList<ImageItem> splitList = new ArrayList<>();
                // Fills only the remaining slots in pick order. For example, 8 selected plus 5 new
                // gives 3 slots, so the first 3 are added. With exactly 11 selected, the slot
                // count is 0 and only the snackbar appears.
                int availableSlots = 11 - activity.selectedImages.size();

                for (int j = 0; j < availableSlots; j++) {
                    splitList.add(imageItems.get(j));
                }

                activity.addImagesToArray(splitList);
                activity.showSnackbar(String.format(activity.getString(Strings.ob_compressor_Image_limit), 10));
            }
        }

        Log.println(Log.INFO, "SelectImageActivity", "<<< openGallery >>> : hide -> ");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, int buttonType) {
        // Other buttons leave the screen open.
        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }
}
