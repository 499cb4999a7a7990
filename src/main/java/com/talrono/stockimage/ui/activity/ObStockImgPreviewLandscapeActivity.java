/*
 * Shows one Pixabay image full screen in landscape, with its tags, author and source links, and
 * turns it into a background result. Tapping set-background either downloads the large image into
 * a private "stock_image" folder or reuses a copy already there. It then opens a uCrop editor that
 * writes into "stock_crop_image", or returns the path directly when network use is off. Crop
 * results come back through onActivityResult, and finishWithImagePath returns the path to the
 * caller and to the shared downloadConfig object. Below Android 13 storage permission must be
 * granted first; onDestroy drops every view and helper reference.
 */
package com.talrono.stockimage.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import unnamed.ActivityUtils2;
import unnamed.ContextUtils;
import unnamed.AppCallbackHandler;
import unnamed.AppState2;
import unnamed.BaseActivity;
import unnamed.ColorAdapter2;
import unnamed.ColorRes;
import unnamed.ColorUtils2;
import unnamed.DispatchListener;
import unnamed.DownloadCallback2;
import unnamed.DownloadRequest;
import unnamed.DrawableResIds;
import unnamed.FilePathUtils;
import unnamed.IdRes;
import unnamed.ImageLoadCallbacks;
import unnamed.ImageLoader2;
import unnamed.LayoutRes3;
import unnamed.LoadPriority;
import unnamed.NetworkUtil;
import unnamed.PermissionCallbackHandler;
import unnamed.PixabayUser;
import unnamed.StockImageFragment;
import unnamed.StorageHelper;
import unnamed.StyleRes;
import unnamed.ViewMathUtils;

public class ObStockImgPreviewLandscapeActivity extends BaseActivity implements View.OnClickListener
{
    public ImageView backButton;
    public StorageHelper storageHelper;
    public TextView userText;
    public ProgressBar progressBar;
    public TextView sourceText;
    public Button setBackgroundButton;
    public RecyclerView tagList;
    public RelativeLayout errorView;
    public ZoomageView previewImage;
    /**
     * Absolute folder paths set in onCreate. They stay "" until then, so downloads and crops
     * depend on onCreate having run.
     */
    public String imageDirPath = "";
    public String cropDirPath = "";
    public ImageView moreAppButton;
    public StockImageFragment inHouseAds;
    /**
     * Static, so assigning null in onDestroy changes it for the whole class, not just this
     * instance.
     */
    public static String activityClassName = "com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity";
    /**
     * Read from the "is_from_five_img" bundle entry; a missing bundle leaves 0.
     */
    public int fromFiveImg = 0;
    public int configValue = 0;
    public PixabayUser stockImage;
    public Snackbar snackbar;
    public ProgressDialog progressDialog;
    public FrameLayout bannerContainer;
    public ImageLoader2 imageLoader;
    public ColorAdapter2 tagAdapter;
    /**
     * Backing list shared with tagAdapter. It is filled once in onCreate and cleared, not
     * replaced, in onDestroy.
     */
    public final ArrayList tags = new ArrayList();
    public YoYo.YoYoString moreAppPulse;

    public ObStockImgPreviewLandscapeActivity() {
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Author link: the user name and user id joined by "-", appended to Pixabay's users path
        // and opened in any app handling ACTION_VIEW.
        if (id == IdRes.txtBy)
        {
            StringBuilder sb = new StringBuilder("https://pixabay.com/users/");
            sb.append(stockImage.getUser());
            sb.append("-");
            sb.append(stockImage.getUserId());
            String url = sb.toString();
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return;
        }
        else if (id == IdRes.txtSource)
        {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pixabay.com/en/")));
            return;
        }
        else if (id == IdRes.btnSetBackground)
        {
            // From API 33 (TIRAMISU) the download starts at once. Older versions go through the
            // storage permission request first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                setBackgroundFromUrl();
                return;
            }
            else
            {
                requestStoragePermission();
                return;
            }
        }
        else if (id != IdRes.btnBack)
        {
            // A tap on errorView matches no branch, so it has no effect here. Only the more-app
            // button reaches the in-house ads callback.
            if (id != IdRes.errorView && id == IdRes.btnMoreApp)
            {
                StockImageFragment fragment = inHouseAds;
                if (fragment != null)
                {
                    fragment.openInHouseAdsLibraryCallback();
                }
            }
        }
        else
        {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.ob_stock_img_activity_stock_landscape_preview);
        // The image object is required later: setBackgroundFromUrl reads stockImage without a null
        // check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null)
        {
            stockImage = (PixabayUser) bundle.getSerializable("stockObj");
            fromFiveImg = bundle.getInt("is_from_five_img");
        }

        bannerContainer = (FrameLayout) findViewById(IdRes.bannerAdView);
        configValue = AppState2.getInstance().loadingIndex;
        storageHelper = new StorageHelper(this);
        userText = (TextView) findViewById(IdRes.txtBy);
        progressBar = (ProgressBar) findViewById(IdRes.progressBar);
        sourceText = (TextView) findViewById(IdRes.txtSource);
        setBackgroundButton = (Button) findViewById(IdRes.btnSetBackground);
        tagList = (RecyclerView) findViewById(IdRes.tagList);
        errorView = (RelativeLayout) findViewById(IdRes.errorView);
        previewImage = (ZoomageView) findViewById(IdRes.previewStockImage);
        backButton = (ImageView) findViewById(IdRes.btnBack);
        moreAppButton = (ImageView) findViewById(IdRes.btnMoreApp);
        // The same shared downloadConfig that onResume checks. It also receives the final image
        // path and the foreground notice.
        inHouseAds = AppState2.getInstance().downloadConfig;

        userText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        setBackgroundButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        try
        {
            // repeat(-1) makes the 700 ms pulse loop without end. onDestroy stops it and drops the
            // handle.
            moreAppPulse = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(-1)
                    .playOn(moreAppButton);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(storageHelper.getFilesDirPath());
        String separator = File.separator;
        sb.append(separator);
        String imageDirName = "stock_image";
        sb.append(imageDirName);
        File file = new File(sb.toString());
        File cropDir = new File(storageHelper.getFilesDirPath() + separator + "stock_crop_image");

        if (!file.exists())
        {
            // mkdirs creates any missing parents, while the crop folder below uses mkdir and so
            // needs the files directory to exist already.
            file.mkdirs();
        }
        if (!cropDir.exists())
        {
            cropDir.mkdir();
        }

        file.getAbsolutePath();
        ActivityUtils2.log();
        cropDir.getAbsolutePath();
        ActivityUtils2.log();
        imageDirPath = file.getAbsolutePath();
        cropDirPath = cropDir.getAbsolutePath();

        tagList.setLayoutManager(new LinearLayoutManager(ObStockImgPreviewLandscapeActivity.this, LinearLayoutManager.VERTICAL, false));
        tagAdapter = new ColorAdapter2(0, tags);
        tagList.setAdapter(tagAdapter);
        // The adapter reports item taps through this callback. onDestroy clears it so the adapter
        // no longer points back at the activity.
        tagAdapter.callback = new DispatchListener(this, 27);

        if (stockImage != null) {
            String largeImageURL = stockImage.getLargeImageURL();
            // The loader is only built for a non-null URL and an existing view. Otherwise the
            // spinner is hidden and no image is requested.
            if (stockImage.getLargeImageURL() != null && previewImage != null) {
                imageLoader = new ImageLoader2(this);
                // An empty URL gets the static loader drawable with zoom, panning and
                // out-of-bounds movement disabled.
                if (largeImageURL == null || largeImageURL.isEmpty()) {
                    if (previewImage != null) {
                        previewImage.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                        previewImage.setZoomable(false);
                        previewImage.setRestrictBounds(true);
                        previewImage.setTranslatable(false);
                    }
                } else {
                    ZoomageView zoomageView = previewImage;
                    LoadPriority highPriority = LoadPriority.HIGH;
                    // ImageLoadCallbacks receives the load outcome for this activity at high
                    // priority.
                    imageLoader.loadImage(zoomageView, largeImageURL, new ImageLoadCallbacks(this, 4), highPriority);
                }
            } else  {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // The tag string is split on commas, trimming spaces around each one, e.g. "sky, sea
            // ,beach" gives three tags: sky, sea and beach.
            tags.addAll(Arrays.asList(stockImage.getTags().split("\\s*,\\s*")));
            int size = tags.size();
            ActivityUtils2.log();
            String source = "Pixabay";
            sourceText.setText(source);
            userText.setText(stockImage.getUser());
            // Underline the source and user links
            TextView textView = sourceText;
            textView.setPaintFlags(textView.getPaintFlags() | 8);

            textView = userText;
            textView.setPaintFlags(textView.getPaintFlags() | 8);
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        ActivityUtils2.log();
        // References are released field by field, each guarded by a null check, so this runs
        // safely even if onCreate stopped early.
        if (moreAppPulse != null)
        {
            moreAppPulse.stop(true);
            moreAppPulse = null;
        }
        if (backButton != null)
        {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (userText != null)
        {
            userText.setOnClickListener(null);
            userText = null;
        }
        if (sourceText != null)
        {
            sourceText.setOnClickListener(null);
            sourceText = null;
        }
        if (setBackgroundButton != null)
        {
            setBackgroundButton.setOnClickListener(null);
            setBackgroundButton = null;
        }

        if (progressBar != null) {
            progressBar = null;
        }
        if (previewImage != null) {
            // The loader is asked to clear the view before either reference is dropped.
            if (imageLoader != null)
            {
                imageLoader.clear(previewImage);
            }
            previewImage = null;
        }
        if (tagList != null)
        {
            tagList.setAdapter(null);
            tagList.removeAllViews();
            tagList = null;
        }
        if (errorView != null)
        {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (tagAdapter != null)
        {
            tagAdapter.callback = null;
            tagAdapter = null;
        }
        if (moreAppButton != null)
        {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }
        if (imageLoader != null)
        {
            imageLoader = null;
        }
        if (activityClassName != null)
        {
            activityClassName = null;
        }
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (storageHelper != null)
        {
            storageHelper = null;
        }
        ArrayList list = tags;
        if (list != null)
        {
            list.clear();
        }
        // Only the reference is dropped here; the shared downloadConfig object in AppState2 is
        // left as it is.
        if (inHouseAds != null)
        {
            inHouseAds = null;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        ActivityUtils2.log();
        // A missing downloadConfig ends the screen, but the rest of the method still runs, with
        // inHouseAds as captured in onCreate.
        if (AppState2.getInstance().downloadConfig == null)
        {
            ActivityUtils2.log();
            finish();
        }
        else
        {
            ActivityUtils2.log();
        }
        StockImageFragment fragment = inHouseAds;
        if (fragment != null)
        {
            fragment.appIsInForeground();
        }
        // While the shared loading flag is set, the more-app button is hidden and its pulse keeps
        // running unseen.
        if (AppState2.getInstance().isLoading)
        {
            ImageView imageView = moreAppButton;
            if (imageView != null)
            {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the chosen file URI string to downloadConfig and returns it to the caller with
     * RESULT_OK. bg_color is -1 and orientation is 1 in every result.
     */
    public final void finishWithImagePath(String imagePath)
    {
        if (inHouseAds != null)
        {
            ActivityUtils2.log();
            inHouseAds.getImagePath(imagePath);
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", imagePath);
        intent.putExtra("bg_color", -1);
        intent.putExtra("orientation", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void requestStoragePermission()
    {
        if (NetworkUtil.isValidActivity(this))
        {
            // Read permission is always requested. Write permission is added only below API 29
            // (Q).
            ArrayList list = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Dexter checks the list on the calling thread. Grants and errors are reported to the
            // two callback handlers, not handled in this method.
            Dexter.withContext(this).withPermissions(list).withListener(new PermissionCallbackHandler(this, 19)).withErrorListener(new AppCallbackHandler(11)).onSameThread().check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is uCrop's default request code, used by start(this) in cropImage. Code 123 instead
        // repeats the set-background step.
        if (requestCode != 69)
        {
            if (requestCode == 123)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    setBackgroundFromUrl();
                } else {
                    requestStoragePermission();
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK)
        {
            Uri output = UCrop.getOutput(data);
            if (output != null)
            {
                output.toString();
                ActivityUtils2.log();
            }
            else
            {
                ActivityUtils2.log();
            }

            if (output != null)
            {
                try
                {
                    // A non-empty output URI finishes the activity with that path. Exceptions are
                    // only printed, leaving the screen open.
                    if (output.toString().length() > 0)
                    {
                        output.toString();
                        ActivityUtils2.log();
                        finishWithImagePath(output.toString());
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (resultCode == 96)
        {
            try
            {
                Throwable error = UCrop.getError(data);
                if (error != null && error.getMessage() != null)
                {
                    ActivityUtils2.showSnackbar(this, setBackgroundButton, null, error.getMessage());
                    ActivityUtils2.log();
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Crops srcUri into a new file in the crop folder and opens the uCrop editor. Any failure is
     * printed and the screen simply stays as it is.
     */
    public final void cropImage(String srcUri, String fileName)
    {
        try
        {
            SecureRandom secureRandom = new SecureRandom();
            // 130 random bits in base 32 give a name of up to 26 characters. It is placed before
            // fileName, so repeat crops of one image do not overwrite each other.
            String randomName = new BigInteger(130, secureRandom).toString(32);
            String randomSuffix = new BigInteger(5, secureRandom).toString(32);
            ActivityUtils2.log();
            StringBuilder sb = new StringBuilder();
            sb.append(cropDirPath);
            String separator = "/";
            sb.append(separator);
            sb.append(randomName);
            sb.append(fileName);
            String cropPath = FilePathUtils.addFilePrefix(sb.toString());
            UCrop uCrop = UCrop.of(Uri.parse(srcUri), Uri.parse(cropPath));
            // The crop ratio is fixed only when both shared offsets are positive, e.g. 16 and 9
            // lock the frame to 16:9. Otherwise the image's own ratio is the start.
            if (AppState2.getInstance().offsetX > 0.0f && AppState2.getInstance().offsetY > 0.0f)
            {
                ActivityUtils2.log();
                uCrop.withAspectRatio(AppState2.getInstance().offsetX, AppState2.getInstance().offsetY);
                configureCrop(uCrop).start(this);
            }
            else
            {
                ActivityUtils2.log();
                uCrop.useSourceImageAspectRatio();
                configureCrop(uCrop).start(this);
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both crop branches. Free-style resizing is turned on exactly when no fixed ratio
     * applies, using the same offset test as cropImage.
     */
    public final UCrop configureCrop(UCrop uCrop)
    {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // Output is PNG, which Android's Bitmap compression treats as lossless, so this quality
        // value does not change the PNG.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        if (AppState2.getInstance().offsetX > 0.0f && AppState2.getInstance().offsetY > 0.0f)
        {
            options.setFreeStyleCropEnabled(false);
        }
        else
        {
            options.setFreeStyleCropEnabled(true);
        }
        // The editor's toolbar, status bar and control colours are taken from this app's colour
        // resources.
        options.setToolbarColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropToolbarColor));
        options.setStatusBarColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropStatusBarColor));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropActiveControlsWidgetColor));
        options.setToolbarWidgetColor(ColorUtils2.getColor(this, ColorRes.obStockImgUcropToolbarWidgetColor));
        return uCrop.withOptions(options);
    }

    /**
     * Makes sure the large image exists locally, then either crops it or returns it. On a cache
     * miss the work is handed to an asynchronous download.
     */
    public final void setBackgroundFromUrl()
    {
        String imagePath = stockImage.getLargeImageURL();
        int i = FilePathUtils.NONE;
        // The local file name is the last URL segment, e.g. "a/b/photo.jpg" gives "photo.jpg", so
        // images sharing that name share one cached file.
        String imageFileName = imagePath.substring(imagePath.lastIndexOf('/') + 1);
        ActivityUtils2.log();
        ActivityUtils2.log();
        ActivityUtils2.log();

        String separator = "/";

        StringBuilder sb = new StringBuilder();
        sb.append(imageDirPath);
        sb.append(separator);
        sb.append(imageFileName);
        // The prefixed form is passed to crop and result. The existence check below uses the plain
        // path without the prefix.
        String localImagePath = FilePathUtils.addFilePrefix(sb.toString());
        // Download the image first unless it is already stored locally
        if (storageHelper != null && !StorageHelper.fileExists(imageDirPath + separator + imageFileName)) {
            if (NetworkUtil.isValidActivity(this)) {
                Dialog progressDialogInstance = progressDialog;
                // One dialog is created on first use and shown again on later taps. It cannot be
                // cancelled, so the user waits for the download callback.
                if (progressDialogInstance == null) {
                    AppState2.getInstance().getClass();
                    progressDialog = new ProgressDialog(this, StyleRes.obStockImgAppCompatAlertDialogStyle);
                    progressDialog.setMessage("Please wait until file is not download successfully.");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialogInstance.isShowing()) {
                    progressDialog.show();
                }
            }

            DownloadRequest downloadRequest = ContextUtils.createDownloadRequest(imagePath, imageDirPath, imageFileName).build();
            downloadRequest.listener = new AppCallbackHandler(12);
            // DownloadCallback2 receives the local path and file name to carry on once the
            // download ends; this method returns right away.
            downloadRequest.start(new DownloadCallback2(this, localImagePath, imageFileName, 25, false));
        } else if (localImagePath != null && !localImagePath.equals("")) {
            // With the shared network flag off, the cached file is returned as is, without
            // cropping.
            if (AppState2.getInstance().isNetworkEnabled) {
                cropImage(localImagePath, imageFileName);
            } else {
                finishWithImagePath(localImagePath);
            }
        }
    }
}
