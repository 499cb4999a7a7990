/*
 * Callable with two jobs, chosen by the mode set in its constructor: mode 0 saves an edited image
 * for a StickerEditFragment, and mode 1 asks a BillingState for buy-intent extras. In mode 0 the
 * bitmap is written to shared storage as PNG or JPEG, depending on the fragment's fontIndex. It is
 * then copied into an internal sample file whose uri goes into the fragment's page data, and a
 * watermark bitmap, if given, is saved under the watermark folder with the sample's base name. The
 * saved path, or an empty string, is written into slot 0 of the caller's array, and the branch
 * returns TRUE.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

    public final class ImageSaveTask3 implements Callable {
        /**
         * The four Object fields change meaning with mode. In mode 0, holder is the one-slot
         * result array, image and watermark are bitmaps, and source is the fragment. In mode 1,
         * holder is the BillingState, image and watermark are the product id and type, and source
         * is the params Bundle.
         */
        public final Object holder;
        public final Object image;
        public final Object source;
        public final Object watermark;
        /**
         * In mode 0, position goes into the sample file name and is passed to deleteSampleImage.
         * In mode 1, it is the first argument of the billing call.
         */
        public final int position;
        /**
         * Only 0 selects the image branch in call(); any other value, here 1 from the billing
         * constructor, falls to the default billing branch.
         */
        public final int mode;

        /**
         * Builds a billing task whose call() forwards position, productId, productType and params
         * to billingState.
         */
        public ImageSaveTask3(BillingState billingState, int position, String productId, String productType, BillingFlowParams extras, Bundle params) {
            this.mode = 1;
            this.holder = billingState;
            this.position = position;
            this.image = productId;
            this.watermark = productType;
            this.source = params;
        }

        /**
         * Builds an image-save task. resultHolder needs at least one element, because call()
         * writes its result into index 0.
         */
        public ImageSaveTask3(StickerEditFragment fragment, String[] resultHolder, Bitmap image, Bitmap watermark, int position) {
            this.mode = 0;
            this.source = fragment;
            this.holder = resultHolder;
            this.image = image;
            this.watermark = watermark;
            this.position = position;
        }

        @Override
        public final Object call() throws RemoteException {
            switch (this.mode) {
                case 0: {
                    // The pattern gives two-digit day, month, four-digit year, an underscore, then
                    // two-digit hours, minutes and seconds, formatted in the default locale.
                    SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault());
                    final String timestamp = dayMonthYearFormat.format(new Date());

                    String currentTimestampName;
                    String result = "";
                    String watermarkPath = null;
                    String path;
                    StickerEditFragment stickerEditFragment = (StickerEditFragment) this.source;
                    // The default name is the saved-image prefix followed by the timestamp. The
                    // text-on-image branch replaces both the folder and the name, and uses epoch
                    // milliseconds instead of the formatted timestamp.
                    currentTimestampName = StringUtils.appendAndBuild(new StringBuilder(), BusinessCardApplication.PREFIX_SAVED_IMG, timestamp);

                    if (stickerEditFragment.fromTextOnImageTools) {
                        path = BusinessCardApplication.ROOT_FOLDER.concat(File.separator).concat("Ad_Maker_Tool_Text_On_Image");
                        currentTimestampName = StringUtils.concat("Ad_Maker_Tool_Text_On_Image_", "" + System.currentTimeMillis());
                    } else {
                        path = BusinessCardApplication.ROOT_FOLDER;
                    }

                    // fontIndex 2 saves as PNG, 1 as JPEG
                    String savedPath;
                    if (stickerEditFragment.fontIndex == 2) {
                        Bitmap bitmap = (Bitmap) this.image;
                        savedPath = AppFileUtils.saveBitmapToMediaStore(stickerEditFragment.activity26, bitmap, path, currentTimestampName, Bitmap.CompressFormat.PNG, StickerEditFragment.class.getSimpleName());
                    } else if (stickerEditFragment.fontIndex != 1) {
                        savedPath = "";
                    } else {
                        savedPath = "";
                        Context context = stickerEditFragment.activity26;
                        Bitmap bitmap = (Bitmap) this.image;
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        String tag = StickerEditFragment.class.getSimpleName();
                        boolean isCustomRatio = stickerEditFragment.isCustomRatioEnabled();
                        String storageRoot = AppFileUtils.externalStorageRoot;
                        // This labeled block lets each MediaStore failure break out with savedPath
                        // still empty, which jumps straight to the post-save check.
                        jpegSave:
                        if (AppUtils.isContextValid(context)) {
                            if (isCustomRatio && bitmap != null) {
                                // JPEG has no alpha, so draw onto a white background first
                                Bitmap whiteBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                                Canvas canvas = new Canvas(whiteBitmap);
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                                bitmap = whiteBitmap;
                            }

                            // On Android 10 and later, the JPEG is inserted through MediaStore
                            // under Pictures/<path>. Older versions write a File directly into the
                            // external directory for path and then notify the media scanner.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ContentValues values = new ContentValues();
                                values.put("_display_name", currentTimestampName + ".jpg");
                                values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + path);
                                values.put("mime_type", "image/jpeg");
                                values.put("_size", bitmap.getByteCount());
                                values.put("width", bitmap.getWidth());
                                values.put("height", bitmap.getHeight());
                                // With is_pending set to 1, the new entry stays hidden from other
                                // apps until it is reset to 0 after the bytes are written.
                                values.put("is_pending", 1);
                                ContentResolver contentResolver = context.getContentResolver();
                                Set<String> volumeNames = MediaStore.getExternalVolumeNames(context);
                                // The volume search prefers external_primary, then external, then
                                // the first listed name. An empty or null volume set skips the
                                // whole save, leaving savedPath empty.
                                if (volumeNames != null && !volumeNames.isEmpty()) {
                                    ArrayList<String> volumes = new ArrayList<>(volumeNames);
                                    if (volumes.size() > 0) {
                                        String volumeName = "external_primary";
                                        if (!volumes.contains("external_primary")) {
                                            volumeName = "external";
                                            if (!volumes.contains("external")) {
                                                volumeName = volumes.get(0);
                                            }
                                        }

                                        Uri contentUri;
                                        if (volumeName != null && !volumeName.isEmpty()) {
                                            contentUri = MediaStore.Images.Media.getContentUri(volumeName);
                                        } else {
                                            contentUri = null;
                                        }

                                        Uri uri = null;
                                        if (contentResolver != null && contentUri != null) {
                                            // The content URI must have an authority and the
                                            // content scheme. Otherwise the URI and values are
                                            // reported to Crashlytics and the labeled block is
                                            // left.
                                            String authority = contentUri.getAuthority();
                                            if (authority == null || authority.isEmpty()) {
                                                String message = AppUtils.buildUriErrorLog(tag, contentUri, values, "Uri hasn't Authenticate.");
                                                if (FirebaseCrashlytics.getInstance() != null) {
                                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                                                }
                                                break jpegSave;
                                            }

                                            String scheme = contentUri.getScheme();
                                            if (!"content".equals(scheme)) {
                                                String message = AppUtils.buildUriErrorLog(tag, contentUri, values, "Scheme is not valid : " + scheme);
                                                if (FirebaseCrashlytics.getInstance() != null) {
                                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                                                }
                                                break jpegSave;
                                            }

                                            // If insert throws, the error is printed and reported,
                                            // and the save ends. If insert returns null, writing
                                            // and publishing are skipped, and savedPath stays
                                            // empty.
                                            try {
                                                uri = contentResolver.insert(contentUri, values);
                                            } catch (Throwable insertError) {
                                                insertError.printStackTrace();
                                                String message = AppUtils.buildUriErrorLog(tag, contentUri, values, "contentResolver has insert operation getting crash.");
                                                if (FirebaseCrashlytics.getInstance() != null) {
                                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                                                }
                                                break jpegSave;
                                            }

                                            if (uri != null) {
                                                try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                                                    if (outputStream != null) {
                                                        // Quality 100 is the highest JPEG setting. If
                                                        // opening or writing fails, the error is printed and
                                                        // execution continues, so a non-null uri is still
                                                        // published and returned below.
                                                        bitmap.compress(format, 100, outputStream);
                                                        outputStream.flush();
                                                    }
                                                } catch (IOException writeError) {
                                                    writeError.printStackTrace();
                                                    writeError.getMessage();
                                                }
                                            }
                                        }

                                        // Clearing the values and setting is_pending to 0
                                        // publishes the entry. This runs whenever the resolver and
                                        // uri are non-null.
                                        values.clear();
                                        values.put("is_pending", 0);
                                        if (contentResolver != null && uri != null) {
                                            contentResolver.update(uri, values, null, null);
                                            uri.toString();
                                        }

                                        if (uri != null) {
                                            savedPath = uri.toString();
                                        }
                                    }
                                }
                            } else {
                                // Before Android 10, the target is <external directory for
                                // path>/<name>.jpg. A file of that name is deleted first, so the
                                // new stream starts from an empty file.
                                File file = new File(StringUtils.concat(new StringBuilder().append(AppFileUtils.getExternalDirectory(path)), File.separator, currentTimestampName, ".jpg"));
                                if (file.exists()) {
                                    file.exists();
                                    file.delete();
                                }

                                // The bitmap is compressed into memory, checked by verifyBytes,
                                // then written. The scanner is told about the file, and only then
                                // does savedPath become its absolute path, so any Throwable before
                                // that leaves savedPath empty.
                                try (FileOutputStream fileStream = new FileOutputStream(file)) {
                                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                    bitmap.compress(format, 100, byteStream);
                                    byte[] bytes = byteStream.toByteArray();
                                    AppFileUtils.verifyBytes(bytes);
                                    fileStream.write(bytes);
                                    fileStream.close();
                                    file.getAbsolutePath();
                                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener2(1));
                                    savedPath = file.getAbsolutePath();
                                } catch (Throwable saveError) {
                                    saveError.printStackTrace();
                                    saveError.getMessage();
                                }
                            }
                        }
                    }

                    // Post-save work needs a non-empty savedPath, a valid activity, the fragment
                    // still added, and non-null page data. Failing any one leaves result as the
                    // empty string.
                    if (savedPath != null && !savedPath.isEmpty() && AppUtils.isContextValid(stickerEditFragment.activity26) && stickerEditFragment.isAdded() && stickerEditFragment.pageData != null) {
                        String rootFolder = BusinessCardApplication.ROOT_FOLDER;
                        // backgroundTag is set to the internal directory for the root folder, and
                        // the sample path below is built inside it.
                        stickerEditFragment.backgroundTag = AppFileUtils.getInternalDirectory(stickerEditFragment.activity26, rootFolder);
                        // The sample name combines selectedIndex2, this position and the current
                        // epoch milliseconds. Saves of the same page made at different
                        // milliseconds therefore get different names.
                        String sampleName = StringUtils.builderWith("sample_image_" + stickerEditFragment.selectedIndex2 + "_p_" + this.position, "_").append(System.currentTimeMillis()).toString();
                        String samplePath;
                        // The extension follows the same fontIndex rule as the save above. Only
                        // fontIndex 1 or 2 can reach here, because other values left savedPath
                        // empty.
                        if (stickerEditFragment.fontIndex == 2) {
                            samplePath = StringUtils.concat(new StringBuilder().append(stickerEditFragment.backgroundTag), File.separator, sampleName, ".png");
                        } else if (stickerEditFragment.fontIndex == 1) {
                            samplePath = StringUtils.concat(new StringBuilder().append(stickerEditFragment.backgroundTag), File.separator, sampleName, ".jpg");
                        } else {
                            samplePath = "";
                        }

                        String sampleImage;
                        if (AppFileUtils.copyUriToUri(stickerEditFragment.activity26, savedPath.startsWith("content://") ? savedPath : AppFileUtils.ensureFileScheme(savedPath), AppFileUtils.ensureFileScheme(samplePath))) {
                            sampleImage = AppFileUtils.ensureFileScheme(samplePath);
                            stickerEditFragment.deleteSampleImage(this.position, stickerEditFragment.pageData);
                        } else {
                            sampleImage = "";
                        }

                        // The watermark shares the sample's base name. The regex strips a final
                        // dot and extension, so a.b.png becomes a.b before getFileName is applied.
                        Bitmap watermarkBitmap = (Bitmap) this.watermark;
                        if (stickerEditFragment.fontIndex == 2) {
                            if (watermarkBitmap != null) {
                                String watermarkName = AppFileUtils.getFileName(sampleImage.replaceFirst("[.][^.]+$", ""));
                                if (AppUtils.isContextValid(stickerEditFragment.activity26)) {
                                    // A PNG watermark goes to the success-screen watermark folder
                                    // through saveBitmapAsPng, and only while the activity is
                                    // still valid.
                                    AppFileUtils.ensureFileScheme(AppFileUtils.saveBitmapAsPng(stickerEditFragment.activity26, watermarkBitmap, BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK, watermarkName, Bitmap.CompressFormat.PNG));
                                }
                            }
                        } else if (stickerEditFragment.fontIndex == 1 && watermarkBitmap != null) {
                            String sourceJpgPath = AppFileUtils.getFileName(sampleImage.replaceFirst("[.][^.]+$", ""));
                            if (AppUtils.isContextValid(stickerEditFragment.activity26)) {
                                Activity activity = stickerEditFragment.activity26;
                                String watermarkFolder = BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                String logTag = AppFileUtils.TAG;
                                if (activity != null) {
                                    // A JPEG watermark is written to <internal dir for watermark
                                    // folder>/<name>.jpg. An existing file is deleted inside the
                                    // first Log.i argument, so removing that log line would also
                                    // remove the delete.
                                    File file = new File(StringUtils.concat(new StringBuilder().append(AppFileUtils.getInternalDirectory(activity, watermarkFolder)), File.separator, sourceJpgPath, ".jpg"));
                                    if (file.exists()) {
                                        Log.i("fileUtils", "Exists?? " + file.exists() + " && " + file.delete());
                                        Log.i("fileUtils", "Exists?? " + file.exists());
                                    }

                                    // This is the same compress, verify, write and scan sequence
                                    // as the older-Android save. watermarkPath is set only after
                                    // every step succeeds.
                                    try (FileOutputStream fileStream = new FileOutputStream(file)) {
                                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                        watermarkBitmap.compress(format, 100, byteStream);
                                        byte[] bytes = byteStream.toByteArray();
                                        AppFileUtils.verifyBytes(bytes);
                                        fileStream.write(bytes);
                                        fileStream.close();
                                        Log.i(logTag, "Saved: " + file.getAbsolutePath());
                                        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener2(3));
                                        watermarkPath = file.getAbsolutePath();
                                    } catch (Throwable saveError) {
                                        saveError.printStackTrace();
                                        Log.e(logTag, "Error: " + saveError.getMessage());
                                    }
                                }
                                AppFileUtils.ensureFileScheme(watermarkPath);
                            }
                        }

                        // The page data receives the sample uri only when the copy succeeded; an
                        // empty sampleImage leaves its current sample unchanged.
                        if (stickerEditFragment.pageData != null && sampleImage != null && !sampleImage.isEmpty()) {
                            stickerEditFragment.pageData.setSampleImg(sampleImage);
                        }

                        // The caller gets the public saved path or uri, not the internal sample
                        // copy.
                        result = savedPath;
                    }

                    ((String[]) this.holder)[0] = result;
                    // The outcome travels back through the holder array, so this branch returns
                    // TRUE whether or not anything was saved.
                    return Boolean.TRUE;
                }
                default: {
                    // The default branch covers every mode other than 0. The product id and type
                    // are taken from the image and watermark fields.
                    BillingState billingState = (BillingState) this.holder;
                    // Billing mode asks the billing client for a purchase screen using the package name
                    // of the stored context.
                    return billingState.getBuyIntentExtraParams(this.position, billingState.context.getPackageName(), (String) this.image, (String) this.watermark, null, (Bundle) this.source);
                }
            }
        }
    }
