/*
 * Shows the images picked for compression as a grid, or an empty state with a select prompt when
 * none are picked. Picks come from an ImagePickerFragment bottom sheet and from activity results
 * with request code 3111, which a CameraResultHandler handles with this activity as its callback.
 * onListReady drops oversized items and caps the count, addImagesToArray keeps only jpeg, png and
 * jpg paths, and updateImageGrid rebuilds the adapter over selectedImages. The Next button copies
 * the items whose files still exist into imagesToCompress and opens ImageCompressDialog with them,
 * and both lists carry a placeholder at index 0, so each size is one more than its image count.
 */
package com.talrono.obimagecompression.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.AssetUtils;
import unnamed.BaseActivity;
import unnamed.BgRemoveListener;
import unnamed.CameraResultHandler;
import unnamed.CompressorLayoutIds;
import unnamed.ConfirmDialogFragment3;
import unnamed.DelayedRunnable3;
import unnamed.DispatchListener;
import unnamed.ImageCompressDialog;
import unnamed.ImageFileUtils;
import unnamed.ImageItem;
import unnamed.ImageLoader2;
import unnamed.ImagePickerFragment;
import unnamed.ImageSelectionListener;
import unnamed.ListResultCallback;
import unnamed.MessageListener;
import unnamed.ResourceIds;
import unnamed.SelectedImagesAdapter;
import unnamed.ViewIds6;

public class ObImageCompressorSelectedImageActivity extends BaseActivity
        implements View.OnClickListener,
        MessageListener,
        ListResultCallback {
    /**
     * Shared with the SelectedImagesAdapter built in updateImageGrid; entries from index 1 on are
     * ImageItem objects, and onListReady adds nothing once it reaches 21 entries, i.e. 20 images.
     * onDestroy clears and nulls it.
     */
    public ArrayList selectedImages = new ArrayList();
    public static final int FLAG_NONE = 0;

    public SelectedImagesAdapter adapter;
    public ImageView backButton;
    public LinearLayout selectImgLayout;
    public TextView selectImgView;
    public LinearLayout rootLayout;
    public TextView titleView;
    public CoordinatorLayout snackbarContainer;
    public FrameLayout adContainer;
    public LinearLayout nextButton;
    public RecyclerView resultsList;
    public CameraResultHandler imagePicker;
    public BgRemoveListener selectionData;
    public ProgressDialog progressDialog;
    /**
     * Rebuilt on every Next tap: the same null placeholder first, then only the selected items
     * whose originalPath file still exists.
     */
    public ArrayList<ImageItem> imagesToCompress = new ArrayList<>();
    /**
     * Set in onPause and cleared in onResume; while true, a Next tap still builds imagesToCompress
     * but opens no dialog.
     */
    public boolean isPaused = false;
    /**
     * Records whether any item in one addImagesToArray call was rejected, so a single snackbar
     * covers all of them; it is reset as soon as that snackbar is shown.
     */
    public boolean hasInvalidFile = false;
    /**
     * Re-entry guard for Next and the picker; it is set before nextRunnable is posted, and no
     * method in this class sets it back to false.
     */
    public boolean isProcessing = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedRunnable3 nextRunnable = new DelayedRunnable3(this, 23);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectionData is read from this shared config below, so the activity finishes before
        // inflating any view when either is missing.
        if (AppConfig.getInstance() == null || AppConfig.getInstance().bgRemoveListener == null) {
            Log.println(Log.INFO, "SelectImageActivity", "onCreate: Finishes --> ");
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(
                CompressorLayoutIds.ob_compressor_activity_selected_image);
        selectionData = AppConfig.getInstance().bgRemoveListener;
        titleView = findViewById(ViewIds6.tbTitle);
        snackbarContainer = findViewById(ViewIds6.place_snackbar);
        adContainer = findViewById(ViewIds6.bannerAdView);
        resultsList = findViewById(ViewIds6.lvResults);
        nextButton = findViewById(ViewIds6.btnNext);
        backButton = findViewById(ViewIds6.iv_back);
        rootLayout = findViewById(ViewIds6.cordinatorlayout);
        selectImgView = findViewById(ViewIds6.selectImg);
        selectImgLayout = findViewById(ViewIds6.laySelectImg);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        selectImgView.setOnClickListener(this);
        // Seeding only the placeholder makes updateImageGrid show the empty state on first
        // display.
        selectedImages.clear();
        selectedImages.add(null);
        updateImageGrid();
        if (!AppConfig.getInstance().isAdFree)
            AdManager.getInstance().loadAdaptiveBannerAd(adContainer,
                    this, false, AdPosition.TOP, null);
    }

    public final void updateImageGrid() {
        // The list always holds a null placeholder at index 0
        if (selectedImages.size() == 1) {
            resultsList.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            selectImgLayout.setVisibility(View.VISIBLE);
            titleView.setText(getString(ResourceIds.ob_compressor_select_images));
        } else {
            titleView.setText(getString(ResourceIds.ob_compressor_sel_photo));
            selectImgLayout.setVisibility(View.GONE);
            resultsList.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            // A new adapter is built on each refresh rather than reusing the old one, so the
            // DispatchListener callback is attached again every time.
            adapter = new SelectedImagesAdapter(rootLayout, this, new ImageLoader2(getApplicationContext()), selectedImages, this);
            resultsList.setAdapter(adapter);
            adapter.callback = new DispatchListener(this, 22);

            adapter.notifyDataSetChanged();
            // Closes any progress dialog once the grid shows results; the empty-input path of
            // addImagesToArray closes it separately.
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every resume, not only in onCreate, so the banner container is hidden
        // whenever the config reports ad-free.
        if (AppConfig.getInstance().isAdFree) {
            if (adContainer != null) adContainer.setVisibility(View.GONE);
        }
        // selectionData is only null here when onCreate returned early, and then the back
        // confirmation is shown instead of resuming normally.
        if (this.selectionData == null) {
            onBackPressed();
        } else {
            isPaused = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases views, lists and dialogs; lists are cleared before being nulled, and later
        // callbacks such as onListReady and showSnackbar test these fields for null.
        if (snackbarContainer != null) {
            snackbarContainer.removeAllViews();
            snackbarContainer = null;
        }

        if (adContainer != null) {
            adContainer = null;
        }
        if (nextButton != null) {
            nextButton = null;
        }

        if (resultsList != null) {
            resultsList.setAdapter(null);
            resultsList = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }

        if (progressDialog != null)
            progressDialog.dismiss();

        if (selectedImages != null) {
            selectedImages.clear();
            selectedImages = null;
        }

        if (imagesToCompress != null) {
            imagesToCompress.clear();
            imagesToCompress = null;
        }

        if (imagePicker != null) {
            imagePicker = null;
        }

        if (snackbarContainer != null) {
            snackbarContainer = null;
        }

        if (progressDialog != null) {
            progressDialog = null;
        }

        if (backButton != null) {
            backButton = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 35 opens the back confirmation; because 35 is not RESULT_OK, the check below then
        // also dismisses progress and returns.
        if (resultCode == 35) {
            onBackPressed();
        }

        if (resultCode != Activity.RESULT_OK) {
            if (progressDialog != null)
                progressDialog.dismiss();
            return;
        }

        switch (requestCode) {
            case 3111:
                if (data != null) {
                    // Created on the first result and reused after; it reports to this activity
                    // and accepts several images per result.
                    if (imagePicker == null) {
                        imagePicker = new CameraResultHandler(this);
                        imagePicker.callback = this;
                        imagePicker.allowMultiple = true;
                    }
                    imagePicker.handleResult(data);
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {

        // super.onBackPressed is never called, so this method does not close the activity itself;
        // it only asks for confirmation, and ImageSelectionListener receives the answer.
        ConfirmDialogFragment3 warningDialogFragment =
                ConfirmDialogFragment3.newInstance
                        (getString(ResourceIds.ob_compressor_dialog_confirm),
                                getString(ResourceIds.ob_compressor_stop_editing_dialog),
                                getString(ResourceIds.ob_compressor_grid_yes),
                                getString(ResourceIds.ob_compressor_no));
        warningDialogFragment.listener = new ImageSelectionListener(this);
        // When AssetUtils reports the activity invalid, the press is dropped without a dialog.
        if (AssetUtils.isActivityValid(ObImageCompressorSelectedImageActivity.this)) {
            ConfirmDialogFragment3.showDialog(warningDialogFragment, ObImageCompressorSelectedImageActivity.this);
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds6.selectImg) {
            openImagePicker();

        } else if (view.getId() == ViewIds6.iv_back) {
            onBackPressed();

        } else if (view.getId() == ViewIds6.btnNext) {
            // Debounce: the flag blocks repeat taps and nextRunnable is posted to the main handler
            // 500 ms later.
            if (!isProcessing) {
                isProcessing = true;
                if (handler != null && nextRunnable != null) {
                    handler.postDelayed(nextRunnable, 500);
                }

                // Size 1 means only the placeholder, so nothing is selected.
                if (selectedImages.size() == 1) {
                    showSnackbar(getString(ResourceIds.ob_compressor_please_Select_image));
                } else {

                    if (imagesToCompress != null) {
                        imagesToCompress.clear();
                        // Mirrors the placeholder of selectedImages, which is why the copy loop
                        // starts at index 1.
                        imagesToCompress.add(null);
                        if (selectedImages.size() > 0) {
                            for (int i = 1; i < selectedImages.size(); i++) {
                                // Files deleted since they were picked are left out: 3 selected
                                // images with one missing file give a list of size 3, the
                                // placeholder plus 2.
                                if (((ImageItem) selectedImages.get(i)).toString() != null &&
                                        new File(((ImageItem) selectedImages.get(i)).originalPath).exists()) {
                                    imagesToCompress.add((ImageItem) selectedImages.get(i));
                                }
                            }
                        }
                    }
                    // While paused the dialog is not shown and the tap has no visible effect.
                    if (!isPaused) {
                        // Above 1 means at least one real image passed the existence check;
                        // otherwise the path-missing message appears.
                        if (this.imagesToCompress.size() > 1) {
                            new ImageCompressDialog(imagesToCompress).show(getSupportFragmentManager(), ImageCompressDialog.class.getSimpleName());
                        } else showSnackbar(getString(ResourceIds.ob_compressor_Path_Not_Exist));
                    }
                }
            }
        }
    }

    /**
     * Takes picker results, drops oversized items, then adds as many of the rest as fit within 21
     * entries, the placeholder plus 20 images.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onListReady(List result) {
        int i;

        ArrayList oldCopy = new ArrayList();
        for (i = 0; i < result.size(); ++i) {
            // Integer division of size by 1,000,000: 26,999,999 gives 26 and is kept, while
            // 27,000,000 gives 27 and is dropped.
            if (((ImageItem) result.get(i)).size / 1000000L <= 26L) {
                oldCopy.add(((ImageItem) result.get(i)));
            } else {
                Snackbar.make(this.snackbarContainer, (CharSequence) this.getString(ResourceIds.ob_compressor_Image_limit_20_mb, 30), Snackbar.LENGTH_LONG).show();
            }
        }

        if (this.selectedImages != null) {
            if (this.selectedImages.size() > 21) {
                this.showSnackbar(String.format(this.getString(ResourceIds.ob_compressor_Image_limit), (Object) 10));
            } else {
                i = this.selectedImages.size();
                // Everything fits: for example 11 entries plus 5 new items gives 16, below 22.
                if (oldCopy.size() + i < 22) {
                    this.addImagesToArray(oldCopy);
                } else {
                    // Only the free slots are filled: 16 entries (15 images) plus 8 new gives 24,
                    // so i = 5 and the first 5 are added to reach 21. Since the sum is at least 22
                    // here, oldCopy always holds more than i items; with 21 entries i is 0 and the
                    // empty list only dismisses progress.
                    i = 21 - this.selectedImages.size();

                    ArrayList oldCopy1 = new ArrayList();
                    for (int in = 0; in < i; ++in) {
                        oldCopy1.add(oldCopy.get(in));
                    }
                    this.addImagesToArray(oldCopy1);
                    this.showSnackbar(String.format(this.getString(ResourceIds.ob_compressor_Image_limit), (Object) 10));
                }
            }
        }
    }

    public final void openImagePicker() {
        if (!isProcessing) {
            isProcessing = true;
            if (handler != null && nextRunnable != null) {
                handler.postDelayed(nextRunnable, 500);
            }
            if (AssetUtils.isActivityValid(ObImageCompressorSelectedImageActivity.this)) {
                ImagePickerFragment bottomSheetFragment = new ImagePickerFragment();
                Bundle bundle = new Bundle();
                // Not cancelable, so back presses and outside taps do not dismiss the sheet.
                bottomSheetFragment.setCancelable(false);
                bottomSheetFragment.setArguments(bundle);
                // Picked paths come back through ImageSelectionListener; the argument bundle stays
                // empty.
                bottomSheetFragment.pathListener = new ImageSelectionListener
                        (this);
                bottomSheetFragment.show(getSupportFragmentManager(), ImagePickerFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Appends each item with a non-empty path and an image extension to selectedImages and marks
     * the rest invalid; with 4 items where one has no path, 3 are added and one snackbar is shown.
     * The grid is then rebuilt.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void addImagesToArray(ArrayList list) {

        Log.println(Log.INFO, "SelectImageActivity", "<<< AddImagesToArray >>> : list -> " + list);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                Log.println(Log.INFO, "SelectImageActivity", "<<< AddImagesToArray >>> : i -> " + i + ", getOriginalPath - " + ((ImageItem) list.get(i)).originalPath + ", isImage -" + isImageFile(((ImageItem) list.get(i)).originalPath));
                if (((ImageItem) list.get(i)).originalPath != null && !((ImageItem) list.get(i)).originalPath.isEmpty()) {
                    if (isImageFile(((ImageItem) list.get(i)).originalPath)) {
                        if (selectedImages != null) {
                            selectedImages.add(((ImageItem) list.get(i)));
                        }
                    } else {
                        hasInvalidFile = true;
                    }
                } else {
                    hasInvalidFile = true;
                }
            }
            if (hasInvalidFile) {
                hasInvalidFile = false;
                Snackbar.make(snackbarContainer, getResources().getString(ResourceIds.ob_compressor_Please_select_valid_file), Snackbar.LENGTH_LONG).show();
            }
            updateImageGrid();
        } else {
            // Nothing to add, so only a pending progress dialog is closed and the grid is left as
            // it is.
            if (this.progressDialog != null)
                this.progressDialog.dismiss();
        }
    }

    public final void showSnackbar(String message) {
        // The container check keeps calls that arrive after onDestroy, which nulls the container,
        // from making a snackbar.
        if (ImageFileUtils.isContextValid(this)) {
            if (snackbarContainer != null) {
                Snackbar.make(snackbarContainer, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public final boolean isImageFile(String path) {
        // Compared case-insensitively against the jpeg, png and jpg resource strings, so letter
        // case in the extension does not matter.
        String mimeType = ImageFileUtils.getFileExtension(path);
        return mimeType.equalsIgnoreCase(getResources().getString(ResourceIds.ob_compressor_jpeg)) || mimeType.equalsIgnoreCase(getResources().getString(ResourceIds.ob_compressor_png)) || mimeType.equalsIgnoreCase(getResources().getString(ResourceIds.ob_compressor_jpg));
    }

    @Override
    public final void onMessage(String message) {

    }
}
