/*
 * Bottom-sheet dialog that offers compression choices for a list of selected images: a quality
 * seek bar, a format switch, quality shortcut labels and a compress button, with a summary of how
 * many photos are selected and how much storage they take. onViewCreated clears the temp folder
 * under the data directory, wires the controls to listener objects built on this fragment and
 * computes the summary. The fields hold the chosen settings and the results. When a result is
 * pending, onResume launches the preview activity, or shows a snackbar if no output paths exist.
 * The sheet opens expanded, with dragging and cancelling turned off.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageCompressDialog extends BottomSheetDialogFragment {
    /**
     * Constant true; in this class it appears only in the log line of onViewCreated.
     */
    public final boolean defaultFormat = true;
    public Switch formatSwitch;
    public SeekBar seekBarQuality;
    public TextView tvSize;
    public LinearLayout mainRatio;
    public CardView btnCompress;
    public ImageView ivBack;
    public TextView tvLow;
    public TextView tvBetter;
    public TextView tvHigh;
    public Activity activity;
    /**
     * Sum in bytes of the sizes of selectedImages from index 1 on; passed to the preview as
     * total_Size.
     */
    public long totalSize;
    public ProgressDialog progressDialog;
    /**
     * Output file paths handed to the preview; a non-null empty list makes onResume show the
     * not-exist snackbar instead.
     */
    public ArrayList outputPaths;
    public ArrayList skippedImages;
    public String outputPath;
    public String tempFolderPath;
    public final String tag = ImageCompressDialog.class.getSimpleName();
    /**
     * ImageItem entries; the entry at index 0 is left out of both the size total and the photo
     * count.
     */
    public ArrayList selectedImages = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    /**
     * isPaused mirrors onPause and onResume; resultPending asks the next onResume to open the
     * preview.
     */
    public boolean isPaused = false;
    public boolean resultPending = false;
    public int quality = 60;
    public int maxQuality = 80;
    // Read by the compress task: a null keep-size toggle means images are scaled by
    // scalePercentage (100 keeps the size); outputs go to files/<outputFolder>; outputFormat is
    // set per image while the source format is kept (defaultFormat).
    public CompoundButton keepSizeToggle;
    public int scalePercentage = 100;
    public String outputFormat = "jpg";
    public String outputFolder = "ImageCompression_Lib_temp";
    public boolean hasError;
    public boolean cancelled;

    /**
     * The no-argument constructor leaves selectedImages empty, so no size summary is shown.
     */
    public ImageCompressDialog() {
        totalSize = 0;
    }

    /**
     * Replaces the default list; a null list or a one-item list also skips the summary.
     */
    public ImageCompressDialog(ArrayList images) {
        totalSize = 0;

        this.selectedImages = images;
    }

    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory;
     * the results of delete are not checked.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String name : file.list()) {
                File child = new File(file, name);
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        file.delete();
    }

    public static void showPermissionDialog(ImageCompressDialog imageCompressDialog) {
        // Shows nothing when the activity is not valid; otherwise it builds the confirm dialog
        // from four string resources and attaches a DispatchListener for this fragment.
        if (ImageFileUtils.isContextValid(imageCompressDialog.activity)) {
            ConfirmDialogFragment3 instance = ConfirmDialogFragment3.newInstance(imageCompressDialog.activity.getResources().getString(ResourceIds.ob_compressor_need_permission), imageCompressDialog.activity.getResources().getString(ResourceIds.ob_compressor_permission_setting), imageCompressDialog.activity.getResources().getString(ResourceIds.ob_compressor_goto_setting), imageCompressDialog.activity.getResources().getString(ResourceIds.ob_compressor_cancel));
            instance.listener = new DispatchListener(imageCompressDialog, 20);
            ConfirmDialogFragment3.showDialog(instance, imageCompressDialog.activity);
        }
    }

    /**
     * Free bytes on the data partition, found as block size times available blocks, e.g. 4096 ×
     * 1000 = 4,096,000.
     */
    public static long getAvailableSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    public final void showSnackbar(int messageId) {
        // Anchored to tvLow, so it needs the view to exist and the activity to be valid; otherwise
        // nothing is shown.
        if (ImageFileUtils.isContextValid(this.activity) && this.tvLow != null) {
            Snackbar.make(this.tvLow, messageId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override // androidx.fragment.app.Fragment

    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override // androidx.fragment.app.Fragment

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment

    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Neither outside taps nor back presses dismiss the sheet.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        return bottomSheetDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onViewCreated dereferences these views without null checks, so the layout must contain
        // every one of these ids.
        View inflate = layoutInflater.inflate(CompressorLayoutRes.ob_compressor_dialog_image_compression, viewGroup, false);
        this.formatSwitch = (Switch) inflate.findViewById(CompressorViewIds.switch_r);
        this.seekBarQuality = (SeekBar) inflate.findViewById(CompressorViewIds.seek_size);
        this.tvSize = (TextView) inflate.findViewById(CompressorViewIds.tv_size);
        this.mainRatio = (LinearLayout) inflate.findViewById(CompressorViewIds.main_ratio);
        this.btnCompress = (CardView) inflate.findViewById(CompressorViewIds.btnCompress);
        this.ivBack = (ImageView) inflate.findViewById(CompressorViewIds.iv_back);
        this.tvLow = (TextView) inflate.findViewById(CompressorViewIds.tvLow);
        this.tvBetter = (TextView) inflate.findViewById(CompressorViewIds.tvBetter);
        this.tvHigh = (TextView) inflate.findViewById(CompressorViewIds.tvHigh);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Detaches listeners and drops view references; tvLow, tvBetter, tvHigh and btnCompress
        // keep theirs.
        LinearLayout linearLayout = this.mainRatio;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(null);
            this.mainRatio.removeAllViews();
            this.mainRatio = null;
        }
        if (formatSwitch != null) {
            formatSwitch = null;
        }
        SeekBar seekBar = this.seekBarQuality;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            this.seekBarQuality = null;
        }
        if (tvSize != null) {
            tvSize = null;
        }
        ImageView imageView = this.ivBack;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.ivBack = null;
        }
        // Dismisses a progress dialog that is still showing so it does not outlive the fragment.
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();

        this.isPaused = true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();

        this.isPaused = false;
        // The flag is cleared first, so a later resume does not repeat the launch.
        if (this.resultPending) {
            this.resultPending = false;

            ArrayList<String> paths = this.outputPaths;
            // A null list still launches the preview; only a non-null empty list shows the
            // snackbar.
            if (paths != null && paths.size() == 0) {
                showSnackbar(ResourceIds.ob_compressor_Path_Not_Exist);
                return;
            }
            Intent intent = new Intent(this.activity, ObImageCompressorFirstPreviewActivity.class);
            intent.putExtra("temp_outPut_path", this.outputPaths);
            intent.putExtra("Skipp_compress", this.skippedImages);
            intent.putExtra("main_image_data", this.selectedImages);
            intent.putExtra("total_Size", this.totalSize);
            intent.putExtra("temp_folder_path", this.tempFolderPath);
            // Started from the activity with request code 1, so the result goes to the activity
            // rather than to this fragment.
            this.activity.startActivityForResult(intent, 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        String sizeText;
        super.onViewCreated(view, bundle);
        // Makes the status bar translucent and the sheet's container transparent, so only the
        // inflated layout's own background shows.
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        androidx.appcompat.app.AppCompatDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Starts fully expanded and turns off dragging, which keeps the sheet from being
                // swiped down.
                BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
                from.setState(BottomSheetBehavior.STATE_EXPANDED);
                from.setDraggable(false);
            }
        }
        // The path is <data directory>/ImageCompression_Lib_temp, the same name as outputFolder.
        this.tempFolderPath = StringUtils.joinPaths(new StringBuilder().append(Environment.getDataDirectory()), File.separator, "ImageCompression_Lib_temp");

        AppConfig.getInstance();

        String logMessage = "<<< onViewCreated >>> : qulity -> : " + this.quality + ", default_format: " + this.defaultFormat;
        String logTag = this.tag;
        // Priority 4 is Log.INFO.
        Log.println(4, logTag, logMessage);
        this.tvLow.setOnClickListener(new QualityClickListener(this, 0));
        this.tvBetter.setOnClickListener(new QualityClickListener(this, 1));
        this.tvHigh.setOnClickListener(new QualityClickListener(this, 2));
        this.btnCompress.setOnClickListener(new QualityClickListener(this, 3));
        this.mainRatio.setOnClickListener(new ActionListener3(this, 8));
        this.ivBack.setOnClickListener(new QualityClickListener(this, 4));
        // Any existing temp folder is removed before compression is offered.
        File file = new File(this.tempFolderPath);
        if (file.isDirectory()) {
            deleteRecursively(file);
        }
        this.seekBarQuality.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        ArrayList images = this.selectedImages;
        // The summary is built only with two or more entries, because entry 0 is not counted; e.g.
        // 3 entries give "2 photos".
        if (images != null && !images.isEmpty() && this.selectedImages.size() > 1) {
            this.totalSize = 0;
            for (int index = 1; index < this.selectedImages.size(); index++) {
                long size = ((ImageItem) this.selectedImages.get(index)).size;
                this.totalSize += size;
            }
            Log.println(4, logTag, "<<< getTotalSize >>> : ts -> " + this.totalSize);
            long bytes = this.totalSize;
            // Below 1024 bytes the size is shown in whole bytes. Otherwise log is the truncated
            // power of 1024 that fits: e.g. 1536 gives log 1, then 1536 / 1024 = 1.5 and the text
            // "1.5 KB".
            if (bytes < 1024) {
                sizeText = bytes + " B";
            } else {
                int log = (int) (Math.log((double) bytes) / Math.log(1024.0d));
                sizeText = String.format(Locale.ENGLISH, "%.1f %sB", Double.valueOf(((double) bytes) / Math.pow(1024.0d, (double) log)), "" + "KMGTPE".charAt(log - 1));
            }
            int size2 = this.selectedImages.size() - 1;
            Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), "montserrat_bold.ttf");

            String photosText = size2 + " photos";
            String message = "You have selected " + photosText + " taking a total of " + sizeText + " of storage space on your device.";
            SpannableString styledMessage = new SpannableString(message);
            // Bolds the photo count, which starts right after "You have selected " (18
            // characters); e.g. "2 photos" covers 18 to 26.
            styledMessage.setSpan(new CustomTypefaceSpan(createFromAsset), 18, photosText.length() + 18, 33);

            // The size text starts after "You have selected " (18), the photo count and " taking a total of " (19).
            styledMessage.setSpan(new CustomTypefaceSpan(createFromAsset), photosText.length() + 37, sizeText.length() + photosText.length() + 37, 33);
            this.tvSize.setText(styledMessage);
        }
        ProgressBar progressBar = this.seekBarQuality;
        // Progress at or below 20 is raised to 20, so the quality bar starts at 20 or higher.
        if (progressBar != null && progressBar.getProgress() <= 20) {
            this.seekBarQuality.setProgress(20);
        }
        this.formatSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
    }
}
