/*
 * Lets the user choose an output quality, a size percentage, a switch that keeps original
 * dimensions and an output format for a list of images, then re-encodes each image on a background
 * task into a temp folder under the app files directory. The list comes from the launching intent,
 * and its entry at index 0 is never processed. For that reason loops start at 1, and
 * processedImages gets a null placeholder at index 0 so its indices stay aligned. Each image
 * yields either a new file or its own source path marked as skipped, and outputUris,
 * statusMessages and processedImages are filled in step. When the task ends, or on the next resume
 * if the activity was paused, the lists are sent to a preview activity whose result code 50 closes
 * this screen.
 */
package com.talrono.obimagecompression.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.CompressionIds;
import unnamed.CompressionLayouts;
import unnamed.AppConfig;
import unnamed.BgRemoveListener;
import unnamed.CompressionStrings;
import unnamed.CustomTypefaceSpan;
import unnamed.ImageItem;
import unnamed.CommonUtils;
import unnamed.PermissionErrorListener;
import unnamed.QualitySeekListener;
import unnamed.ScanCompletedListener;
import unnamed.SizeSeekListener;
import unnamed.StoragePermissionListener;
import unnamed.StringUtils;
import unnamed.BaseActivity;

public class ObImageCompressionActivity extends BaseActivity implements View.OnClickListener {
    public static final int RESULT_NONE = 0;

    public FrameLayout saveFrame;
    public ArrayList<Uri> outputUris;
    /**
     * Absolute path of the output folder. It is set in onCreate, which also deletes anything left
     * in it from a previous run.
     */
    public String tempFolder;
    public TextView formatLabel, totalPhotoLabel, sizeLabel, qualityLabel;
    public SeekBar qualitySeek, sizeSeek;
    public RelativeLayout ratioLayout, formatLayout;
    public Switch ratioSwitch;
    public ImageView backButton;
    public LinearLayout rootLayout;
    /**
     * Extension without a dot, used both to name and to encode output files. While
     * keepDefaultFormat is true, doInBackground overwrites it with each image's own extension.
     */
    public String outputFormat;
    public Context context;
    public boolean keepDefaultFormat = true;
    /**
     * Set in onPause and cleared in onResume. While it is set, onPostExecute leaves opening the
     * preview to onResume.
     */
    public boolean paused = false;
    /**
     * Set by onPostExecute and cleared once a preview is opened, so a run that finishes while
     * paused is shown when the user returns.
     */
    public boolean canPreview = false;
    /**
     * Holds one entry per output URI at the same index, either the skipped string or the
     * compressed string.
     */
    public ArrayList<String> statusMessages;
    /**
     * Replaced in onCreate by the intent's image_list. Entry 0 is never compressed and never
     * counted in totalSize.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * After a save click, index 0 holds a null placeholder, and each image whose file exists is
     * appended after it. The output for processedImages[k] is therefore outputUris[k-1].
     */
    public final ArrayList<ImageItem> processedImages = new ArrayList<>();
    /**
     * Read from AppConfig in onCreate. When it is null, onResume finishes with code 35 before
     * anything else runs.
     */
    public BgRemoveListener settings;
    public long totalSize = 0;
    /**
     * Passed as the quality argument to Bitmap.compress. Encoding is bypassed only when it is
     * exactly 100, the size is unchanged and the format is the image's own.
     */
    public int quality = 100;
    public int defaultQuality = 80;
    /**
     * Percentage applied to each image's width and height while the switch is off. For example, 80
     * turns 4000x3000 into 3200x2400.
     */
    public int sizePercent = 80;

    /**
     * Subdirectories are recursed into and plain files inside a directory are deleted, so the
     * directory is empty when delete() is called on it.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String childName : file.list()) {
                File child = new File(file, childName);
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Shows a progress dialog that cannot be dismissed, encodes the images off the main thread,
     * then on the main thread either opens the preview or shows an error.
     */
    public class CompressTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voidArr) {
            // Fresh lists are created for every run so outputs from an earlier save are not mixed
            // in. processedImages is not reset here because onClick resets it before the
            // permission check.
            outputUris = new ArrayList<>();
            statusMessages = new ArrayList<>();
            // At least two entries are required, because index 0 is not compressed.
            if (processedImages != null && selectedImages != null && !selectedImages.isEmpty() && selectedImages.size() > 1) {
                int i = 1;
                while (i < selectedImages.size()) {
                    // Entries without a path, or whose file no longer exists, are left out of all
                    // three lists, so the lists stay the same length.
                    if (selectedImages.get(i).path != null && new File(selectedImages.get(i).path).exists()) {
                        processedImages.add(selectedImages.get(i));
                        String extension = selectedImages.get(i).getExtension().replace(".", "");
                        int targetWidth = 0;
                        int targetHeight = 0;
                        // A missing switch is treated as off. Integer division rounds down, so a
                        // width of 1001 at 80% gives 800 and a 1-pixel side gives 0.
                        if (ratioSwitch == null || !ratioSwitch.isChecked()) {
                            targetWidth = (selectedImages.get(i).width * sizePercent) / 100;
                            targetHeight = (selectedImages.get(i).height * sizePercent) / 100;
                        } else {
                            targetWidth = selectedImages.get(i).width;
                            targetHeight = selectedImages.get(i).height;
                        }
                        if (keepDefaultFormat) {
                            outputFormat = extension;
                        }
                        // Same size, quality 100 and the same format would only re-encode the same
                        // image, so the source path is used directly and marked as skipped.
                        if (targetHeight == selectedImages.get(i).height && targetWidth == selectedImages.get(i).width && quality == 100 && outputFormat.equals(extension)) {
                            outputUris.add(Uri.parse(selectedImages.get(i).path));
                            statusMessages.add(getResources().getString(CompressionStrings.ob_compressor_skip));
                        } else {
                            String imagePath = String.valueOf(selectedImages.get(i).path);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // This first decode reads only the width and height and allocates no
                            // pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, options);
                            int outHeight = options.outHeight;
                            int outWidth = options.outWidth;
                            int sampleSize = 1;
                            // The sample size doubles while both halved sides, divided by it,
                            // still exceed the target. Example: 4000x3000 to 800x600 goes 1, 2, 4
                            // and stops because 2000/4 = 500 is not above 800, so the image
                            // decodes at about 1000x750.
                            if (outHeight > targetHeight || outWidth > targetWidth) {
                                int halfHeight = outHeight / 2;
                                int halfWidth = outWidth / 2;
                                while (halfHeight / sampleSize > targetHeight && halfWidth / sampleSize > targetWidth) {
                                    sampleSize *= 2;
                                }
                            }
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                            // The subsampled bitmap is then scaled with filtering to the exact
                            // target size. A zero target side skips this and keeps the decoded
                            // size.
                            if (bitmap != null && targetWidth > 0 && targetHeight > 0 && (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight)) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                            }
                            String format = outputFormat;
                            String separator = File.separator;
                            // The output folder is tempFolder, which onCreate places under the
                            // app files directory.
                            String path = new File(tempFolder).getPath();
                            File file = null;
                            File outputFolder = new File(path);
                            if (outputFolder.exists() || outputFolder.mkdirs()) {
                                // The file is named by the current time to the millisecond plus
                                // the chosen format, so two files written within the same
                                // millisecond would share a name.
                                file = new File(outputFolder.getPath() + separator + StringUtils.concat(new StringBuilder(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date())), ".", format));
                            }
                            // Stays false if the stream cannot be opened, if the bitmap did not
                            // decode or if the encoder reports failure, and each of those cases
                            // falls to the skipped branch below.
                            boolean written = false;
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                if (bitmap != null) {
                                    // The encoder follows the chosen format, so the bytes match
                                    // the extension the name carries.
                                    if (format.equalsIgnoreCase("png")) {
                                        written = bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
                                    } else if (format.equalsIgnoreCase("webp")) {
                                        written = bitmap.compress(Bitmap.CompressFormat.WEBP, quality, fileOutputStream);
                                    } else {
                                        written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                                    }
                                }
                            } catch (FileNotFoundException e2) {
                                e2.printStackTrace();
                            } catch (IOException e3) {
                                written = false;
                                e3.printStackTrace();
                            }
                            // An output that was not written, or is larger than the original, is
                            // discarded in favour of the source path, marked as skipped.
                            if (!written || file.length() > selectedImages.get(i).size) {
                                outputUris.add(Uri.parse(selectedImages.get(i).path));
                                statusMessages.add(getResources().getString(CompressionStrings.ob_compressor_skip));
                            } else {
                                statusMessages.add(getResources().getString(CompressionStrings.ob_compressor_Compress));
                                outputUris.add(Uri.parse(String.valueOf(file)));
                                // Registers the new file with the media store so gallery apps can
                                // see it.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{String.valueOf(file)}, null, null);
                            }
                        }
                    }
                    i++;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Runs on the main thread after doInBackground, so the dialog and the Snackbars below
            // are safe to use here.
            progressDialog.dismiss();
            // Set before the paused check, so that if the activity is paused, onResume finds the
            // flag and opens the preview later.
            canPreview = true;
            if (!paused) {
                if (outputUris != null && !outputUris.isEmpty() && processedImages != null && !processedImages.isEmpty()) {
                    // processedImages carries the null placeholder at index 0. With three images,
                    // for example, it has size 4 and outputUris must have exactly 3 entries.
                    if (outputUris.size() != processedImages.size() - 1) {
                        Snackbar.make(rootLayout, getResources().getString(CompressionStrings.ob_compressor_error_compress), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    canPreview = false;
                    if (outputUris.size() == 0) {
                        Snackbar.make(rootLayout, getResources().getString(CompressionStrings.ob_compressor_Path_Not_Exist), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // The preview receives the outputs, their statuses, the images with the
                    // placeholder, and the total source size in bytes, under these keys.
                    Intent intent = new Intent(ObImageCompressionActivity.this, ObImageCompressorFirstPreviewActivity.class);
                    intent.putExtra("temp_outPut_path", outputUris);
                    intent.putExtra("Skipp_compress", statusMessages);
                    intent.putExtra("main_image_data", processedImages);
                    intent.putExtra("total_Size", totalSize);
                    startActivityForResult(intent, 1);
                    return;
                }
                // Reached when there are no outputs or no processed images, for example when every
                // selected file was missing.
                Snackbar.make(rootLayout, context.getResources().getString(CompressionStrings.ob_compressor_Path_Not_Exist), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user cannot interact with this screen while
            // the task runs.
            progressDialog = new ProgressDialog(ObImageCompressionActivity.this);
            progressDialog.setMessage(getResources().getString(CompressionStrings.ob_compressor_compressing));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result of 50 from the preview is passed on to this activity's caller as 35, and this
        // screen closes. Any other code leaves it open.
        if (resultCode == 50) {
            setResult(35);
            finish();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == CompressionIds.frame_save) {
            // The list is emptied and the null placeholder is put at index 0 before each save,
            // which keeps it in line with selectedImages, where index 0 is skipped.
            ArrayList<ImageItem> arrayList = processedImages;
            if (arrayList != null) {
                arrayList.clear();
                processedImages.add(null);
            }
            if (ActivityUtils.isActivityValid(this)) {
                ArrayList stringList = CommonUtils.newArrayList("android.permission.READ_EXTERNAL_STORAGE");
                // Write permission is requested only below Android 10. From Android 10 on, only
                // read permission is requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    stringList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // Dexter checks the permissions and reports to listener objects that are built
                // with this activity. Because of onSameThread, their callbacks run on the thread
                // that called check.
                Dexter.withContext(this).withPermissions(stringList).withListener(new StoragePermissionListener(this)).withErrorListener(new PermissionErrorListener(this)).onSameThread().check();
            }
        } else if (view.getId() == CompressionIds.Result_format) {
            // Each option in the sheet sets keepDefaultFormat, updates the label and closes the
            // sheet. The default option leaves outputFormat alone because doInBackground replaces
            // it per image.
            if (context != null) {
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(CompressionLayouts.ob_compressor_bottomsheet);
                dialog.setCanceledOnTouchOutside(true);
                TextView textView = (TextView) dialog.findViewById(CompressionIds.default_format);
                TextView pngFormat = (TextView) dialog.findViewById(CompressionIds.png_format);
                TextView webpFormat = (TextView) dialog.findViewById(CompressionIds.webp_format);
                TextView jpgFormat = (TextView) dialog.findViewById(CompressionIds.jpg_format);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ObImageCompressionActivity.this.keepDefaultFormat = true;
                        if (ObImageCompressionActivity.this.formatLabel != null) {
                            ObImageCompressionActivity.this.formatLabel.setText(ObImageCompressionActivity.this.getResources().getString(CompressionStrings.ob_compressor_Default));
                        }
                        dialog.dismiss();
                    }
                });
                pngFormat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ObImageCompressionActivity.this.keepDefaultFormat = false;
                        ObImageCompressionActivity.this.outputFormat = "png";
                        if (ObImageCompressionActivity.this.formatLabel != null) {
                            ObImageCompressionActivity.this.formatLabel.setText(ObImageCompressionActivity.this.getResources().getString(CompressionStrings.ob_compressor_png));
                        }
                        dialog.dismiss();
                    }
                });
                jpgFormat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ObImageCompressionActivity.this.keepDefaultFormat = false;
                        ObImageCompressionActivity.this.outputFormat = "jpg";
                        if (ObImageCompressionActivity.this.formatLabel != null) {
                            ObImageCompressionActivity.this.formatLabel.setText(ObImageCompressionActivity.this.getResources().getString(CompressionStrings.ob_compressor_jpeg));
                        }
                        dialog.dismiss();
                    }
                });
                webpFormat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ObImageCompressionActivity.this.keepDefaultFormat = false;
                        ObImageCompressionActivity.this.outputFormat = "webp";
                        if (ObImageCompressionActivity.this.formatLabel != null) {
                            ObImageCompressionActivity.this.formatLabel.setText(ObImageCompressionActivity.this.getResources().getString(CompressionStrings.ob_compressor_webp));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } else if (view.getId() == CompressionIds.iv_back) {
            onBackPressed();
        } else if (view.getId() != CompressionIds.main_ratio) {
        } else {
            // Toggling the switch from the row also fires its checked listener in onCreate, which
            // sets the size to 100% when it turns on.
            if (ratioSwitch != null) {
                ratioSwitch.setChecked(!ratioSwitch.isChecked());
            }
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(CompressionLayouts.ob_compressor_activity_image_compression);
        context = this;
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getDataDirectory());
        String separator = File.separator;
        // The temp path is built from the data directory path placed under getFilesDir, and the
        // leftover folder is cleared on each start.
        this.tempFolder = StringUtils.joinPaths(sb, separator, "ImageCompression_Lib_temp");
        // The joined path is appended under getFilesDir, so the temp folder sits inside
        // app-private storage.
        this.tempFolder = new File(getFilesDir() + separator + this.tempFolder).getPath();
        this.settings = AppConfig.getInstance().compressionListener;
        File file = new File(this.tempFolder);
        // Files from an earlier run are removed so they cannot be mistaken for new outputs.
        if (file.isDirectory()) {
            deleteRecursively(file);
        }
        // getExtras() must be non-null here. The list it returns replaces the empty list the field
        // starts with.
        this.selectedImages = getIntent().getExtras().getParcelableArrayList("image_list");
        rootLayout = (LinearLayout) findViewById(CompressionIds.linearlayout);
        formatLabel = (TextView) findViewById(CompressionIds.tv_format);
        ratioSwitch = (Switch) findViewById(CompressionIds.switch_r);
        totalPhotoLabel = (TextView) findViewById(CompressionIds.total_photo);
        qualitySeek = (SeekBar) findViewById(CompressionIds.seek_quality);
        sizeSeek = (SeekBar) findViewById(CompressionIds.seek_size);
        sizeLabel = (TextView) findViewById(CompressionIds.tv_size);
        ratioLayout = (RelativeLayout) findViewById(CompressionIds.main_ratio);
        formatLayout = (RelativeLayout) findViewById(CompressionIds.Result_format);
        saveFrame = (FrameLayout) findViewById(CompressionIds.frame_save);
        backButton = (ImageView) findViewById(CompressionIds.iv_back);
        qualityLabel = (TextView) findViewById(CompressionIds.text_quality);
        saveFrame.setOnClickListener(this);
        backButton.setOnClickListener(this);
        formatLayout.setOnClickListener(this);
        ratioLayout.setOnClickListener(this);
        qualitySeek.setOnSeekBarChangeListener(new QualitySeekListener(this));
        sizeSeek.setOnSeekBarChangeListener(new SizeSeekListener(this));
        ArrayList arrayList = selectedImages;
        if (arrayList != null && !arrayList.isEmpty() && selectedImages.size() > 1) {
            totalSize = 0;
            // Sums the byte sizes of the images that will be compressed, starting at index 1 as
            // the task does.
            for (int i = 1; i < selectedImages.size(); i++) {
                totalSize += selectedImages.get(i).size;
            }
            long total = totalSize;
            String sizeText;
            if (total < 1024) {
                sizeText = total + " B";
            } else {
                // Unit index: 1 = K, 2 = M, ...
                int exponent = (int) (Math.log((double) total) / Math.log(1024.0d));
                sizeText = String.format(Locale.ENGLISH, "%.1f %sB", Double.valueOf(total / Math.pow(1024.0d, (double) exponent)), "" + "KMGTPE".charAt(exponent - 1));
            }
            int photoCount = selectedImages.size() - 1;
            Typeface typeface = Typeface.createFromAsset(getAssets(), "montserrat_bold.ttf");
            String photosText = photoCount + " photos";
            SpannableString spannableString = new SpannableString("You have selected " + photosText + " taking a total of " + sizeText + " of storage space on your device.");
            // 18 is the length of "You have selected " and 19 that of " taking a total of ", while
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With "3 photos", the first bold span covers
            // 18 to 26 and the size span starts at 45.
            spannableString.setSpan(new CustomTypefaceSpan(typeface), 18, photosText.length() + 18, 33);
            CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(typeface);
            int length = photosText.length() + 18 + 19;
            spannableString.setSpan(boldSpan, length, length + sizeText.length(), 33);
            TextView textView = totalPhotoLabel;
            if (textView != null) {
                textView.setText(spannableString);
            }
        }
        SeekBar seekBar = sizeSeek;
        // Sets a lower bound of 20 on the size bar's starting position.
        if (seekBar != null && seekBar.getProgress() <= 20) {
            sizeSeek.setProgress(20);
        }
        // Turning the switch on forces the size bar and label to 100%. Turning it off leaves them
        // as they are, and doInBackground then applies sizePercent again.
        ratioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SeekBar seekBar = ObImageCompressionActivity.this.sizeSeek;
                    if (seekBar != null && ObImageCompressionActivity.this.sizeLabel != null) {
                        ObImageCompressionActivity.this.sizeSeek.setProgress(100);
                        ObImageCompressionActivity.this.sizeLabel.setText("100%");
                    }
                }
            }
        });
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Drops the activity's references to its views once it is destroyed.
        super.onDestroy();
        TextView textView = this.formatLabel;
        if (textView != null) {
            this.formatLabel = null;
        }
        TextView textView2 = this.sizeLabel;
        if (textView2 != null) {
            this.sizeLabel = null;
        }
        SeekBar seekBar = this.qualitySeek;
        if (seekBar != null) {
            this.qualitySeek = null;
        }
        SeekBar seekBar2 = this.sizeSeek;
        if (seekBar2 != null) {
            this.sizeSeek = null;
        }
        RelativeLayout relativeLayout = this.ratioLayout;
        if (relativeLayout != null) {
            this.ratioLayout = null;
        }
        RelativeLayout relativeLayout2 = this.formatLayout;
        if (relativeLayout2 != null) {
            this.formatLayout = null;
        }
        TextView textView3 = this.totalPhotoLabel;
        if (textView3 != null) {
            this.totalPhotoLabel = null;
        }
        TextView textView4 = this.qualityLabel;
        if (textView4 != null) {
            this.qualityLabel = null;
        }
        Switch switchR = this.ratioSwitch;
        if (switchR != null) {
            this.ratioSwitch = null;
        }
        FrameLayout frameLayout = this.saveFrame;
        if (frameLayout != null) {
            this.saveFrame = null;
        }
        ImageView imageView = this.backButton;
        if (imageView != null) {
            this.backButton = null;
        }
        LinearLayout linearLayout = this.rootLayout;
        if (linearLayout != null) {
            this.rootLayout = null;
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // Makes a CompressTask that finishes in the background defer the preview to onResume.
        this.paused = true;
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        if (this.settings == null) {
            setResult(35);
            finish();
            return;
        }
        this.paused = false;
        // Opens a preview that was deferred because compression finished while paused; unlike
        // onPostExecute it also sends the temp folder path.
        if (this.canPreview) {
            this.canPreview = false;
            ArrayList<Uri> arrayList = this.outputUris;
            // A non-null empty output list means nothing was produced, so an error is shown
            // instead of the preview.
            if (arrayList != null && arrayList.size() == 0) {
                Snackbar.make(this.rootLayout, getResources().getString(CompressionStrings.ob_compressor_Path_Not_Exist), Snackbar.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this, ObImageCompressorFirstPreviewActivity.class);
            intent.putExtra("temp_outPut_path", this.outputUris);
            intent.putExtra("Skipp_compress", this.statusMessages);
            intent.putExtra("main_image_data", this.processedImages);
            intent.putExtra("total_Size", this.totalSize);
            intent.putExtra("temp_folder_path", this.tempFolder);
            startActivityForResult(intent, 1);
        }
    }
}
