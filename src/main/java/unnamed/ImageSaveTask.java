package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class ImageSaveTask extends AsyncTask {
    /**
     * Chooses the flow: 0 is a temporary copy, 1 is a private save, and any other value is a
     * public gallery save; it is fixed per task instance.
     */
    public final int mode;
    /**
     * All three phases read and write this activity's fields. doInBackground reads imagePath and
     * tempDirPath off the main thread, while the main thread still owns them.
     */
    public final ObBgRemoverMainActivity activity;

    public ImageSaveTask(ObBgRemoverMainActivity obBgRemoverMainActivity, int i) {
        this.mode = i;
        this.activity = obBgRemoverMainActivity;
    }

    @Override
    public final void onPreExecute() {
        // Only mode 0 makes sure a progress dialog is visible; the other modes rely on whatever
        // the activity already shows.
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
                Dialog progressDialog = obBgRemoverMainActivity.progressDialog;
                // Nothing is shown when the activity has no dialog object yet, and a dialog that
                // is already visible is not re-shown.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    obBgRemoverMainActivity.showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                    return;
                }
                return;
            case 1:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                String tempPath = (String) result;
                super.onPostExecute(tempPath);
                // Reading the static field only touches the activity class
                int initTrigger = ObBgRemoverMainActivity.INITIAL_STATE;
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "onPostExecute: filePath " + tempPath);
                ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
                // A null or empty path means the temporary save failed. The dialog is hidden, the
                // no-connection text is shown, and the activity is closed instead of continuing.
                if (tempPath == null || tempPath.length() <= 0) {
                    obBgRemoverMainActivity.hideProgressDialog();
                    Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "input image path empty or null >>> ");
                    obBgRemoverMainActivity.showSnackbar(obBgRemoverMainActivity.getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText));
                    obBgRemoverMainActivity.finish();
                    return;
                }
                // Storing the temporary path first means the next save reads its extension from
                // this file.
                obBgRemoverMainActivity.imagePath = tempPath;
                Dialog progressDialog = obBgRemoverMainActivity.progressDialog;
                if (progressDialog != null && !progressDialog.isShowing()) {
                    obBgRemoverMainActivity.showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                }
                // The PNG check runs on the saved path, so the flag follows the temporary file's
                // extension.
                obBgRemoverMainActivity.compressImage(FileUtils2.toFile(tempPath), FileUtils2.isPngFile(tempPath), false);
                return;
            case 1:
                String filePath = (String) result;
                super.onPostExecute(filePath);
                int initTrigger2 = ObBgRemoverMainActivity.INITIAL_STATE;
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "onPostExecute: filePath " + filePath);
                ObBgRemoverMainActivity obBgRemoverMainActivity2 = this.activity;
                // On failure this branch resets the screen and keeps the activity open, unlike
                // mode 0. It does not hide the progress dialog.
                if (filePath == null || filePath.isEmpty()) {
                    Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "input image path empty or null >>> ");
                    obBgRemoverMainActivity2.showSnackbar(obBgRemoverMainActivity2.getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText));
                    obBgRemoverMainActivity2.resetToInitialState();
                    return;
                }
                obBgRemoverMainActivity2.finishAfterSave(filePath);
                return;
            default:
                String savedPath = (String) result;
                super.onPostExecute(savedPath);
                // No empty check here, so a failed public save hands "" straight to
                // finishAfterSave.
                this.activity.finishAfterSave(savedPath);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                final ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
                // Reading the static field only touches the activity class
                int initTrigger = ObBgRemoverMainActivity.INITIAL_STATE;
                // The path is captured as a string before the directory check and reused when
                // building the file name below.
                final String absolutePath = obBgRemoverMainActivity.tempDirPath.toString();
                obBgRemoverMainActivity.getStorageHelper().getClass();
                // The temp folder is created on demand so that saveBitmapToFile has an existing
                // parent directory.
                if (!StorageHelper.pathExists(absolutePath)) {
                    obBgRemoverMainActivity.getStorageHelper().getClass();
                    StorageHelper.createDirectory(obBgRemoverMainActivity.tempDirPath.toString());
                }
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: folderPath " + obBgRemoverMainActivity.tempDirPath);
                // The stamp is day, month, four-digit year, an underscore and 24-hour time, so
                // names change once per second. Two saves within the same second get the same
                // name.
                String format = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                // The name is temp_bg_removal_ plus the stamp. The extension is copied from the
                // current imagePath, even though the bytes are written with the PNG format.
                File file = new File(new StringBuilder(absolutePath).append(File.separator).append("temp_bg_removal_").append(format).append(".").append(FileUtils2.getFileExtension(obBgRemoverMainActivity.imagePath)).toString());
                String saveBitmapToFile = FileUtils2.saveBitmapToFile(obBgRemoverMainActivity, (Bitmap) params[0], file, Bitmap.CompressFormat.PNG);
                if (saveBitmapToFile != null && !saveBitmapToFile.startsWith("file://")) {
                    saveBitmapToFile = "file://".concat(saveBitmapToFile);
                }
                return saveBitmapToFile;
            case 1:
                ObBgRemoverMainActivity obBgRemoverMainActivity2 = this.activity;
                int initTrigger2 = ObBgRemoverMainActivity.INITIAL_STATE;
                // The private output lives under the storage helper's files directory in a
                // BgRemovalImage subfolder.
                String folderPath = obBgRemoverMainActivity2.getStorageHelper().getFilesDirPath().concat(File.separator).concat("BgRemovalImage");
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: folderPath " + folderPath);
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: timeStamp " + timeStamp);
                obBgRemoverMainActivity2.getStorageHelper().getClass();
                if (!StorageHelper.pathExists(folderPath)) {
                    obBgRemoverMainActivity2.getStorageHelper().getClass();
                    StorageHelper.createDirectory(folderPath);
                }
                // The name follows the same pattern as mode 0 but with a bg_removal_ prefix. Its
                // extension also comes from imagePath.
                String fileName = "bg_removal_".concat(timeStamp).concat(".").concat(FileUtils2.getFileExtension(obBgRemoverMainActivity2.imagePath));
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: fileName " + fileName);
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: folderPath " + folderPath);
                File outputFile = new File(folderPath.concat(File.separator).concat(fileName));
                Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground: folderPath ".concat(folderPath));
                String savedPath = FileUtils2.saveBitmapToFile(obBgRemoverMainActivity2, (Bitmap) params[0], outputFile, Bitmap.CompressFormat.PNG);
                if (savedPath != null && !savedPath.startsWith("file://")) {
                    savedPath = "file://".concat(savedPath);
                }
                return savedPath;
            default:
                ObBgRemoverMainActivity obBgRemoverMainActivity3 = this.activity;
                // The raw AsyncTask hands execute(bitmap) over as an Object[], not a Bitmap[].
                Bitmap[] bitmapArr = {(Bitmap) params[0]};
                int initTrigger3 = ObBgRemoverMainActivity.INITIAL_STATE;
                String string = obBgRemoverMainActivity3.getResources().getString(BgRemoverStringIds.app_name);
                BgRemoverLauncher.getInstance().getClass();
                BgRemoverLauncher.getInstance().getClass();
                // The gallery folder is the app name plus "_Bg_Remover", for example
                // "Demo_Bg_Remover". It falls back to "Ob_Bg_Remover" when the name resource is
                // empty.
                String folderName = (string == null || string.isEmpty()) ? "Ob".concat("_Bg_Remover") : string.concat("_Bg_Remover");
                new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                String saveTime = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                // With no app name the file base is "Ob_" plus the stamp. Otherwise the app name,
                // "_Bg_Remover_" and the stamp go to ListUtils.concat. ".png" is added later on
                // both storage paths.
                String imageName = (string == null || string.isEmpty()) ? StringUtils.concat("Ob_", saveTime) : ListUtils.concat(string, "_Bg_Remover_", saveTime);
                Logger.info("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doInBackground:fileName " + imageName);
                Bitmap bitmap = bitmapArr[0];
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                String documentsDir = FileUtils2.externalSdcardDocumentsDir;
                // An activity that is no longer usable gets "" back before any file or MediaStore
                // work begins.
                if (!ActivityUtils2.isActivityValid(obBgRemoverMainActivity3)) {
                    return "";
                }
                // Before Android 10 the file is written directly under the documents directory.
                // From Android 10 on, the image goes through MediaStore into Pictures instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    StringBuilder builder = new StringBuilder();
                    String dirPath = ListUtils.appendToString(new StringBuilder(), documentsDir, "/", folderName);
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        // mkdirs creates any missing parent folders too; its boolean result is not
                        // checked.
                        dir.mkdirs();
                    }
                    File imageFile = new File(ListUtils.appendToString(builder.append(dir.getAbsolutePath()), File.separator, imageName, ".png"));
                    imageFile.exists();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(imageFile);
                        // For PNG the quality argument is ignored, because the format is lossless.
                        bitmap.compress(compressFormat, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // The scan registers the new file so that gallery apps can list it. The
                        // absolute path is returned at once, without waiting for the scan
                        // callback.
                        MediaScannerConnection.scanFile(obBgRemoverMainActivity3, new String[]{imageFile.getAbsolutePath()}, null, new MediaScanListener2(5));
                        return imageFile.getAbsolutePath();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return "";
                    }
                }
                // This becomes a relative path such as "Pictures/Demo_Bg_Remover" on the chosen
                // volume.
                String relativePath = Environment.DIRECTORY_PICTURES + File.separator + folderName;
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", imageName + ".png");
                contentValues.put("relative_path", relativePath);
                contentValues.put("mime_type", "image/png");
                // getByteCount is the bitmap's in-memory pixel size, not the length of the
                // compressed PNG.
                contentValues.put("_size", Integer.valueOf(bitmap.getByteCount()));
                contentValues.put("width", Integer.valueOf(bitmap.getWidth()));
                contentValues.put("height", Integer.valueOf(bitmap.getHeight()));
                // A pending entry stays hidden from other apps until the flag is cleared after the
                // bytes are written.
                contentValues.put("is_pending", (Integer) 1);
                ContentResolver contentResolver = obBgRemoverMainActivity3.getContentResolver();
                // This MediaStore call exists only from Android 10, which the version check above
                // guarantees.
                Set externalVolumeNames = MediaStore.getExternalVolumeNames(obBgRemoverMainActivity3);
                if (externalVolumeNames == null || externalVolumeNames.isEmpty()) {
                    return "";
                }
                ArrayList arrayList = new ArrayList(externalVolumeNames);
                if (arrayList.size() <= 0) {
                    Log.i("pO", "saveFileInSDCard: context: NULL ");
                    return "";
                }
                // The order of preference is "external_primary", then "external", and otherwise
                // whichever name comes first from the set's iteration order.
                String volumeName = !arrayList.contains("external_primary") ? !arrayList.contains("external") ? (String) arrayList.get(0) : "external" : "external_primary";
                Uri contentUri = (volumeName == null || volumeName.isEmpty()) ? null : MediaStore.Images.Media.getContentUri(volumeName);
                Uri uri = null;
                if (contentResolver != null && contentUri != null) {
                    String authority = contentUri.getAuthority();
                    // A content URI without an authority stops the save before any row is
                    // inserted.
                    if (authority == null || authority.isEmpty()) {
                        return "";
                    }
                    // A null insert result skips the write. The method then falls through and
                    // returns "" at the end.
                    uri = contentResolver.insert(contentUri, contentValues);
                    if (uri != null) {
                        OutputStream openOutputStream = null;
                        try {
                            openOutputStream = contentResolver.openOutputStream(uri);
                            if (openOutputStream != null) {
                                bitmap.compress(compressFormat, 100, openOutputStream);
                                openOutputStream.flush();
                                openOutputStream.close();
                            } else {
                                Log.e("pO", "Error: outputStream NULL ");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (openOutputStream != null) {
                                try {
                                    openOutputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            // On a write error the half-created row is deleted so that no empty
                            // entry stays in the gallery.
                            contentResolver.delete(uri, null, null);
                            return "";
                        }
                    }
                }
                // The pending flag is cleared even when the stream was null, so such an entry is
                // still published.
                contentValues.clear();
                contentValues.put("is_pending", (Integer) 0);
                if (contentResolver != null && uri != null) {
                    contentResolver.update(uri, contentValues, null, null);
                }
                return uri != null ? uri.toString() : "";
        }
    }
}
