/*
 * Shows a zoomable preview of one stock image passed in through the launching intent, with its
 * author, source link and tag strip, and returns a local image path to the caller. onCreate reads
 * the serialized image object, creates private "stock_image" and "stock_crop_image" folders and
 * starts loading the large image. The set-background button goes straight to downloadImage on API
 * 33 and above, or through a storage permission request on older versions. downloadImage reuses an
 * already saved file or downloads it, then either opens a uCrop session through startCrop or hands
 * the path back directly. A successful crop comes back in onActivityResult and ends in
 * returnResult. The AppState2 singleton supplies the shared listener, the crop aspect ratio, the
 * ad state and a network flag.
 */
package com.talrono.stockimage.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.jsibbold.zoomage.ZoomageView;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ImageLoadCallbacks;
import unnamed.ImageLoader2;
import unnamed.DownloadCallback2;
import unnamed.StyleRes;
import unnamed.LoadPriority;
import unnamed.ColorRes;
import unnamed.IdRes;
import unnamed.ViewMathUtils;
import unnamed.DownloadRequest;
import unnamed.StockImageFragment;
import unnamed.StorageHelper;
import unnamed.AdPosition;
import unnamed.PixabayUser;
import unnamed.AdManager;
import unnamed.ActivityUtils2;
import unnamed.ContextUtils;
import unnamed.LayoutRes3;
import unnamed.PermissionCallbackHandler;
import unnamed.NetworkUtil;
import unnamed.AppState2;
import unnamed.AppCallbackHandler;
import unnamed.FilePathUtils;
import unnamed.BaseActivity;
import unnamed.DrawableResIds;
import unnamed.ColorUtils2;
import unnamed.ActivityCallbackHandler;
import unnamed.ColorAdapter2;

public class ObStockImgPreviewPortraitActivity extends BaseActivity implements View.OnClickListener {

    public TextView userText, sourceText;
    public Button setBackgroundButton;
    public RecyclerView tagList;
    public ProgressBar progressBar;
    /**
     * Tag strings split from the image's comma list; handed to the tag adapter in onCreate and
     * cleared in onDestroy.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    public ColorAdapter2 tagAdapter;
    public ImageView backButton, moreAppButton;
    public static String className = ObStockImgPreviewPortraitActivity.class.getName();
    public ImageLoader2 imageLoader;
    public PixabayUser stockImage;
    public ZoomageView previewImage;
    /**
     * Copied from AppState2.loadingIndex in onCreate; a value of 1 allows the banner ad when
     * AppState2 is not loading.
     */
    public int adType;
    public RelativeLayout errorView;
    public Snackbar snackbar;

    public ProgressDialog progressDialog;
    public StorageHelper storageHelper;
    /**
     * Absolute paths of the two private folders, set in onCreate and empty until then, so
     * downloadImage and startCrop depend on onCreate having run.
     */
    public String imageDirPath = "", cropDirPath = "";
    /**
     * Shared listener taken from AppState2.downloadConfig; it receives the final path and
     * more-apps clicks, and may be null.
     */
    public StockImageFragment adListener;

    public int fromFiveImg;
    public FrameLayout bannerContainer;
    public YoYo.YoYoString moreAppPulse;

    /**
     * Delivers the chosen path twice, to the shared listener when set and as a RESULT_OK intent
     * with a white background colour, then closes the screen. The path is either a file-prefixed
     * local path or a crop output URI string.
     */
    public final void returnResult(String imagePath) {

        if (adListener != null) {
            ActivityUtils2.logDebug();
            adListener.getImagePath(imagePath);
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("img_path", imagePath);
        returnIntent.putExtra("bg_color", Color.WHITE);
        // Always 1 from this screen.
        int currentOrientation = 1;
        returnIntent.putExtra("orientation", currentOrientation);
        setResult(Activity.RESULT_OK, returnIntent);

        finish();
    }

    /**
     * Requests storage access through Dexter; the whole request is skipped when the network check
     * fails, so on these older versions the button does nothing offline.
     */
    public final void requestStoragePermission() {

        if (NetworkUtil.isNetworkAvailable(this)) {

            ArrayList<String> permissions = ViewMathUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);

            // Write access is only requested below API 29 (Q).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            Dexter.withContext(this)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 20))
                    .withErrorListener(new AppCallbackHandler(13))
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityUtils2.logDebug();

        switch (requestCode) {

            // Request code 123 repeats the same version-dependent flow as the set-background
            // button.
            case 123: {

                // From API 33 (TIRAMISU) no storage permission is requested before downloading,
                // matching onClick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadImage();
                } else {
                    requestStoragePermission();
                }
                break;
            }

            case UCrop.REQUEST_CROP: {

                // Only a non-empty output URI string is returned; any other result code, such as a
                // cancelled crop, leaves the preview open without a result.
                if (resultCode == RESULT_OK) {

                    final Uri resultUri = UCrop.getOutput(data);
                    Objects.toString(resultUri);
                    ActivityUtils2.logDebug();

                    if (resultUri != null) {
                        // Any exception here is printed and the screen stays open.
                        try {
                            final String croppedFilePath = resultUri.toString();
                            if (croppedFilePath.length() > 0) {
                                croppedFilePath.toString();
                                ActivityUtils2.logDebug();
                                returnResult(resultUri.toString());
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // A crop error's message is shown in a snackbar anchored to the set-background
                    // button; errors without a message are silently ignored.
                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            ActivityUtils2.showSnackbar(this, setBackgroundButton, null, cropError.getMessage());
                            ActivityUtils2.logDebug();
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // Only logged; no further handling.
            case 1234: {
                ActivityUtils2.logDebug();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == IdRes.txtBy) {

            // The profile address ends in the user name, a dash and the numeric id, e.g. name
            // "abc" with id 42 gives "abc-42".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/users/" + stockImage.getUser() + "-" + stockImage.getUserId()));
            startActivity(intent);

        } else if (v.getId() == IdRes.txtSource) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/en/"));
            startActivity(intent);

        } else if (v.getId() == IdRes.btnSetBackground) {

            // Same version split as request code 123 in onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                downloadImage();
            else
                requestStoragePermission();

        } else if (v.getId() == IdRes.btnBack) {
            finish();
        } else if (v.getId() == IdRes.errorView) {
            // clicks on the error view are consumed without action
        } else if (v.getId() == IdRes.btnMoreApp) {
            if (adListener != null) {
                adListener.openInHouseAdsLibraryCallback();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.ob_stock_img_activity_stock_preview);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            ActivityUtils2.logDebug();
            stockImage = (PixabayUser) bundle.getSerializable("stockObj");
            fromFiveImg = bundle.getInt("is_from_five_img");
        }

        bannerContainer = findViewById(IdRes.bannerAdView);

        adType = AppState2.getInstance().loadingIndex;
        storageHelper = new StorageHelper(this);

        userText = findViewById(IdRes.txtBy);
        progressBar = findViewById(IdRes.progressBar);
        sourceText = findViewById(IdRes.txtSource);
        setBackgroundButton = findViewById(IdRes.btnSetBackground);
        tagList = findViewById(IdRes.tagList);
        errorView = findViewById(IdRes.errorView);
        previewImage = findViewById(IdRes.previewStockImage);
        backButton = findViewById(IdRes.btnBack);

        adListener = AppState2.getInstance().downloadConfig;

        moreAppButton = findViewById(IdRes.btnMoreApp);

        userText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        setBackgroundButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);

        // The endless pulse is kept in a field so onDestroy can stop it; an animation failure is
        // only printed.
        try {
            moreAppPulse = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The image folder is created first with mkdirs, which also makes the shared parent, so
        // the plain mkdir for the crop folder then succeeds.
        File imgDirectory = new File(storageHelper.getFilesDirPath() + File.separatorChar + "stock_image");
        File cropDirectory = new File(storageHelper.getFilesDirPath() + File.separatorChar + "stock_crop_image");
        if (!imgDirectory.exists()) {
            imgDirectory.mkdirs();
        }
        if (!cropDirectory.exists()) {
            cropDirectory.mkdir();
        }
        imgDirectory.getAbsolutePath();
        ActivityUtils2.logDebug();
        cropDirectory.getAbsolutePath();
        ActivityUtils2.logDebug();
        imageDirPath = imgDirectory.getAbsolutePath();
        cropDirPath = cropDirectory.getAbsolutePath();

        // Tags scroll horizontally in a single row.
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        tagAdapter = new ColorAdapter2(0, tags);
        tagList.setAdapter(tagAdapter);
        tagAdapter.callback = new ActivityCallbackHandler(this, 0);

        // The adaptive banner loads only when AppState2 is not loading, adType is 1, the container
        // exists and an AdManager instance is available.
        if (!AppState2.getInstance().isLoading) {
            if (adType == 1) {
                if (bannerContainer != null) {
                    if (AdManager.getInstance() != null) {
                        AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, this, false, AdPosition.BOTH, null);
                    }
                }
            }
        }

        if (stockImage != null) {

            // A null URL just hides the spinner; an empty one shows the placeholder drawable with
            // zooming and panning turned off; otherwise the image loads at HIGH priority.
            String previewImageURL = stockImage.getLargeImageURL();

            if (stockImage.getLargeImageURL() != null && previewImage != null) {
                imageLoader = new ImageLoader2(this);
                if (previewImageURL == null || previewImageURL.isEmpty()) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (previewImage != null) {
                        previewImage.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                        previewImage.setZoomable(false);
                        previewImage.setRestrictBounds(true);
                        previewImage.setTranslatable(false);
                    }
                } else {
                    imageLoader.loadImage(previewImage, previewImageURL, new ImageLoadCallbacks(this, 5), LoadPriority.HIGH);
                }
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // The pattern splits on commas and swallows surrounding spaces, so "sea , beach,sky"
            // gives "sea", "beach" and "sky".
            tags.addAll(Arrays.asList(stockImage.getTags().split("\\s*,\\s*")));

            sourceText.setText("Pixabay");
            userText.setText(stockImage.getUser());
            // OR-ing in the underline flag keeps the existing paint flags, so both credits render
            // underlined like links.
            sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            userText.setPaintFlags(userText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils2.logDebug();
        if (moreAppPulse != null) {
            moreAppPulse.stop(true);
            moreAppPulse = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (userText != null) {
            userText.setOnClickListener(null);
            userText = null;
        }

        if (sourceText != null) {
            sourceText.setOnClickListener(null);
            sourceText = null;
        }

        if (setBackgroundButton != null) {
            setBackgroundButton.setOnClickListener(null);
            setBackgroundButton = null;
        }

        if (progressBar != null) {
            progressBar = null;
        }

        if (previewImage != null) {
            // The loaded image is cleared here, before imageLoader itself is nulled further down;
            // reversing that order would skip the clear.
            if (imageLoader != null) {
                imageLoader.clearImage(previewImage);
            }
            previewImage = null;
        }

        if (tagList != null) {
            tagList.setAdapter(null);
            tagList.removeAllViews();
            tagList = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (tagAdapter != null) {
            tagAdapter.callback = null;
            tagAdapter = null;
        }

        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (className != null) {
            className = null;
        }

        if (adType != 0) {
            adType = 0;
        }

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        if (storageHelper != null) {
            storageHelper = null;
        }

        if (tags != null) {
            tags.clear();
        }

        if (adListener != null) {
            adListener = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils2.logDebug();

        // finish only takes effect later, so the foreground callback below still runs on the
        // cached adListener.
        if (AppState2.getInstance().downloadConfig == null) {
            ActivityUtils2.logDebug();
            finish();
        } else {
            ActivityUtils2.logDebug();
        }

        if (adListener != null) {
            adListener.appIsInForeground();
        }

        // While AppState2 reports loading, the banner and more-apps button are hidden on every
        // resume.
        if (AppState2.getInstance().isLoading) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Crops the downloaded file into the crop folder and launches the uCrop screen, whose result
     * returns to onActivityResult.
     */
    public final void startCrop(String imgPath, String imageName) {

        try {
            SecureRandom random = new SecureRandom();
            // A random 130-bit number in base 32 is at most 26 characters; it prefixes the
            // original file name, so repeated crops of one image get distinct output files.
            String CroppedFileName = new BigInteger(130, random).toString(32);
            String selectedImageExtension = new BigInteger(5, random).toString(32);

            ActivityUtils2.logDebug();
            String cropFilePath = FilePathUtils.addFilePrefix(cropDirPath + '/' + CroppedFileName + imageName);
            UCrop uCrop = UCrop.of(Uri.parse(imgPath), Uri.parse(cropFilePath));

            // Two positive AppState2 offsets lock the crop to that ratio, e.g. 9 and 16 give a
            // 9:16 frame; otherwise the source image's own ratio is used.
            if (AppState2.getInstance().offsetX > 0 && AppState2.getInstance().offsetY > 0) {
                ActivityUtils2.logDebug();
                uCrop.withAspectRatio(AppState2.getInstance().offsetX, AppState2.getInstance().offsetY);
            } else {
                ActivityUtils2.logDebug();
                uCrop.useSourceImageAspectRatio();
            }

            configureCrop(uCrop).start(ObStockImgPreviewPortraitActivity.this);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the crop output to PNG with bottom controls shown and app colours on the toolbar,
     * status bar and active widgets. Free-style cropping is on only when no fixed ratio is set,
     * mirroring the check in startCrop.
     */
    public final UCrop configureCrop(UCrop uCrop) {

        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        options.setCompressionQuality(90);

        options.setHideBottomControls(false);

        if (AppState2.getInstance().offsetX > 0 && AppState2.getInstance().offsetY > 0)
            options.setFreeStyleCropEnabled(false);
        else
            options.setFreeStyleCropEnabled(true);

        options.setToolbarColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropToolbarColor));
        options.setStatusBarColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropStatusBarColor));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropActiveControlsWidgetColor));

        options.setToolbarWidgetColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropToolbarWidgetColor));
        return uCrop.withOptions(options);
    }

    public final void downloadImage() {

        final String downloadingUrl = stockImage.getLargeImageURL();
        // The local name is everything after the last slash of the URL, e.g. a URL ending in
        // "/photo_1280.jpg" gives "photo_1280.jpg".
        final String imageName = downloadingUrl.substring(downloadingUrl.lastIndexOf('/') + 1);

        ActivityUtils2.logDebug();
        ActivityUtils2.logDebug();
        ActivityUtils2.logDebug();

        final String imgPath = FilePathUtils.addFilePrefix(imageDirPath + '/' + imageName);

        // An already saved file, or a missing storageHelper, skips the download. With
        // AppState2.isNetworkEnabled set the user crops the file first; otherwise the raw path is
        // returned at once.
        if (storageHelper == null || StorageHelper.fileExists(imageDirPath + '/' + imageName)) {
            if (AppState2.getInstance().isNetworkEnabled)
                startCrop(imgPath, imageName);
            else
                returnResult(imgPath);

        } else {

            // The blocking, non-cancelable spinner is created once and reused, and is shown only
            // when the network check passes; the download request below starts either way.
            if (NetworkUtil.isNetworkAvailable(this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, StyleRes.obStockImgAppCompatAlertDialogStyle);
                    progressDialog.setMessage("Please wait until file is not download successfully.");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            DownloadRequest downloadRequest = ContextUtils.createDownloadRequest(downloadingUrl, imageDirPath, imageName)
                    .build();

            downloadRequest.listener = new AppCallbackHandler(14);

            // The callback gets the prefixed path and the bare name, the same pair startCrop
            // takes.
            downloadRequest.start(new DownloadCallback2(this, imgPath, imageName, 26, false));
        }
    }
}
