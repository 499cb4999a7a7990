/*
 * Runs one of ten save or processing jobs off the main thread for whichever screen created it,
 * chosen by an integer task type and carried out against an untyped owner object. Each AsyncTask
 * callback switches on the same type: onPreExecute shows that owner's progress UI, doInBackground
 * writes a bitmap or a batch of images to MediaStore or to files, and onPostExecute hides the
 * progress and hands the result back to the owner. The owner's fields are read and written
 * directly from both the worker thread and the main thread, so the owner is held for the whole
 * life of the task.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Raw, non-generic AsyncTask, so params arrive as Object[] and results as Object. Each branch
 * casts them to the types its owner expects, and a wrong pairing of owner and taskType fails with
 * ClassCastException at the first cast.
 */
public final class ImageSaveTask2 extends AsyncTask {
    /**
     * Selects the branch in all three callbacks and never changes after construction, so the pre,
     * background and post steps always agree on the owner type. Values 0 to 8 are handled
     * explicitly, and any other value falls to the frame-tool default.
     */
    public final int taskType;
    /**
     * Screen, view or dialog that the task reads its inputs from and delivers its results to. It
     * is cast to the class matching taskType each time it is used, and it is referenced strongly
     * until the task object is released.
     */
    public final Object owner;

    // 0 = BaseFragment2
    // 1 = PhotoFragment
    // 2 = ImageOverlayEditorFragment
    // 3 = ObCShapeMainActivity
    // 4 = ObCollageGrid_CollageActivity
    // 5 = DrawingView
    // 6 = ImageCompressDialog
    // 7 = ObImageCompressorFirstPreviewActivity
    // 8 = ObMockMainActivity
    // other = FrameToolFragment

    public ImageSaveTask2(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    /**
     * Runs on the main thread before doInBackground and only prepares progress UI, calling
     * super.onPreExecute in every branch. Types 4, 5 and 6 manage a ProgressDialog stored on the
     * owner. A null dialog is created as an indeterminate, non-cancelable spinner and shown. A
     * showing dialog only gets its message refreshed, and a hidden one is refreshed and shown
     * again, so repeated saves reuse one dialog instead of stacking new ones.
     */
    @Override
    public final void onPreExecute() {
        switch (taskType) {
            case 0:
                super.onPreExecute();
                ((BaseFragment2) owner)
                        .showDefaultProgressBarWithoutHide(R.string.please_wait);
                break;
            case 1:
                super.onPreExecute();
                ((PhotoFragment) owner)
                        .showDefaultProgressBarWithoutHide(R.string.please_wait);
                break;
            case 2:
                super.onPreExecute();
                ((ImageOverlayEditorFragment) owner)
                        .showDefaultProgressBarWithoutHide(R.string.please_wait);
                break;
            case 3:
                super.onPreExecute();
                ((ObCShapeMainActivity) owner)
                        .showProgressMessage(ShapeCropStrings.ob_cs_please_wait);
                break;
            case 4: {
                super.onPreExecute();
                ObCollageGrid_CollageActivity activity = (ObCollageGrid_CollageActivity) owner;
                // Any failure while building or showing the dialog is only printed, so the save
                // still proceeds without a visible spinner.
                try {
                    // The dialog is touched only when the activity passes Logger.isActivityValid.
                    // Otherwise the branch goes straight to invalidating the options menu.
                    if (Logger.isActivityValid(activity)) {
                        // The dialog lives on the activity and is reused across saves;
                        // onPostExecute dismisses it through the same field.
                        ProgressDialog dialog = activity.progressDialog;
                        if (dialog == null) {
                            activity.progressDialog = new ProgressDialog(activity,
                                    CollageStyles.ob_collage_grid_RoundedProgressDialog);
                            activity.progressDialog.setMessage(
                                    activity.getString(StringResIds.ob_collage_grid_please_wait));
                            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            activity.progressDialog.setIndeterminate(true);
                            activity.progressDialog.setCancelable(false);
                            activity.progressDialog.show();
                        } else if (dialog.isShowing()) {
                            activity.progressDialog.setMessage(
                                    activity.getString(StringResIds.ob_collage_grid_please_wait));
                        } else if (!activity.progressDialog.isShowing()) {
                            activity.progressDialog.setMessage(
                                    activity.getString(StringResIds.ob_collage_grid_please_wait));
                            activity.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Runs after the dialog handling whatever its outcome, so the options menu is
                // refreshed even when no dialog could be shown.
                activity.supportInvalidateOptionsMenu();
                break;
            }
            case 5: {
                super.onPreExecute();
                int message = StringRes.ob_drawing_please_wait;
                DrawingView drawingView = (DrawingView) owner;
                try {
                    // Uses the view's stored context rather than an activity. The style is taken
                    // from the DrawingConfig singleton only when the dialog is first created, so a
                    // later config change does not restyle an existing dialog.
                    if (ContextUtils.isValid(drawingView.context)) {
                        ProgressDialog dialog = drawingView.progressDialog;
                        if (dialog == null) {
                            if (DrawingConfig.getInstance().useRoundedDialog) {
                                drawingView.progressDialog = new ProgressDialog(drawingView.context,
                                        DrawingStyles.ObDrawing_RoundedProgressDialog);
                            } else {
                                drawingView.progressDialog = new ProgressDialog(drawingView.context,
                                        DrawingStyles.ObDrawing_AppCompatAlertDialogStyle);
                            }
                            drawingView.progressDialog.setMessage(drawingView.context.getString(message));
                            drawingView.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            drawingView.progressDialog.setIndeterminate(true);
                            drawingView.progressDialog.setCancelable(false);
                            drawingView.progressDialog.show();
                        } else if (dialog.isShowing()) {
                            drawingView.progressDialog.setMessage(drawingView.context.getString(message));
                        } else if (!drawingView.progressDialog.isShowing()) {
                            drawingView.progressDialog.setMessage(drawingView.context.getString(message));
                            drawingView.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                super.onPreExecute();
                // When no custom style is configured, the compress dialog falls back to the
                // default ProgressDialog theme rather than a named style.
                int message = ResourceIds.ob_compressor_compressing;
                ImageCompressDialog compressDialog = (ImageCompressDialog) owner;
                try {
                    if (ImageFileUtils.isContextValid(compressDialog.activity)) {
                        ProgressDialog dialog = compressDialog.progressDialog;
                        if (dialog == null) {
                            if (AppConfig.getInstance().useCustomDialogStyle) {
                                compressDialog.progressDialog = new ProgressDialog(compressDialog.activity,
                                        CompressorStyles.ObCompressorProgressDialog);
                            } else {
                                compressDialog.progressDialog = new ProgressDialog(compressDialog.activity);
                            }
                            compressDialog.progressDialog.setMessage(compressDialog.activity.getString(message));
                            compressDialog.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            compressDialog.progressDialog.setIndeterminate(true);
                            compressDialog.progressDialog.setCancelable(false);
                            compressDialog.progressDialog.show();
                        } else if (dialog.isShowing()) {
                            compressDialog.progressDialog.setMessage(compressDialog.activity.getString(message));
                        } else if (!compressDialog.progressDialog.isShowing()) {
                            compressDialog.progressDialog.setMessage(compressDialog.activity.getString(message));
                            compressDialog.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7:
                super.onPreExecute();
                ((ObImageCompressorFirstPreviewActivity) owner)
                        .showLoadingDialog(ResourceIds.ob_compressor_exporting);
                break;
            // No progress UI is shown for type 8 or the default, although onPostExecute hides a
            // progress bar for both.
            case 8:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Runs on a worker thread and returns the value passed to onPostExecute. Types 0 to 4, 8 and
     * the default return a saved path or content URI string. Types 5, 6 and 7 return null and
     * leave their results in the owner's fields instead. Those fields and lists are changed here
     * without synchronization.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap item;
        switch (taskType) {
            case 0:
                // Requires an actual Bitmap[] argument, as from execute(new Bitmap[]{bitmap}). A
                // single bitmap passed as execute(bitmap) arrives wrapped in an Object[], and this
                // cast then throws ClassCastException. Only the first element is saved.
                item = ((Bitmap[]) params)[0];

                BaseFragment2.getLogTag();
                // The pattern gives day, month, four-digit year, an underscore, then 24-hour
                // hours, minutes and seconds. Two saves within the same second therefore produce
                // the same name.
                String timestamp =
                        new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                                .format(new Date());
                // The file name is the app-wide saved-image prefix followed by the timestamp. The
                // helper's returned string becomes the task result that onPostExecute stores and
                // forwards.
                return BaseFragment2.saveBitmap(((BaseFragment2) owner),
                        item, new StringBuilder()
                                .append(BusinessCardApplication.PREFIX_SAVED_IMG)
                                .append(timestamp).toString());

            case 1:
                // The raw AsyncTask hands execute(bitmap) over as an Object[], not a Bitmap[].
                item = (Bitmap) params[0];

                PhotoFragment.getLogTag();
                String timestamp2 =
                        new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                                .format(new Date());
                // Same naming as type 0, but saved through PhotoFragment's own static helper.
                return PhotoFragment.saveBitmapToStorage(((PhotoFragment) owner),
                        item, new StringBuilder()
                                .append(BusinessCardApplication.PREFIX_SAVED_IMG)
                                .append(timestamp2).toString());

            case 2:
                item = (Bitmap) params[0];

                ImageOverlayEditorFragment.getLogTag();
                String timestamp3 =
                        new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                                .format(new Date());
                // Same naming again, but this helper is an instance method called on the fragment
                // itself.
                return ((ImageOverlayEditorFragment) owner).saveBitmap(
                        item, new StringBuilder()
                                .append(BusinessCardApplication.PREFIX_SAVED_IMG)
                                .append(timestamp3).toString());

            case 3: {
                // The raw AsyncTask hands execute(bitmap) over as an Object[], not a Bitmap[].
                Bitmap[] bitmaps = {(Bitmap) params[0]};

                String date =
                        new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                                .format(new Date());
                // A non-empty label from ShapeCropConfig selects a named public Pictures
                // subfolder. A null or empty label falls to the else branch and the fixed crop
                // directory.
                String label = ShapeCropConfig.getInstance().label;
                ObCShapeMainActivity activity = (ObCShapeMainActivity) owner;
                if (label != null && !ShapeCropConfig.getInstance().label.isEmpty()) {
                    item = bitmaps[0];
                    String folder = ShapeCropConfig.getInstance().label;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // On Android 10 and later the image is inserted through MediaStore into
                    // Pictures plus the folder name. Older versions write a file directly under
                    // PathResolver.rootPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // only the last path segment is used as the folder name
                        String separator = File.separator;
                        // Example: a label of a/b/c gives start 4 and folder c. A label ending in
                        // the separator, such as a/b/, leaves nothing after it, so the length test
                        // is 4 minus 4, which is not above zero, and the whole label is kept.
                        if (folder.contains(separator)) {
                            int start = folder.lastIndexOf(separator) + 1;
                            if (folder.length() - start > 0) {
                                folder = folder.substring(start);
                            }
                        }
                        // The row is created with is_pending set to 1, so other apps do not see
                        // the image while it is written. The flag is reset to 0 by the update
                        // after the bytes are written.
                        ContentValues values = new ContentValues();
                        values.put("_display_name", date + ".png");
                        values.put("relative_path",
                                Environment.DIRECTORY_PICTURES + separator + folder);
                        values.put("mime_type", "image/png");
                        // _size is filled from getByteCount, which is the bitmap's in-memory size,
                        // not the size of the compressed PNG.
                        values.put("_size", Integer.valueOf(item.getByteCount()));
                        values.put("width", Integer.valueOf(item.getWidth()));
                        values.put("height", Integer.valueOf(item.getHeight()));
                        values.put("is_pending", Integer.valueOf(1));
                        ContentResolver contentResolver = activity.getContentResolver();
                        // Targets only the primary external volume, unlike the collage branch,
                        // which chooses among the listed volumes.
                        Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                        Uri uri;
                        // If the resolver or collection URI is missing, or insert returns null,
                        // nothing is written and the task result is null.
                        if (contentResolver != null && contentUri != null) {
                            uri = contentResolver.insert(contentUri, values);
                            if (uri != null) {
                                try {
                                    OutputStream stream = contentResolver.openOutputStream(uri);
                                    if (stream != null) {
                                        // Quality 100 is passed, but PNG is lossless and ignores
                                        // the quality value.
                                        item.compress(format, 100, stream);
                                        stream.flush();
                                        stream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    contentResolver.delete(uri, null, null);
                                    return null;
                                }
                                values.clear();
                                // is_pending goes back to 0 even when no stream was returned,
                                // so a row can be published with no image data.
                                values.put("is_pending", Integer.valueOf(0));
                                contentResolver.update(uri, values, null, null);
                            }
                        } else {
                            uri = null;
                        }
                        // On this path a content URI string is returned, not a file path, and
                        // onPostExecute passes it on unchanged as crop_result.
                        return uri != null ? uri.toString() : null;
                    }
                    // Before Android 10 the full label, separators included, is used as the
                    // subfolder under PathResolver.rootPath, and mkdirs creates any missing
                    // parents.
                    File folderFile = new File(PathResolver.rootPath + "/" + folder);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }
                    File file = new File(folderFile.getAbsolutePath() + File.separator + date + ".png");
                    // An existing file with the same timestamp name, from a save in the same
                    // second, is removed first so the new image replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        item.compress(format, 100, stream);
                        stream.flush();
                        stream.close();
                        // The media scan runs asynchronously, and the path is returned without
                        // waiting for it to finish.
                        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null,
                                new MediaScanListener2(6));
                        return file.getAbsolutePath();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    item = bitmaps[0];
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // Without a label the image goes to ShapeCropConfig.cropDir on every Android
                    // version. The gallery is notified with a scan broadcast instead of
                    // MediaScannerConnection.
                    File folderFile = new File(ShapeCropConfig.cropDir);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }
                    File file = new File(folderFile.getAbsolutePath() + File.separator + date + ".png");
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        item.compress(format, 100, stream);
                        stream.flush();
                        stream.close();
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        activity.sendBroadcast(intent);
                        return file.getAbsolutePath();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when one of the file writes threw. onPostExecute still finishes the
                // activity with this null result.
                return null;
            }

            case 4: {
                // Same Bitmap[] requirement as type 0.
                item = ((Bitmap[]) params)[0];

                // Names use epoch milliseconds instead of a formatted date, so repeated saves get
                // distinct names unless two land in the same millisecond.
                String timestamp5 = System.currentTimeMillis() + "";
                String fileName = AdConfig.savedImagePrefix + timestamp5;
                ObCollageGrid_CollageActivity activity = (ObCollageGrid_CollageActivity) owner;
                String folder;
                // Example: rootFolder R and folderName F give R/F under Pictures on Android 10 and
                // later. A null or empty rootFolder uses ObCollageGrid, and folderName is then
                // ignored.
                if ((String) AdConfig.getInstance().rootFolder != null
                        && !((String) AdConfig.getInstance().rootFolder).isEmpty()) {
                    folder = ((String) AdConfig.getInstance().rootFolder).concat(File.separator)
                            .concat((String) AdConfig.getInstance().folderName);
                } else {
                    folder = "ObCollageGrid";
                }
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // When the activity is no longer valid nothing is saved, and the final
                // empty-string return is reached. onPostExecute treats that as a failure.
                if (Logger.isActivityValid(activity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (Logger.isActivityValid(activity)) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", fileName + ".png");
                            values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folder);
                            values.put("mime_type", "image/png");
                            values.put("_size", Integer.valueOf(item.getByteCount()));
                            values.put("width", Integer.valueOf(item.getWidth()));
                            values.put("height", Integer.valueOf(item.getHeight()));
                            values.put("is_pending", Integer.valueOf(1));
                            ContentResolver contentResolver = activity.getContentResolver();
                            // Prefers the external_primary volume. When it is not among the listed
                            // volumes, the first name in the set's iteration order is used, so a
                            // device that lists only a removable volume saves there. A null or
                            // empty set skips the save and ends with the empty string.
                            Set externalVolumeNames = MediaStore.getExternalVolumeNames(activity);
                            if (externalVolumeNames != null && !externalVolumeNames.isEmpty()) {
                                ArrayList volumeNames = new ArrayList<>(externalVolumeNames);
                                if (volumeNames.size() > 0) {
                                    String volumeName = "external_primary";
                                    if (!volumeNames.contains("external_primary")) {
                                        volumeName = (String) volumeNames.get(0);
                                    }
                                    Uri contentUri;
                                    if (volumeName != null && !volumeName.isEmpty()) {
                                        contentUri = MediaStore.Images.Media.getContentUri(volumeName);
                                    } else {
                                        contentUri = null;
                                    }
                                    Uri uri;
                                    if (contentResolver != null && contentUri != null) {
                                        String authority = contentUri.getAuthority();
                                        // When the collection URI has no authority, the branch
                                        // returns an empty string without inserting anything.
                                        // onPostExecute then shows the try-again snackbar.
                                        if (authority == null || authority.isEmpty()) {
                                            // device details are collected but not used
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("")
                                                    .append("\n1) Platform: Android")
                                                    .append("\n2) getDeviceModelName: ")
                                                    .append(Build.MODEL)
                                                    .append("\n3) getDeviceVendorName: ")
                                                    .append(Build.MANUFACTURER)
                                                    .append("\n4) getOSVersion: ")
                                                    .append(Build.VERSION.RELEASE)
                                                    .append("\n5) getResolution: ");
                                            WindowManager windowManager =
                                                    (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                                            Display display;
                                            display = windowManager.getDefaultDisplay();
                                            DisplayMetrics outMetrics = new DisplayMetrics();
                                            display.getMetrics(outMetrics);
                                            sb.append(outMetrics.widthPixels).append("x").
                                                    append(outMetrics.heightPixels)
                                                    .append("\n6) getCountry: ");

                                            String country;
                                            TelephonyManager tm =
                                                    (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                            // The network country ISO is tried first, then the
                                            // configured locale's country, and finally the literal
                                            // Other when both are blank.
                                            country = tm.getNetworkCountryIso();
                                            if (country == null || country.trim().length() == 0) {
                                                country = activity.getResources().getConfiguration().locale.getCountry();
                                                if (country == null || country.trim().length() == 0) {
                                                    country = "Other";
                                                }
                                            }
                                            sb.append(country);
                                            Locale.getDefault().getLanguage();
                                            TimeZone.getDefault().getID();
                                            int screenLayout = activity.getResources().getConfiguration().screenLayout;
                                            return "";
                                        }
                                        // A failing insert is caught and handled as a missing row,
                                        // so it does not crash the worker thread.
                                        try {
                                            uri = contentResolver.insert(contentUri, values);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                            uri = null;
                                        }
                                        if (uri != null) {
                                            try {
                                                OutputStream stream = contentResolver.openOutputStream(uri);
                                                if (stream != null) {
                                                    item.compress(format, 100, stream);
                                                    stream.flush();
                                                    stream.close();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                contentResolver.delete(uri, null, null);
                                                return "";
                                            }
                                        }
                                    } else {
                                        uri = null;
                                    }
                                    // is_pending is reset only through update on a non-null uri.
                                    // When the insert failed there is nothing to update, and the
                                    // method ends with the empty string.
                                    values.clear();
                                    values.put("is_pending", Integer.valueOf(0));
                                    if (contentResolver != null && uri != null) {
                                        contentResolver.update(uri, values, null, null);
                                    }
                                    if (uri != null) {
                                        return uri.toString();
                                    }
                                }
                            }
                        }
                    } else {
                        // Before Android 10 the file goes under FileUtils3.externalStorageDir with
                        // the full folder path, for example R/F, created with mkdirs.
                        File folderFile = new File(FileUtils3.externalStorageDir + "/" + folder);
                        if (!folderFile.exists()) {
                            folderFile.mkdirs();
                        }
                        File file = new File(folderFile.getAbsolutePath() + File.separator + fileName + ".png");
                        if (file.exists()) {
                            file.delete();
                        }
                        try {
                            FileOutputStream stream = new FileOutputStream(file);
                            item.compress(format, 100, stream);
                            stream.flush();
                            stream.close();
                            // The scan is started asynchronously, and the absolute path is
                            // returned at once.
                            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},
                                    null, new MediaScanListener2(7));
                            return file.getAbsolutePath();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Shared failure exit for the collage branch. An invalid activity, missing volumes
                // or a thrown file write all end here with the empty string.
                return "";
            }

            case 5: {
                // Type 5 ignores params and returns null. All its work is on the DrawingView's
                // path lists, temp canvas, overlay bitmap and shared pixelData field.
                DrawingView drawingView = (DrawingView) owner;
                if (drawingView.eraserPathList != null) {
                    ArrayList paths = drawingView.pathDrawingDataList;
                    // Needs both eraserPathList and pendingPathData to be non-null. Otherwise
                    // nothing changes here, and only the cleanup in onPostExecute runs.
                    if (paths != null && drawingView.pendingPathData != null) {
                        // collect the leading eraser paths
                        if (paths.size() > 0) {
                            // Example: with paths [eraser, eraser, pen, eraser] the loop collects
                            // the first two and stops at the pen, so the trailing eraser stays in
                            // the list.
                            for (DrawingPathData path : drawingView.pathDrawingDataList) {
                                if (path.isEraserOn()) {
                                    drawingView.pendingPathData.add(path);
                                    continue;
                                }
                                break;
                            }
                        }
                        // Removal happens in a separate loop because removing from
                        // pathDrawingDataList during the for-each above would throw
                        // ConcurrentModificationException.
                        if (drawingView.pendingPathData.size() > 0) {
                            for (DrawingPathData path : drawingView.pendingPathData) {
                                drawingView.pathDrawingDataList.remove(path);
                            }
                        }
                        // pendingPathData is emptied afterwards, so the next run starts with no
                        // leftover entries.
                        drawingView.pendingPathData.clear();
                        Canvas canvas = drawingView.tempCanvas;
                        if (canvas != null) {
                            // CLEAR mode ignores the color argument and sets every pixel of the
                            // temp canvas to transparent.
                            canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
                        }
                        if (drawingView.eraserPathList.size() > 0) {
                            // Every eraser path is applied to every non-eraser path except itself,
                            // so the work grows as eraser count times path count. Each pair does
                            // one setPixels, one drawPath and one getPixels.
                            for (DrawingPathData eraserPath : drawingView.eraserPathList) {
                                ArrayList currentPaths = drawingView.pathDrawingDataList;
                                if (currentPaths != null && currentPaths.size() > 0) {
                                    for (DrawingPathData path : drawingView.pathDrawingDataList) {
                                        // eraserPath != path is an identity check, so an eraser
                                        // object that is also in pathDrawingDataList is never
                                        // applied to itself.
                                        if (!path.isEraserOn() && eraserPath != path) {
                                            PixelData pixelData = path.getObDrawingPixelData();
                                            // The current path's snapshot is stored in the view's
                                            // shared pixelData field, and both the write and the
                                            // read-back below go through that field.
                                            drawingView.pixelData = pixelData;
                                            // The snapshot is written into the overlay bitmap only
                                            // when it has colors and a positive width and height,
                                            // so empty snapshots are never passed to setPixels.
                                            if (drawingView.overlayBitmap != null && pixelData != null
                                                    && pixelData.getColors() != null
                                                    && drawingView.pixelData.getWidth() > 0
                                                    && drawingView.pixelData.getHeight() > 0) {
                                                drawingView.overlayBitmap.setPixels(drawingView.pixelData.getColors(),
                                                        drawingView.pixelData.getOffset(),
                                                        drawingView.pixelData.getStride(),
                                                        drawingView.pixelData.getX(), drawingView.pixelData.getY(),
                                                        drawingView.pixelData.getWidth(),
                                                        drawingView.pixelData.getHeight());
                                            }
                                            Canvas pathCanvas = drawingView.tempCanvas;
                                            if (pathCanvas != null) {
                                                // The eraser stroke is drawn with the paint it
                                                // derives from the view's default paint, after the
                                                // snapshot is written and before it is read back.
                                                pathCanvas.drawPath(eraserPath.getOriginalPath(),
                                                        eraserPath.getObPaint(drawingView.defaultPaint));
                                            }
                                            if (drawingView.overlayBitmap != null) {
                                                PixelData currentPixelData = drawingView.pixelData;
                                                if (currentPixelData != null && currentPixelData.getColors() != null
                                                        && drawingView.pixelData.getWidth() > 0
                                                        && drawingView.pixelData.getHeight() > 0) {
                                                    // The read-back copies the same rectangle from the
                                                    // overlay bitmap into the same colors array, so the
                                                    // path's stored snapshot now holds whatever the
                                                    // overlay contains after the stroke was drawn.
                                                    drawingView.overlayBitmap.getPixels(drawingView.pixelData.getColors(),
                                                            drawingView.pixelData.getOffset(),
                                                            drawingView.pixelData.getStride(),
                                                            drawingView.pixelData.getX(), drawingView.pixelData.getY(),
                                                            drawingView.pixelData.getWidth(),
                                                            drawingView.pixelData.getHeight());
                                                }
                                            }
                                            Canvas clearCanvas = drawingView.tempCanvas;
                                            if (clearCanvas != null) {
                                                // The temp canvas is cleared after every pair, so
                                                // each pair starts with a transparent canvas.
                                                clearCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            case 6: {
                // Type 6 compresses a batch and returns null. Its results are two parallel lists
                // on the dialog: outputPaths holds one URI per processed image, and skippedImages
                // holds the matching skip or compress label at the same index.
                ImageCompressDialog dialog = (ImageCompressDialog) owner;
                // Both lists are replaced rather than cleared, so a rerun starts empty even if
                // another object still holds the old lists.
                dialog.outputPaths = new ArrayList<>();
                dialog.skippedImages = new ArrayList<>();
                // pendingItems receives every image whose file exists. It must already be
                // non-null, and it is appended to rather than reset.
                ArrayList selectedImages = dialog.pendingItems;
                if (selectedImages != null) {
                    ArrayList images = dialog.selectedImages;
                    // Needs at least two selected entries because index 0 is never processed. With
                    // a single entry nothing is done, and onPostExecute reports a missing path.
                    if (images != null && !images.isEmpty() && images.size() > 1) {
                        // the first entry is skipped
                        for (int index = 1; index < images.size(); index++) {
                            ImageItem image = (ImageItem) images.get(index);
                            if (image.path != null) {
                                File file = new File(image.path);
                                // Entries with a null path or a missing file are dropped silently,
                                // so outputPaths can end up shorter than the selection.
                                if (file.exists()) {
                                    selectedImages.add(image);
                                    // Every dot is removed, so .jpg becomes jpg. This value sets
                                    // the default output format and chooses the encoder below.
                                    String extension = image.getExtension().replace(".", "");
                                    String logTag = dialog.tag;
                                    Log.println(Log.INFO, logTag, "<<< doInBackground >>> :  -> " + extension);
                                    CompoundButton keepSizeToggle = dialog.keepSizeToggle;
                                    int height;
                                    int width;
                                    // Integer math rounds down: a 333 by 500 image at 50 percent
                                    // gives 16650 / 100 = 166 wide and 250 high. With the
                                    // keep-size toggle checked, the original size is kept whatever
                                    // the percentage.
                                    if (keepSizeToggle != null && keepSizeToggle.isChecked()) {
                                        height = image.height;
                                        width = image.width;
                                    } else {
                                        width = image.width * dialog.scalePercentage / 100;
                                        height = image.height * dialog.scalePercentage / 100;
                                    }
                                    Log.println(Log.INFO, logTag,
                                            "<<< doInBackground >>> : scale_percentage -> " + dialog.scalePercentage);
                                    Log.println(Log.INFO, logTag,
                                            "<<< doInBackground >>> :  old -> " + image.height + " " + image.width);
                                    Log.println(Log.INFO, logTag,
                                            "<<< doInBackground >>> :  new -> " + height + " " + width);
                                    // With defaultFormat set, the output format follows each
                                    // image's own extension, so a mixed batch keeps each file's
                                    // type.
                                    if (dialog.defaultFormat) {
                                        dialog.outputFormat = extension;
                                    }
                                    // An image that needs no change (same size, quality 100 and
                                    // the same format) is not re-encoded. Its original path goes
                                    // to outputPaths with the skip label.
                                    if (height == image.height && width == image.width && dialog.quality == 100
                                            && dialog.outputFormat.equals(extension)) {
                                        dialog.outputPaths.add(Uri.parse(image.path));
                                        dialog.skippedImages.add(dialog.activity.getResources()
                                                .getString(ResourceIds.ob_compressor_skip));
                                    } else {
                                        // rotate according to the EXIF orientation
                                        Matrix matrix = new Matrix();
                                        // Orientation 3 rotates 180 degrees, 6 rotates 90, 8
                                        // rotates 270, and any other value leaves the image
                                        // unrotated.
                                        int orientation = image.orientation;
                                        boolean rotated;
                                        if (orientation != 3) {
                                            if (orientation != 6) {
                                                if (orientation != 8) {
                                                    rotated = false;
                                                } else {
                                                    matrix.postRotate(270.0F);
                                                    rotated = true;
                                                }
                                            } else {
                                                matrix.postRotate(90.0F);
                                                rotated = true;
                                            }
                                        } else {
                                            matrix.postRotate(180.0F);
                                            rotated = true;
                                        }
                                        Log.println(Log.INFO, logTag,
                                                "<<< doInBackground >>> :  -> " + rotated + " , ori " + image.orientation);
                                        // decodeFile loads the full-resolution image into memory
                                        // before it is scaled.
                                        Bitmap source = BitmapFactory.decodeFile(file.getPath());
                                        Bitmap scaled;
                                        if (rotated) {
                                            // Scaling happens before rotation, so a 90 or 270
                                            // degree turn swaps the axes: a 400 by 300 target
                                            // comes out 300 wide and 400 high.
                                            Bitmap resized = Bitmap.createScaledBitmap(source, width, height, true);
                                            scaled = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(),
                                                    resized.getHeight(), matrix, true);
                                        } else {
                                            scaled = Bitmap.createScaledBitmap(source, width, height, true);
                                        }
                                        Log.println(Log.INFO, logTag,
                                                "<<< doInBackground >>> :  new -> " + scaled.getHeight() + " "
                                                + scaled.getWidth());
                                        String outputFormat = dialog.outputFormat;
                                        String filesDir = String.valueOf(dialog.activity.getFilesDir());
                                        String separator = File.separator;
                                        // Output goes to an app-private folder under getFilesDir,
                                        // named by the current millisecond count, a dot and the
                                        // output format.
                                        File outputDir = new File(filesDir + separator + dialog.outputFolder);
                                        File outputFile;
                                        // If the folder is missing and cannot be created,
                                        // outputFile stays null. Opening the stream then throws
                                        // inside the try, and the size check below lists the image
                                        // as skipped.
                                        if (!outputDir.exists() && !outputDir.mkdirs()) {
                                            outputFile = null;
                                        } else {
                                            String outputName = System.currentTimeMillis() + "." + outputFormat;
                                            outputFile = new File(outputDir.getPath() + separator + outputName);
                                        }
                                        try {
                                            FileOutputStream stream = new FileOutputStream(outputFile);
                                            // The encoder depends on the source extension, not on
                                            // outputFormat. A png source is written as WebP and
                                            // anything else as JPEG, both at the dialog's quality.
                                            if (extension.equalsIgnoreCase("png")) {
                                                scaled.compress(Bitmap.CompressFormat.WEBP, dialog.quality, stream);
                                            } else {
                                                scaled.compress(Bitmap.CompressFormat.JPEG, dialog.quality, stream);
                                            }
                                            stream.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        long originalSize = image.size;
                                        // The original is kept when the result is larger. A
                                        // 2,000,000 byte source whose output is 2,100,000 bytes is
                                        // listed as skipped with its original path, while a
                                        // 900,000 byte output is listed as compressed with the new
                                        // file.
                                        if (outputFile == null || outputFile.length() > originalSize) {
                                            dialog.outputPaths.add(Uri.parse(image.path));
                                            dialog.skippedImages.add(dialog.activity.getResources()
                                                    .getString(ResourceIds.ob_compressor_skip));
                                        } else {
                                            dialog.skippedImages.add(dialog.activity.getResources()
                                                    .getString(ResourceIds.ob_compressor_Compress));
                                            dialog.outputPaths.add(Uri.parse(String.valueOf(outputFile)));
                                            // Only compressed outputs are scanned, and the scan
                                            // listener is given this task.
                                            MediaScannerConnection.scanFile(dialog.activity.getApplicationContext(),
                                                    new String[]{String.valueOf(outputFile)}, null,
                                                    new CompressScanListener(this));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            case 7: {
                // Type 7 copies the preview activity's saved files to shared storage and rebuilds
                // finalPaths with one URI per existing source file, then returns null.
                ObImageCompressorFirstPreviewActivity activity = (ObImageCompressorFirstPreviewActivity) owner;
                ArrayList temp_Iamges = activity.savedFiles;
                ArrayList _uriList = activity.finalPaths;

                // finalPaths is cleared first so the rebuilt list does not keep entries from an
                // earlier export.
                if (_uriList != null && _uriList.size() > 0) {
                    activity.finalPaths.clear();
                }
                if (temp_Iamges != null && temp_Iamges.size() > 0
                        && activity.imageSaver != null) {
                    for (int i = 0; i < temp_Iamges.size(); i++) {
                        // Source files that no longer exist are skipped entirely and get no entry.
                        if (!((File) temp_Iamges.get(i)).exists()) {
                            continue;
                        }

                        Log.println(Log.INFO, activity.TAG,
                                "copyAllImages_tempIamges: " +
                                ((File) temp_Iamges.get(i)).getAbsolutePath());

                        ArrayList uriList = activity.finalPaths;
                        File sourceFile = (File) temp_Iamges.get(i);

                        String outputPath;
                        // The labeled block ends in one of two ways. A successful copy breaks out
                        // with outputPath set to the destination. A failed readiness check or an
                        // IOException falls through and uses the source's own path, so the file
                        // still adds one URI, pointing at the internal file.
                        copy:
                        {
                            if (sourceFile != null && sourceFile.exists() &&
                                AssetUtils.isReady(activity)) {
                                try {
                                    InputStream inputStream =
                                            activity.getContentResolver().openInputStream(Uri.fromFile(sourceFile));

                                    String absolutePath = sourceFile.getAbsolutePath();
                                    // Example: prefix P and source /x/y/123.jpg give P_123.jpg,
                                    // the prefix joined to the text after the last slash.
                                    String fileName = AppConfig.getInstance().fileNamePrefix + "_" +
                                                      absolutePath.substring(absolutePath.lastIndexOf('/') + 1);
                                    Log.println(Log.INFO, ImageFileUtils.logTag,
                                            "copyInternalToExternal: fileName1 : "
                                            + fileName);

                                    int sdkInt = Build.VERSION.SDK_INT;
                                    // On Android 10 and later only the prefix is passed to
                                    // makeDirectory as the folder. Earlier versions pass
                                    // folderName and the prefix joined by the separator.
                                    String folder = sdkInt >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_PICTURES
                                            : AppConfig.getInstance().folderName.concat(File.separator)
                                                    .concat(AppConfig.getInstance().fileNamePrefix);
                                    if (sdkInt >= Build.VERSION_CODES.Q) {
                                        // Android 10 or higher
                                        outputPath = ImageFileUtils.makeDirectory(activity,
                                                AppConfig.getInstance().fileNamePrefix, fileName);
                                    } else {
                                        outputPath = ImageFileUtils.makeDirectory(activity, folder, fileName);
                                    }

                                    OutputStream outputStream;
                                    // makeDirectory can return a content URI, which is opened
                                    // through the resolver and reported as is. It can also return
                                    // a directory path, in which case the file name is appended
                                    // and outputPath becomes the full file path.
                                    if (outputPath.startsWith("content://")) {
                                        outputStream = activity.getContentResolver()
                                                .openOutputStream(Uri.parse(outputPath));
                                    } else {
                                        File file = new File(outputPath + File.separator + fileName);
                                        outputStream = new FileOutputStream(file);
                                        outputPath = file.getAbsolutePath();
                                    }

                                    // When the input stream is null, the destination is opened but
                                    // nothing is copied, and its path still counts as the copy
                                    // result.
                                    if (inputStream != null) {
                                        AssetUtils.copyStream(inputStream, outputStream);
                                    }

                                    // Media Scan
                                    MediaScannerConnection.scanFile(activity,
                                            new String[]{outputPath},
                                            null,
                                            new MediaScanListener2(9));
                                    // Breaking out skips the fallback assignment, so the
                                    // destination path is added instead of the source.
                                    break copy;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            outputPath = sourceFile.getAbsolutePath();
                        }

                        // Adds to the list read in this iteration, which is the same finalPaths
                        // list cleared at the start.
                        uriList.add(Uri.parse(outputPath));
                    }
                }
                return null;
            }

            case 8:
                // The mockup save branches again on the activity's pendingAction.
                return saveImage((Bitmap[]) params);

            default:
                // Same Bitmap[] requirement as type 0. The frame is named with a fixed prefix plus
                // epoch milliseconds.
                item = ((Bitmap[]) params)[0];

                return FrameToolFragment.saveFrameBitmap(((FrameToolFragment) owner),
                        item, "Ad_Maker_Tool_Product_Frame_" + System.currentTimeMillis());
        }
    }

    /**
     * Saves the mockup bitmap according to pendingAction. Index 1 clears the fallback folder and
     * saves under the language folder, index 2 saves to the fallback root, and any other value
     * returns an empty string without saving.
     */
    private Object saveImage(Bitmap[] images) {
        Bitmap item = images[0];
        // Same second-resolution timestamp as the other branches. It names the file on the
        // language-folder path and is passed to saveBitmapToFile otherwise.
        String date = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                .format(new Date());
        ObMockMainActivity activity = (ObMockMainActivity) owner;

        // pendingAction is read here on the worker thread and again in onPostExecute, where it
        // chooses between sharing and saving the template.
        switch (activity.pendingAction) {
            case 1:
                String folderPath = AdState.getInstance().fallbackRoot;
                String tag = PathResolver.TAG;
                // clear the previous output folder
                if (folderPath != null && !folderPath.isEmpty()) {
                    File folderToDelete = new File(folderPath);
                    if (folderToDelete.exists()) {
                        if (folderToDelete.isDirectory()) {
                            String[] children = folderToDelete.list();
                            if (children != null && children.length > 0) {
                                for (String child : children) {
                                    Log.i(tag, "deleteFolder isChildDelete :- "
                                            + new File(folderToDelete, child).delete());
                                }
                            }
                        }
                        Log.i(tag, "deleteFolder isFolderDelete :- " + folderToDelete.delete());
                    }
                } else {
                    Log.i(tag, "deleteFolder folderPath :- " + folderPath);
                }
                // Without a language code, the bitmap is handed to saveBitmapToFile under
                // cacheRoot and that result is returned directly, skipping the rest of this
                // branch.
                if (AdState.getInstance().languageCode == null ||
                    AdState.getInstance().languageCode.isEmpty()) {
                    return ObMockMainActivity.saveBitmapToFile(
                            activity,
                            item, AdState.getInstance().cacheRoot, date);
                }

                String folder = AdState.getInstance().languageCode;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                String savedPath = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // only the last path segment is used as the folder name
                    String separator = File.separator;
                    // Same last-segment rule as the shape-crop branch: a/b/c becomes c, while a/b/
                    // is kept whole.
                    if (folder.contains(separator)) {
                        int start = folder.lastIndexOf(separator) + 1;
                        if (folder.length() - start > 0) {
                            folder = folder.substring(start);
                        }
                    }
                    ContentValues values = new ContentValues();
                    values.put("_display_name", date + ".png");
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + separator + folder);
                    values.put("mime_type", "image/png");
                    values.put("_size", Integer.valueOf(item.getByteCount()));
                    values.put("width", Integer.valueOf(item.getWidth()));
                    values.put("height", Integer.valueOf(item.getHeight()));
                    values.put("is_pending", Integer.valueOf(1));
                    ContentResolver contentResolver = activity.getContentResolver();
                    // This branch uses the generic external volume name rather than
                    // external_primary.
                    Uri contentUri = MediaStore.Images.Media.getContentUri("external");
                    Uri uri;
                    if (contentResolver != null && contentUri != null) {
                        uri = contentResolver.insert(contentUri, values);
                        if (uri != null) {
                            try {
                                OutputStream stream = contentResolver.openOutputStream(uri);
                                // A recycled bitmap cannot be compressed, so it is handled like a
                                // missing stream: the empty row is removed and the error logged.
                                if (stream != null && !item.isRecycled()) {
                                    item.compress(format, 100, stream);
                                    stream.flush();
                                    stream.close();
                                } else {
                                    contentResolver.delete(uri, null, null);
                                    uri = null;
                                    if (stream != null) {
                                        stream.close();
                                    }
                                    Log.e(tag, "Error: outputStream NULL ");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e(tag, "Error: " + e.getMessage());
                            }
                        }
                    } else {
                        uri = null;
                    }
                    // is_pending is cleared only for a row that still exists. After the recycled
                    // or missing-stream case, uri is null and savedPath stays null.
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    if (contentResolver != null && uri != null) {
                        contentResolver.update(uri, values, null, null);
                    }
                    if (uri != null) {
                        savedPath = uri.toString();
                    }
                } else {
                    // Before Android 10 the full language code is used as the folder name under
                    // PathResolver.rootPath.
                    File folderFile = new File(PathResolver.rootPath + "/" + folder);
                    if (!folderFile.exists()) {
                        Log.i(tag, "Making Folder ->" + folderFile.getName());
                        folderFile.mkdirs();
                    }
                    File file = new File(folderFile.getAbsolutePath() + File.separator + date + ".png");
                    if (file.exists()) {
                        // The delete is evaluated inside the log message, so it happens only
                        // because the message is built; removing this log line would also remove
                        // the delete.
                        Log.i("fileUtils", "Exists?? " + file.exists() + " && " + file.delete());
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        item.compress(format, 100, stream);
                        stream.flush();
                        stream.close();
                        Log.i(tag, "saveFileInSDCard: Saved: file path :- " + file.getAbsolutePath());
                        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null,
                                new MediaScanListener2(10));
                        savedPath = file.getAbsolutePath();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Log.e(tag, "Error: " + e.getMessage());
                        savedPath = null;
                    }
                }
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "End save Img");
                // null here means the save failed, and onPostExecute then does not record a new
                // path.
                return savedPath;

            case 2:
                // Index 2 saves under fallbackRoot, the same folder that index 1 deletes first.
                return ObMockMainActivity.saveBitmapToFile(
                        activity,
                        item, AdState.getInstance().fallbackRoot, date);
            case 0:
            default:
                // Index 0 and unknown actions return an empty string, which onPostExecute treats
                // like no saved image.
                return "";
        }
    }

    /**
     * Runs on the main thread with doInBackground's result. The string-returning types cast it to
     * String, and types 5 to 7 ignore it. Each branch hides the progress UI shown earlier; the
     * dialog-based branches dismiss only when the dialog exists.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                String finalRes = (String) result;
                super.onPostExecute(finalRes);
                // The fragment then hides its progress, stores the saved path in fileImagePath and
                // passes it to onImageSaved, so the field is already set when the callback runs.
                BaseFragment2.getLogTag();
                ((BaseFragment2) owner).hideDefaultProgressBar();
                ((BaseFragment2) owner).fileImagePath = finalRes;
                ((BaseFragment2) owner).onImageSaved(finalRes);
                break;

            case 1:
                String finalRes2 = (String) result;
                super.onPostExecute(finalRes2);
                // Same order for PhotoFragment, ending by opening the share screen with the path.
                PhotoFragment.getLogTag();
                ((PhotoFragment) owner).hideDefaultProgressBar();
                ((PhotoFragment) owner).fileImagePath = finalRes2;
                ((PhotoFragment) owner).openShareScreen(finalRes2);
                break;

            case 2:
                String finalRes3 = (String) result;
                super.onPostExecute(finalRes3);
                // Same order for the overlay editor, ending with openSharePage.
                ImageOverlayEditorFragment.getLogTag();
                ((ImageOverlayEditorFragment) owner).hideDefaultProgressBar();
                ((ImageOverlayEditorFragment) owner).fileImagePath = finalRes3;
                ((ImageOverlayEditorFragment) owner).openSharePage(finalRes3);
                break;

            case 3:
                String finalRes4 = (String) result;
                super.onPostExecute(finalRes4);

                // The saved and masked bitmaps are each returned to the shared pool only if they
                // are non-null and not recycled. This happens before the pool is trimmed and the
                // activity finishes.
                if (((ObCShapeMainActivity) owner).savedBitmap != null &&
                    !((ObCShapeMainActivity) owner).savedBitmap.isRecycled()) {
                    Wrapper.putBitmap(((ObCShapeMainActivity) owner).savedBitmap);
                }
                if (((ObCShapeMainActivity) owner).maskedBitmap != null &&
                    !((ObCShapeMainActivity) owner).maskedBitmap.isRecycled()) {
                    Wrapper.putBitmap(((ObCShapeMainActivity) owner).maskedBitmap);
                }
                // Trimming to size 0 asks the pool to drop everything it holds. The isLoggable
                // check guards only the debug line.
                BitmapPoolImpl bitmapPool = (BitmapPoolImpl) Wrapper.getBitmapPool().value;
                if (Log.isLoggable("cI", Log.DEBUG))
                    Log.d("cI", "clearMemory");
                bitmapPool.trimToSize(0);
                Wrapper.clearMemory();
                ((ObCShapeMainActivity) owner).dismissProgressDialog();

                // The saved path, which can be null, is returned under
                // "crop_result".
                Intent intent = new Intent();
                intent.putExtra("crop_result", finalRes4);
                ((ObCShapeMainActivity) owner).setResult(Activity.RESULT_OK, intent);
                ((ObCShapeMainActivity) owner).finish();
                break;

            case 4:
                String finalRes5 = (String) result;
                super.onPostExecute(finalRes5);

                // The dialog is dismissed here and again on the success path below. A second
                // dismiss on an already hidden dialog has no effect.
                if (((ObCollageGrid_CollageActivity) owner).progressDialog != null) {
                    ((ObCollageGrid_CollageActivity) owner).progressDialog.dismiss();
                }

                // The output size is read before the branch and forwarded with the path to the
                // final screen.
                float canvasWidth = ((ObCollageGrid_CollageActivity) owner).outputWidth;
                float canvasHeight = ((ObCollageGrid_CollageActivity) owner).outputHeight;

                // An inactive activity only logs. A null or empty path, which doInBackground
                // returns on every collage failure, shows the try-again snackbar.
                if (!((ObCollageGrid_CollageActivity) owner).isActive) {
                    Log.i(ObCollageGrid_CollageActivity.TAG,
                            "<<< goToFinalScreen >>> :  -> ");
                } else if (finalRes5 == null || finalRes5.length() == 0) {
                    String msg = ((ObCollageGrid_CollageActivity) owner).getString(
                            StringResIds.ob_collage_grid_plz_try_again);
                    ((ObCollageGrid_CollageActivity) owner).showSnackbar(msg);
                } else {
                    try {
                        if (((ObCollageGrid_CollageActivity) owner).progressDialog != null) {
                            ((ObCollageGrid_CollageActivity) owner).progressDialog.dismiss();
                        }

                        // The listener is re-read from AdConfig each time and cast to
                        // HomeToolsFragment for goToFinalScreen. Any other listener type throws
                        // here and ends in the catch, which shows the same try-again snackbar.
                        if (Logger.isActivityValid(((ObCollageGrid_CollageActivity) owner))) {
                            ((ObCollageGrid_CollageActivity) owner).collageGridListener =
                                    (CollageGridListener) AdConfig.getInstance().listener;
                            Log.i(ObCollageGrid_CollageActivity.TAG,
                                    "<<< goToFinalScreen >>> :  -> " +
                                    ((ObCollageGrid_CollageActivity) owner).collageGridListener);

                            // With no listener configured, the save completes with no navigation
                            // and no message.
                            if (((ObCollageGrid_CollageActivity) owner).collageGridListener != null) {
                                int ori = ((ObCollageGrid_CollageActivity) owner)
                                        .getResources().getConfiguration().orientation;
                                ((HomeToolsFragment) ((ObCollageGrid_CollageActivity) owner)
                                        .collageGridListener)
                                        .goToFinalScreen(finalRes5, canvasWidth, canvasHeight);
                            }
                        } else {
                            Log.i(ObCollageGrid_CollageActivity.TAG,
                                    "<<< goToFinalScreen >>> : not valid ctx");
                        }
                    } catch (Throwable e) {
                        String msg = ((ObCollageGrid_CollageActivity) owner).getString(
                                StringResIds.ob_collage_grid_plz_try_again);
                        ((ObCollageGrid_CollageActivity) owner).showSnackbar(msg);
                        e.printStackTrace();
                    }
                }
                break;

            case 5:
                super.onPostExecute((Void) result);
                // Clearing eraserPathList after the background pass means the next run processes
                // only newly added eraser strokes. Drawing is re-enabled only after the dialog is
                // dismissed.
                if (((DrawingView) owner).eraserPathList != null) {
                    ((DrawingView) owner).eraserPathList.clear();
                }
                if (((DrawingView) owner).progressDialog != null) {
                    ((DrawingView) owner).progressDialog.dismiss();
                }
                ((DrawingView) owner).drawingEnabled = true;
                break;

            case 6:
                // hasError is set to true next and cleared only when the output count matches, so
                // every other outcome, including cancellation, leaves it set.
                super.onPostExecute((Void) result);
                if (((ImageCompressDialog) owner).progressDialog != null) {
                    ((ImageCompressDialog) owner).progressDialog.dismiss();
                }
                ((ImageCompressDialog) owner).hasError = true;

                // A cancelled dialog gets no message and no navigation at all.
                if (!((ImageCompressDialog) owner).cancelled) {
                    if (((ImageCompressDialog) owner).outputPaths != null &&
                        !((ImageCompressDialog) owner).outputPaths.isEmpty() &&
                        ((ImageCompressDialog) owner).pendingItems != null &&
                        !((ImageCompressDialog) owner).pendingItems.isEmpty()) {

                        // Success needs outputPaths to be exactly one shorter than pendingItems.
                        // For example, 4 pending items with 3 outputs proceeds, while 3 outputs
                        // against 3 pending items shows the compress error.
                        if (((ImageCompressDialog) owner).outputPaths.size() !=
                            ((ImageCompressDialog) owner).pendingItems.size() - 1) {
                            ((ImageCompressDialog) owner)
                                    .showSnackbar(ResourceIds.ob_compressor_error_compress);
                        } else {

                            ((ImageCompressDialog) owner).hasError = false;

                            if (((ImageCompressDialog) owner).outputPaths.size() == 0) {
                                ((ImageCompressDialog) owner)
                                        .showSnackbar(
                                                ResourceIds
                                                        .ob_compressor_Path_Not_Exist);
                            } else {
                                Log.println(Log.INFO,
                                        ((ImageCompressDialog) owner).tag,
                                        "<<< onPostExecute >>> : finalOutputPathList -> "
                                        + ((ImageCompressDialog) owner).outputPaths.toString());
                                Log.println(Log.INFO,
                                        ((ImageCompressDialog) owner).tag,
                                        "<<< onPostExecute >>> : skip_compress -> "
                                        + ((ImageCompressDialog) owner).skippedImages.toString());
                                Log.println(Log.INFO,
                                        ((ImageCompressDialog) owner).tag,
                                        "<<< onPostExecute >>> : copyOfSelectedImageList -> "
                                        + ((ImageCompressDialog) owner).pendingItems);
                                Log.println(Log.INFO,
                                        ((ImageCompressDialog) owner).tag,
                                        "<<< onPostExecute >>> : copyOfSelectedImageList-> "
                                        + ((ImageCompressDialog) owner).pendingItems);
                                Log.println(Log.INFO,
                                        ((ImageCompressDialog) owner).tag,
                                        "<<< onPostExecute >>> : total_Size -> "
                                        + ((ImageCompressDialog) owner).totalSize);

                                // The preview receives the output URIs, the parallel skip labels,
                                // the pending items and the total size. It is started for result
                                // with request code 1, and then the dialog dismisses itself.
                                Intent previewIntent = new Intent(((ImageCompressDialog) owner).activity,
                                        ObImageCompressorFirstPreviewActivity.class);
                                previewIntent.putExtra("temp_outPut_path",
                                        ((ImageCompressDialog) owner).outputPaths);
                                previewIntent.putExtra("Skipp_compress",
                                        ((ImageCompressDialog) owner).skippedImages);
                                previewIntent.putExtra("main_image_data",
                                        ((ImageCompressDialog) owner).pendingItems);
                                previewIntent.putExtra("total_Size",
                                        ((ImageCompressDialog) owner).totalSize);
                                ((ImageCompressDialog) owner).activity.startActivityForResult(
                                        previewIntent, 1);
                                ((ImageCompressDialog) owner).dismiss();
                            }
                        }
                    } else {
                        ((ImageCompressDialog) owner)
                                .showSnackbar(ResourceIds.ob_compressor_Path_Not_Exist);
                    }
                }
                break;

            case 7:
                // pendingDialog is set to true before the pause check, so if the activity is
                // paused the flag stays true and proceedAfterSave is not called here.
                super.onPostExecute((Void) result);

                ((ObImageCompressorFirstPreviewActivity) owner).pendingDialog = true;
                if (((ObImageCompressorFirstPreviewActivity) owner).progressDialog != null) {
                    ((ObImageCompressorFirstPreviewActivity) owner).progressDialog.dismiss();
                }

                // Only an activity that is not paused clears the flag and proceeds now.
                if (!((ObImageCompressorFirstPreviewActivity) owner).isPaused) {
                    ((ObImageCompressorFirstPreviewActivity) owner).pendingDialog = false;
                    ((ObImageCompressorFirstPreviewActivity) owner).proceedAfterSave();
                }
                break;

            case 8:
                String finalRes6 = (String) result;
                super.onPostExecute(finalRes6);

                ((ObMockMainActivity) owner).hideProgressBar();

                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "Image saved at:" + finalRes6);
                String imagePath = null;
                if (finalRes6 != null && !finalRes6.isEmpty()) {
                    if (finalRes6.contains("content://")) {
                        imagePath = finalRes6;
                    } else {
                        imagePath = PathResolver.resolvePath(finalRes6);
                    }
                    FilterParams.getDefaultInstance().name = imagePath;
                }

                // Nothing in this block runs for an inactive activity, but the bitmap release
                // after it still does.
                if (ActivityUtils.isActivityActive(((ObMockMainActivity) owner))) {
                    // pendingAction 2 shares the saved image; any other value builds the mockup
                    // template JSON.
                    if (((ObMockMainActivity) owner).pendingAction == 2) {
                        // The path is re-read from FilterParams, so after a save that returned
                        // nothing it holds the value from an earlier save rather than null.
                        imagePath = FilterParams.getDefaultInstance().name;

                        if (ActivityUtils.isActivityActive(((ObMockMainActivity) owner))) {
                            // Content URIs are checked for existence before sharing, and file
                            // paths take the FileProvider route below.
                            if (imagePath != null && imagePath.startsWith("content://")) {
                                Uri shareUri = Uri.parse(imagePath);
                                Log.i(PathResolver.TAG, "isFileExists() ->" + shareUri);
                                boolean exists;
                                if (shareUri != null && shareUri.toString() != null
                                        && shareUri.toString().length() != 0) {
                                    // The existence check receives the activity and the URI
                                    // through a GenericHolder. An empty URI string counts as
                                    // missing without calling it.
                                    GenericHolder genericHolder = new GenericHolder(2);
                                    genericHolder.first = ((ObMockMainActivity) owner);
                                    genericHolder.second = shareUri;
                                    exists = genericHolder.exists();
                                } else {
                                    exists = false;
                                }
                                if (exists) {
                                    try {
                                        Log.i("Yk", "saveFileInSDCard: shareUri: "
                                                + shareUri.toString());
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        // setFlags replaces any earlier flags with
                                        // FLAG_ACTIVITY_NEW_TASK, and the same flags are passed to
                                        // resolveActivityInfo below.
                                        sharingIntent.setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                                        sharingIntent.setType("image/*");
                                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                                String.format(
                                                        ((ObMockMainActivity) owner).getString(
                                                                ResourceIds2.share_email_body),
                                                        ((ObMockMainActivity) owner).getString(
                                                                ResourceIds2.app_name)) +
                                                " http://play.google.com/store/apps/details?id=" +
                                                ((ObMockMainActivity) owner)
                                                        .getPackageName());
                                        // The chooser starts only if some activity resolves and is
                                        // exported; otherwise a no-app toast is shown. Any
                                        // exception while building or starting the chooser is only
                                        // printed.
                                        ActivityInfo resInfo = sharingIntent.resolveActivityInfo(
                                                ((ObMockMainActivity) owner).getPackageManager(),
                                                sharingIntent.getFlags());
                                        if ((resInfo != null) && resInfo.exported) {
                                            ((ObMockMainActivity) owner).startActivity(
                                                    Intent.createChooser(sharingIntent,
                                                            "Share via"));
                                        } else {
                                            Toast.makeText(
                                                    ((ObMockMainActivity) owner),
                                                    ResourceIds2.err_no_app_found,
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(((ObMockMainActivity) owner),
                                            ResourceIds2.err_no_img,
                                            Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A non-content value is resolved again before the file check.
                                imagePath = PathResolver.resolvePath(imagePath);

                                if (imagePath != null) {
                                    Log.i(PathResolver.TAG, "isFileExists() ->".concat(imagePath));
                                }
                                if (imagePath != null && imagePath.length() != 0 &&
                                    new File(imagePath.replace("file://", "")).exists()) {
                                    try {
                                        // The authority is the package name plus .provider, and
                                        // getUriForFile throws if no such FileProvider is
                                        // declared. The added read grant lets the receiving app
                                        // open the URI.
                                        Uri shareUri = FileProvider.getUriForFile(
                                                ((ObMockMainActivity) owner),
                                                ((ObMockMainActivity) owner).getPackageName()
                                                + ".provider",
                                                new File(imagePath.replace("file://", "")
                                                        .trim()));
                                        Log.i("Yk", "saveFileInSDCard: shareUri: "
                                                + shareUri.toString());
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                                        sharingIntent.addFlags(
                                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        sharingIntent.setType("image/*");
                                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                                String.format(
                                                        ((ObMockMainActivity) owner).getString(
                                                                ResourceIds2.share_email_body),
                                                        ((ObMockMainActivity) owner).getString(
                                                                ResourceIds2.app_name))
                                                + " http://play.google.com/store/apps/details?id=" +
                                                ((ObMockMainActivity) owner)
                                                        .getPackageName());
                                        ActivityInfo resInfo = sharingIntent.resolveActivityInfo(
                                                ((ObMockMainActivity) owner).getPackageManager(),
                                                sharingIntent.getFlags());
                                        if ((resInfo != null) && resInfo.exported) {
                                            ((ObMockMainActivity) owner).startActivity(
                                                    Intent.createChooser(sharingIntent,
                                                            "Share via"));
                                        } else {
                                            Toast.makeText(
                                                    ((ObMockMainActivity) owner),
                                                    ResourceIds2.err_no_app_found,
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(((ObMockMainActivity) owner),
                                            ResourceIds2.err_no_img,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else {
                        // The template branch reads values from the shared default FilterParams
                        // instance: three image paths, the canvas size, and the sticker's
                        // placement values.
                        String framePath = FilterParams.getDefaultInstance().thumbnailPath;
                        String templatePath = FilterParams.getDefaultInstance().name;
                        String samplePath = FilterParams.getDefaultInstance().id;

                        ((ObMockMainActivity) owner).templateName = templatePath;

                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                                "saveJson: framePath : " + framePath);
                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                                "saveJson: templatePath : " + templatePath);
                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                                "saveJson: samplePath : " + samplePath);

                        // As the setters below show, contrastMin and contrastMax set the mockup
                        // width and height, startHue and startSaturation the sticker skew, midHue
                        // its angle, brightnessMin and brightnessMax its size, rangeHue and
                        // rangeSaturation its position, and vignetteMin its scale type.
                        int width = FilterParams.getDefaultInstance().contrastMin;
                        int height = FilterParams.getDefaultInstance().contrastMax;

                        int x = FilterParams.getDefaultInstance().startHue;
                        int y = FilterParams.getDefaultInstance().startSaturation;
                        int angle = FilterParams.getDefaultInstance().midHue;
                        int stickWidth = FilterParams.getDefaultInstance().brightnessMin;
                        int stickHeight = FilterParams.getDefaultInstance().brightnessMax;
                        float xPos = FilterParams.getDefaultInstance().rangeHue;
                        float yPos = FilterParams.getDefaultInstance().rangeSaturation;
                        int scaleType = FilterParams.getDefaultInstance().vignetteMin;

                        // The template is updated only when all three paths are non-empty,
                        // although templateName was already assigned above and changes either way.
                        // Only the first sticker entry is written, so getStickerJson needs at
                        // least one element. The whole mockupData object is then serialized with
                        // Gson into templatePath before finishMockupSave is called.
                        if (!framePath.equals("") && !templatePath.equals("") &&
                            !samplePath.equals("")) {
                            ((ObMockMainActivity) owner)
                                    .mockupData.setSampleImg(templatePath);
                            (((ObMockMainActivity) owner)
                                    .mockupData.getStickerJson().get(
                                    0)).setStickerImage(samplePath);
                            ((ObMockMainActivity) owner)
                                    .mockupData.getBackgroundJson().setBackgroundImage(
                                    framePath);
                            ((ObMockMainActivity) owner).mockupData.setWidth(width);
                            ((ObMockMainActivity) owner).mockupData.setHeight(height);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setAngle(angle);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setWidth((float) stickWidth);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setHeight((float) stickHeight);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setSkewX(x);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setSkewY(y);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setScaleType(scaleType);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setXPos(xPos);
                            (((ObMockMainActivity) owner).mockupData
                                    .getStickerJson().get(0)).setYPos(yPos);
                            // save json
                            ((ObMockMainActivity) owner)
                                    .templatePath = new Gson().toJson(
                                    ((ObMockMainActivity) owner).mockupData);

                            ((ObMockMainActivity) owner).finishMockupSave();
                            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                                    "saveMockup: json : " +
                                    ((ObMockMainActivity) owner).templatePath);
                        }
                    }
                }

                // Runs for every type-8 result, whether or not the activity is active. The source
                // bitmap is returned to the pool if live, then the pool is trimmed and memory
                // cleared as in the shape-crop branch.
                if (((ObMockMainActivity) owner).sourceBitmap != null &&
                    !((ObMockMainActivity) owner).sourceBitmap.isRecycled()) {
                    Wrapper.putBitmap(((ObMockMainActivity) owner).sourceBitmap);
                }
                BitmapPoolImpl mockupBitmapPool = (BitmapPoolImpl) Wrapper.getBitmapPool().value;
                if (Log.isLoggable("cI", Log.DEBUG))
                    Log.d("cI", "clearMemory");
                mockupBitmapPool.trimToSize(0);
                Wrapper.clearMemory();

                break;
            default:
                // The frame-tool default receives the saved path string returned by
                // saveFrameBitmap.
                String res = (String) result;
                super.onPostExecute(res);
                // The progress bar is hidden before the result is delivered.
                ((FrameToolFragment) owner).hideProgressBar_();
                // goToFinalScreen is a static helper that takes the fragment and the path, which
                // is passed on unchecked.
                FrameToolFragment.goToFinalScreen(((FrameToolFragment) owner), res);
                break;
        }
    }
}
