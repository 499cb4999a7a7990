/*
 * Previews compressed images next to the originals, shows the bytes saved and drives saving.
 * onCreate reads the temp outputs, skipped paths, original data and total size from the intent,
 * sums the output file sizes and binds a pager. A save tap goes straight to saveImages on Android
 * 13 and up, or through a Dexter permission check below it. saveImages either shows an
 * interstitial, whose callbacks start ImageSaveTask2, or starts that task directly.
 * proceedAfterSave then picks between the confirm dialog, the final preview screen, or handing
 * finalPaths to the compression listener and finishing; onResume runs it when pendingDialog is
 * set.
 */
package com.talrono.obimagecompression.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.talrono.obimagecompression.ui.view.ObImageCompressorCirclePageIndicator;
import com.talrono.obimagecompression.ui.view.ObImageCompressorMyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ImageSaveTask2;
import unnamed.ResourceIds;
import unnamed.ImageLoader2;
import unnamed.ViewIds6;
import unnamed.ViewMathUtils;
import unnamed.AssetUtils;
import unnamed.CompressorStyles;
import unnamed.BgRemoveListener;
import unnamed.AppConfig;
import unnamed.ViewActionListener;
import unnamed.StorageHelper;
import unnamed.AdPosition;
import unnamed.AdManager;
import unnamed.PermissionCallbackHandler;
import unnamed.ProgressAdCallback;
import unnamed.AdPlacement;
import unnamed.ConfirmDialogFragment3;
import unnamed.AppCallbackHandler;
import unnamed.ImageFileUtils;
import unnamed.BaseActivity;
import unnamed.ImagePagerAdapter;
import unnamed.PageChangeListener2;
import unnamed.CompressorLayoutIds;
import unnamed.CompressorColors;

public class ObImageCompressorFirstPreviewActivity extends BaseActivity implements View.OnClickListener, ProgressAdCallback {

    public static final int DEFAULT_CODE = 0;
    /**
     * Raw list of the original image data; its size sets how many pages the pager keeps alive.
     */
    public ArrayList mainImageData = new ArrayList<>();
    /**
     * Rebuilt from tempOutputPaths on each save tap on Android 13 and up.
     */
    public ArrayList<File> savedFiles = new ArrayList<>();
    /**
     * Passed on after saving, to the final preview screen or to the compression listener.
     */
    public ArrayList<Uri> finalPaths = new ArrayList<>();
    public ArrayList<Uri> tempOutputPaths;

    /**
     * String paths read from the "Skipp_compress" extra and handed to the pager adapter.
     */
    public ArrayList<String> skippedPaths = new ArrayList<>();
    public ObImageCompressorMyViewPager viewPager;

    public TextView sizeText;
    public ImageView backButton;
    public LinearLayout saveButton;
    public FrameLayout bannerAdContainer;
    public ObImageCompressorCirclePageIndicator dotsIndicator;
    public final String TAG = ObImageCompressorFirstPreviewActivity.class.getSimpleName();
    public StorageHelper imageSaver;
    /**
     * isPaused is true between onPause and onResume; pendingDialog, when true, makes the next
     * onResume run proceedAfterSave once.
     */
    public boolean isPaused = false;
    public boolean pendingDialog = false;
    /**
     * Sum of the output files' sizes in bytes; File.length gives 0 for a missing file, so such an
     * entry adds nothing.
     */
    public long compressedSize = 0;
    public BgRemoveListener compressor;
    public ProgressDialog progressDialog;
    /**
     * Self reference that showLoadingDialog checks with ImageFileUtils.isContextValid before
     * showing the dialog.
     */
    public ObImageCompressorFirstPreviewActivity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(CompressorLayoutIds.ob_compressor_activity_first_preview);
        activity = ObImageCompressorFirstPreviewActivity.this;

        compressor = AppConfig.getInstance().compressionListener;

        bannerAdContainer = findViewById(ViewIds6.bannerAdView);
        backButton = findViewById(ViewIds6.iv_back);
        viewPager = findViewById(ViewIds6.view_pager);
        dotsIndicator = findViewById(ViewIds6.dots_indicator);
        sizeText = findViewById(ViewIds6.tv_size);
        saveButton = findViewById(ViewIds6.btnSave);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        imageSaver = new StorageHelper(getApplicationContext());


        Bundle bundle = getIntent().getExtras();
        tempOutputPaths = bundle.getParcelableArrayList("temp_outPut_path");
        skippedPaths = bundle.getStringArrayList("Skipp_compress");
        mainImageData = bundle.getParcelableArrayList("main_image_data");
        // Total size of the originals in bytes, compared below with the summed outputs.
        long SIZE = bundle.getLong("total_Size");

        // The banner is always requested when ads are on; an interstitial is preloaded only when
        // it is also enabled, so saveImages can show it later.
        if (!AppConfig.getInstance().isAdFree) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer, ObImageCompressorFirstPreviewActivity.this, false, AdPosition.TOP, null);
            if (AppConfig.getInstance().isInterstitialEnabled && AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }

        if (tempOutputPaths != null && !tempOutputPaths.isEmpty()) {

            for (int i = 0; i < tempOutputPaths.size(); i++) {

                // Each Uri's string form is used directly as a file path.
                String f = String.valueOf(tempOutputPaths.get(i));
                File ff = new File(f);
                long fileSizeInKb = ff.length();
                compressedSize += fileSizeInKb;
            }

            // Bytes saved: original total minus output total.
            long sizeInByte = SIZE - compressedSize;
            String sizeTextVal = null;
            // Savings under 1 KB show a fixed string instead of a figure.
            if (sizeInByte < 1024) {
                sizeTextVal = getString(ResourceIds.ob_compressor_saved_0_byte);
            } else {
                double bytes = (double) sizeInByte;
                // exp is the power of 1024 below the value, e.g. 1536 bytes gives
                // log(1536)/log(1024) of about 1.06, so exp is 1.
                int exp = (int) (Math.log(bytes) / Math.log(1024.0D));
                // exp is at least 1 here, so charAt(exp - 1) picks the unit prefix: 1 gives K, 2
                // gives M; 1536 bytes prints "1.5 KB".
                String pre = (new StringBuilder()).append("KMGTPE".charAt(exp - 1)).toString();
                sizeTextVal = String.format(Locale.ENGLISH, "%.1f %sB", new Object[]{bytes / Math.pow(1024.0D, (double) exp), pre});
            }


            if (sizeText != null && sizeTextVal != null && !sizeTextVal.isEmpty()) {
                sizeText.setText(getResources().getString(ResourceIds.ob_compressor_saved) + " " + sizeTextVal);
            }
        }

        viewPager.setClipChildren(true);

        // Filled black dot for the current page and a gray stroke for the others.
        dotsIndicator.setStrokeColor(getResources().getColor(CompressorColors.ob_compressor_gray_dot));
        dotsIndicator.pageFillPaint.setStyle(Paint.Style.FILL);
        dotsIndicator.setFillColor(getResources().getColor(CompressorColors.ob_compressor_black_dot));
        dotsIndicator.setCentered(true);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, new ImageLoader2(getApplicationContext()), mainImageData, tempOutputPaths, skippedPaths);
        viewPager.setAdapter(adapter);
        // With the limit at the page count, no page is ever destroyed while swiping, so no image
        // has to load again.
        viewPager.setOffscreenPageLimit(mainImageData.size());
        dotsIndicator.setViewPager(viewPager);
        dotsIndicator.setOnPageChangeListener(new PageChangeListener2(this, 8));

    }

    @Override
    public void onAdClosed() {
        Log.println(Log.INFO, TAG, "onAdClosed: ");
        // With the interstitial dismissed, the save can start.
        new ImageSaveTask2(this, 7).execute();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.println(Log.INFO, TAG, "onAdFailedToLoad: ");
    }

    @Override
    public void showProgressDialog() {
        Log.println(Log.INFO, TAG, "showProgressDialog: ");
        // Shows the loading-ad message in the shared progress dialog while the interstitial loads.
        showLoadingDialog(ResourceIds.ob_compressor_loading_ad);
    }

    @Override
    public void hideProgressDialog() {
        Log.println(Log.INFO, TAG, "hideProgressDialog: ");
        // The dialog is only hidden, not released, so showLoadingDialog can reuse it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        Log.println(Log.INFO, TAG, "notLoadedYetGoAhead: ");
        // No interstitial is ready, so saving starts at once.
        new ImageSaveTask2(this, 7).execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds6.iv_back) {
            onBackPressed();

        } else if (id == ViewIds6.btnSave) {
            if (ImageFileUtils.isContextValid(this)) {

                int sdkVersion = Build.VERSION.SDK_INT;
                // On Android 13 (TIRAMISU) and up no storage permission is requested; the output
                // files are gathered and saving starts.
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    // For Android 13 and above, handle permissions differently
                    if (savedFiles != null) {
                        if (savedFiles.size() > 0) {
                            // Cleared first so repeated taps do not add the same files twice.
                            savedFiles.clear();
                        }
                        for (int i = 0; i < tempOutputPaths.size(); i++) {
                            savedFiles.add(new File(String.valueOf(tempOutputPaths.get(i))));
                        }

                    }
                    saveImages();
                } else {
                    // For older versions, handle permissions using traditional methods
                    List<String> permissionsRequired = ViewMathUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Below Android 10 (Q) write access is requested as well as read access.
                    if (sdkVersion < Build.VERSION_CODES.Q) {
                        permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // Dexter checks all listed permissions at once; onSameThread delivers its
                    // callbacks on the calling thread, and the handler built from this activity
                    // acts on the result.
                    Dexter.withContext(this)
                            .withPermissions(permissionsRequired)
                            .withListener(new PermissionCallbackHandler(this, 16))
                            .withErrorListener(new AppCallbackHandler(3))
                            .onSameThread()
                            .check();
                }
            }
        }
    }

    @Override
    public final void onResume() {


        super.onResume();

        if (AdManager.getInstance() != null) {
            // Resumes the ad timer that onPause pauses.
            AdManager.getInstance().resumeTimer();
        }

        // The banner is hidden on return if the app became ad free meanwhile.
        if (AppConfig.getInstance().isAdFree) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }

        }

        // Without the compression listener there is nobody to receive results, so the screen
        // closes with result code 50, the same code proceedAfterSave uses.
        if (compressor == null) {
            setResult(50);
            finish();
            return;
        }

        isPaused = false;
        if (pendingDialog) {
            // Cleared before the call so the deferred step runs only once.
            pendingDialog = false;
            proceedAfterSave();
        }

    }


    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        if (AdManager.getInstance() != null) {
            // Pauses the ad timer while the screen is not in front.
            AdManager.getInstance().pauseTimer();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (viewPager != null) {
            // Views are removed and the adapter detached so the pages release their images.
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (bannerAdContainer != null) {
            bannerAdContainer = null;
        }

        if (backButton != null) {
            backButton = null;
        }
        if (dotsIndicator != null) {
            // The listener is removed before the reference is dropped, so the indicator no longer
            // holds this activity.
            dotsIndicator.setOnPageChangeListener(null);
            dotsIndicator = null;
        }

        if (sizeText != null) {
            sizeText = null;
        }

        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }

        if (AdManager.getInstance() != null) {
            // Cancels the ad timer outright, unlike the pause in onPause.
            AdManager.getInstance().cancelTimer();
        }

        if (progressDialog != null) {
            // Dismissing here keeps the dialog from outliving its window.
            progressDialog.dismiss();
        }

        // The intent's lists are let go, not emptied: the screen made again after a turn reads them.
        if (mainImageData != null) {
            mainImageData = null;
        }

        // savedFiles and finalPaths are emptied as well as dropped.
        if (savedFiles != null) {
            savedFiles.clear();
            savedFiles = null;
        }

        if (finalPaths != null) {
            finalPaths.clear();
            finalPaths = null;
        }

        if (tempOutputPaths != null) {
            tempOutputPaths = null;
        }
        if (skippedPaths != null) {
            skippedPaths = null;
        }
    }

    public final void showLoadingDialog(int msg) {

        try {
            if (ImageFileUtils.isContextValid(activity)) {
                // One dialog is kept per activity: it is created and shown on first use, and later
                // calls only change its message and show it again if hidden.
                if (progressDialog == null) {

                    if (AppConfig.getInstance().useCustomDialogTheme) {
                        progressDialog = new ProgressDialog(ObImageCompressorFirstPreviewActivity.this, CompressorStyles.ObCompressorProgressDialog);
                    } else {
                        progressDialog = new ProgressDialog(ObImageCompressorFirstPreviewActivity.this);
                    }

                    progressDialog.setMessage(getString(msg));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    // Not cancelable, so the user cannot close it while the ad loads.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(msg));

                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(msg));
                    progressDialog.show();

                }
            }


        } catch (Throwable e) {
            // Any throwable from building or showing the dialog is only printed, so the caller
            // goes on.
            e.printStackTrace();
        }

    }

    public final void saveImages() {
        // With ads on and interstitials enabled, saving is left to the ad callbacks; the
        // interstitial is shown only when AssetUtils.canShowAd returns true.
        if (!AppConfig.getInstance().isAdFree && AppConfig.getInstance().isInterstitialEnabled) {

            if (AssetUtils.canShowAd(ObImageCompressorFirstPreviewActivity.this)) {
                AdManager.getInstance().showInterstitialAd(this, ObImageCompressorFirstPreviewActivity.this, AdPlacement.INSIDE_EDITOR, false);
            }
        } else {
            new ImageSaveTask2(this, 7).execute();
        }
    }

    /**
     * The confirm dialog takes priority over the final preview. Once the confirm dialog is shown
     * this method returns; otherwise the listener block below runs and may finish this activity.
     */
    public final void proceedAfterSave() {
        if (AppConfig.getInstance().showConfirmDialog) {
            // If the context is not valid no dialog is shown and control falls through to the
            // listener block below.
            if (ImageFileUtils.isContextValid(this)) {
                ConfirmDialogFragment3 dialog = ConfirmDialogFragment3.newInstance(
                        getResources().getString(ResourceIds.ob_compressor_confirm_dialog_title),
                        getResources().getString(ResourceIds.ob_compressor_confirm_msg_dialog),
                        getResources().getString(ResourceIds.ob_compressor_ok),
                        getResources().getString(ResourceIds.ob_compressor_CANCEL)
                );
                dialog.listener = new ViewActionListener(this, 25);
                ConfirmDialogFragment3.showDialog(dialog, this);
                return;
            }

        } else if (AppConfig.getInstance().showFinalPreview) {
            // The final preview reads only "final_folder_op_path"; this activity finishes right
            // after starting it.
            Intent intent = new Intent(ObImageCompressorFirstPreviewActivity.this, ObImageCompressorFinalPreviewActivity.class);
            intent.putExtra("temp_outPut_path", tempOutputPaths);
            intent.putParcelableArrayListExtra("final_folder_op_path", finalPaths);
            startActivity(intent);
            finish();
        }

        // After the final-preview branch showFinalPreview is true, so a present listener is not
        // called here; with no final preview, finalPaths goes to the listener and the screen
        // finishes.
        if (compressor != null) {
            if (!AppConfig.getInstance().showFinalPreview) {
                if (finalPaths != null && compressor != null) {
                    compressor.getCompressedImages(finalPaths);
                }
                finish();
            }
        } else {
            // A missing listener always ends the screen with result code 50, whichever branch ran
            // above.
            setResult(50);
            finish();
        }

        if (AppConfig.getInstance().showFinalPreview) {
            // do nothing
        } else {
            // do nothing
        }


    }

}
