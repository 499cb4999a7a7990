/*
 * Shows a saved design and lets the user share it, print it, preview it, resize it or leave.
 * onCreate reads a re-edit id or a serialized multi-page design, plus preview and PDF paths, from
 * the intent. It collects one sample image path per page into sampleImagePaths, sizes the preview
 * card from the first page and starts loading the preview image. onClick then dispatches actions
 * on those fields, and navigation goes through pendingNavigation, which must be set before
 * navigateByTarget runs. When the session turns ad-free after the screen opened, onResume runs
 * requestPermissionAndScan, which feeds the watermark folder's files to scanSavedFiles; that
 * method copies and rescans images and then deletes the folder.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;
import com.ui.view.MyCardView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppFileUtils;
import unnamed.AdPosition;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.CanvasAutoResizeSheet;
import unnamed.CanvasHelper;
import unnamed.ComponentFactory;
import unnamed.ColorUtils2;
import unnamed.ActivityCallbackHandler;
import unnamed.BaseActivity;
import unnamed.DelegatingCallback;
import unnamed.DownloadCallback;
import unnamed.ErrorHandler2;
import unnamed.ErrorHandler3;
import unnamed.FeatureFlags;
import unnamed.FilePrintAdapter;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader2;
import unnamed.InHouseAdAdapter;
import unnamed.JsonListObj;
import unnamed.ListUtils;
import unnamed.LoadPriority;
import unnamed.MediaScanListener;
import unnamed.MultiPageJsonList;
import unnamed.ObAdsManager;
import unnamed.RateUsDialogConfig;
import unnamed.RatingType;
import unnamed.ContentHelper;
import unnamed.ResizeCanvasItem;
import unnamed.ResizeRunnable;
import unnamed.SessionManager;
import unnamed.StorageHelper;
import unnamed.StoragePermissionListener;
import androidx.core.view.ViewCompat;
import unnamed.ViewMathUtils;
import unnamed.AppUtils;

public class ShareImgActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "ShareImgActivity";
    /**
     * Created in onCreate and used only by the auto-resize click, which posts resizeTask on it
     * with a 500 ms delay.
     */
    public Handler uiHandler;
    public ResizeRunnable resizeTask;
    public Context baseContext;
    /**
     * Both come from the launching intent. A non-empty pdfFilePath switches sharing, printing and
     * the preview tap to PDF handling instead of images.
     */
    public String previewImagePath = null, pdfFilePath = null;
    /**
     * The value -1 means no stored design: onCreate asks reEditRepository for a design only when
     * the id differs from -1.
     */
    public int reEditId = -1;
    public CanvasHelper reEditRepository;
    /**
     * Either loaded from reEditRepository by reEditId or deserialized from the intent when the
     * screen is opened from text-on-image tools. It stays null when neither source yields a
     * design.
     */
    public MultiPageJsonList multiPageData = null;
    public StorageHelper storageManager = null;
    public ProgressBar loadingProgress;
    public TextView loadingText, pageCountLabel, removeWatermarkButton;
    public ImageView rateButton, homeButton, messengerButton, emailButton, templateImageView,
            autoResizeButton;
    public LinearLayout instaButton, shareButton, printButton, adLayout, pdfButton, fbButton, whatsappButton;
    public MyCardView previewCard;
    /**
     * Set to true when loadImage starts a real load, and reset in onDestroy. While it is true,
     * each onResume posts ResizeRunnable mode 1 through postDelayedRefresh.
     */
    public boolean isImageLoading = false;
    public ImageLoader2 imageDownloader;
    public ImageView backButton, proToolsIcon;

    public RecyclerView adRecyclerView;
    public InHouseAdAdapter adAdapter;
    /**
     * Number of page entries, or 0 when there are none. Above 1 it shows the page label and routes
     * auto resize to the multi-page activity instead of the bottom sheet.
     */
    public int pageCount = 0;
    public float cardWidth;
    public boolean isResizeClicked = false;
    public FrameLayout bannerAdContainer;
    /**
     * Pages copied from multiPageData. Pages without a sample or saved path are skipped when
     * sampleImagePaths is filled, so index i in the two lists need not name the same page.
     */
    public final ArrayList<JsonListObj> jsonListItems = new ArrayList<>();
    public final ArrayList<String> sampleImagePaths = new ArrayList<>();
    /**
     * Holds the ad-free purchase state at creation, not a permission result.
     * needsPermissionOnResume starts as its inverse, and together they let onResume run
     * requestPermissionAndScan once, after an ad-free purchase made while this screen was open.
     */
    public boolean wasPermissionGrantedAtStart = false;
    public boolean needsPermissionOnResume = false;
    public boolean isFromTextOnImageTools = false;

    /**
     * The new Handler binds to the calling thread's looper, so the runnable runs after the current
     * message and not at once. The post has no delay.
     */
    public final void postDelayedRefresh() {
        Handler handler = new Handler();
        handler.post(new ResizeRunnable(this, 1));
    }

    /**
     * Returns at once when the template view is missing, and a null or empty path shows the
     * placeholder drawable. Otherwise it shows the progress bar. Ad-free sessions load straight
     * into the view with callback mode 0; other sessions load a bitmap with callback mode 1 and
     * error handler 19, and those callbacks take over from there.
     */
    public final void loadImage(String imagePath) {
        if (templateImageView == null) return;

        if (imagePath != null && !imagePath.isEmpty()) {
            isImageLoading = true;
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }

            // Check if the path is a content:// URI or a file path
            String imagePathToLoad = imagePath.startsWith("content://") ?
                    imagePath : AppFileUtils.ensureFileScheme(imagePath);

            if (SessionManager.getInstance().isPurchasedAdFree()) {
                imageDownloader.loadImage(templateImageView, imagePathToLoad,
                        new ImageLoadCallback(this, 0), LoadPriority.IMMEDIATE);
            } else {
                imageDownloader.loadBitmap(
                        imagePathToLoad,
                        new ImageLoadCallback(this, 1),
                        new ErrorHandler2(19),
                        LoadPriority.IMMEDIATE);
            }
        } else {
            templateImageView.setImageResource(R.drawable.app_img_loader);
        }
    }

    // Request storage permission and scan saved files
    public final void requestPermissionAndScan() {
        // The watermark folder under the app files directory is created when absent, so the
        // listing below has a folder to read.
        String sourcePath = getStorageManager().getFilesDirPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;

        boolean isExists = getStorageManager().pathExists(sourcePath);
        if (!isExists)
            getStorageManager().createDirectory(sourcePath);

        // From Android 13 (TIRAMISU) no legacy storage permission is requested, and the folder's
        // files are scanned at once. Below that, read permission is requested, plus write
        // permission below Android 10 (Q). The StoragePermissionListener receives the folder path
        // to continue from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<File> sav = getStorageManager().listFiles(sourcePath);
            Objects.toString(sav);
            scanSavedFiles(sav);
        } else if (AppUtils.isContextValid(this)) {
            ArrayList<String> permissionsRequiredList = ListUtils.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionsRequiredList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this).withPermissions(permissionsRequiredList).withListener(new StoragePermissionListener(this, sourcePath, 1)).withErrorListener(new ComponentFactory(24)).onSameThread().check();
        }
    }

    // Scan saved files and update UI
    public final void scanSavedFiles(List<File> sav) {
        // Files from the watermark folder are copied into the app root folder under the files
        // directory.
        String destinationPath = getStorageManager().getFilesDirPath() + File.separator + BusinessCardApplication.ROOT_FOLDER;
        boolean isLoadPreview = false;
        // The first pass copies each existing, non-null file into the root folder under the same
        // file name. Only the first successful copy reloads the preview image; for example, three
        // files give three copies and one loadImage call.
        for (int i = 0; i < sav.size(); i++) {
            if (sav.get(i) != null)
                if (getStorageManager().fileExists(sav.get(i).getAbsolutePath())) {
                    String path = sav.get(i).getAbsolutePath();
                    String photoName = AppFileUtils.getFileName(path);
                    getStorageManager().copyFile(path, ListUtils.builderOf(destinationPath).append(File.separator).append(photoName).toString());
                    if (!isLoadPreview) {
                        isLoadPreview = true;
                        loadImage(previewImagePath);
                    }
                }
        }
        // The second pass pairs the i-th listed file with the i-th sample path, and only indexes
        // present in both lists are handled. For example, 3 files and 2 sample paths handle
        // indexes 0 and 1.
        for (int i = 0; i < sav.size(); i++) {
            String savedPath = sav.get(i).getAbsolutePath();
            if (null != sampleImagePaths && sampleImagePaths.size() > i) {
                if (sampleImagePaths.get(i) != null && sampleImagePaths.get(i).length() > 0) {

                    String tempImagePath = sampleImagePaths.get(i);
                    if (tempImagePath.startsWith("content://")) {
                        // A content URI is resolved to a real file path so that a file name and
                        // extension can be taken from it.
                        tempImagePath = AppFileUtils.getRealPathFromUri(this, Uri.parse(tempImagePath));
                    }
                    String path = tempImagePath;
                    String photoName = AppFileUtils.getFileName(path);

                    // Get the file extension from the path
                    String fileExt = path.substring(path.lastIndexOf(".") + 1, path.length());

                    SimpleDateFormat sdf =
                            new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault());
                    String currentDateandTime = sdf.format(new Date());

                    // Builds a name from the saved-image prefix and a
                    // day-month-year_hour-minute-second stamp. It is used only in the existence
                    // check that decides whether destinationPath is created.
                    String fileName = path.replace(photoName, BusinessCardApplication.PREFIX_SAVED_IMG + currentDateandTime)
                            .concat("." + fileExt);

                    try {
                        if (!getStorageManager().pathExists(fileName)) {
                            getStorageManager().createDirectory(destinationPath);
                        }

                        File sourceFile = null;
                        if (savedPath != null && !savedPath.isEmpty()) {
                            sourceFile = new File(savedPath);
                            if (savedPath.startsWith("file://")) {
                                sourceFile = new File(savedPath.replace("file://", ""));
                            }
                            Objects.toString(sourceFile.getAbsoluteFile());
                        }

                        // The external copy's path is handed to the media scanner so the system
                        // media index picks it up. The scanner uses baseContext from
                        // attachBaseContext. Any exception is printed, and the loop moves on to
                        // the next index.
                        String scanPath = AppFileUtils.copyInternalToExternal(this, sourceFile);

                        MediaScannerConnection.scanFile(
                                baseContext,
                                new String[]{scanPath},
                                null,
                                new MediaScanListener()
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs after both passes, so the watermark folder is removed only once its files have been
        // copied and scanned.
        deleteWatermarkFolder();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Keeps the context handed in by the system before super is called. scanSavedFiles and
        // printDoc use it.
        baseContext = newBase;
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 123 repeats the permission and scan flow whatever the result
        // code is.
        if (requestCode == 123) {
            requestPermissionAndScan();
        }
    }

    @Override
    public final void onBackPressed() {
        // The caller sees a success even when the user leaves with
        // back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_new);
        // The loader is built on the application context; printDoc recreates it when onDestroy has
        // already cleared the field.
        imageDownloader = new ImageLoader2(getApplicationContext());

        reEditRepository = new CanvasHelper(this);
        ContentHelper contentHelper = new ContentHelper();
        contentHelper.contentResolver = getContentResolver();

        removeWatermarkButton = findViewById(R.id.btnRemoveWaterMark);
        backButton = findViewById(R.id.btnBack);
        homeButton = findViewById(R.id.btnHome);
        rateButton = findViewById(R.id.btnRate);
        previewCard = findViewById(R.id.layoutFHostFront);
        loadingProgress = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.txtLoading);
        templateImageView = findViewById(R.id.templateView);

        emailButton = findViewById(R.id.btnEmail);
        messengerButton = findViewById(R.id.btnMessenger);
        fbButton = findViewById(R.id.btnFB);
        whatsappButton = findViewById(R.id.btnWP);
        instaButton = findViewById(R.id.btnInsta);
        printButton = findViewById(R.id.btnPrint);
        shareButton = findViewById(R.id.btnShare);
        TextView imagePathText = findViewById(R.id.imagePath);
        adLayout = findViewById(R.id.layAdvertise);

        adRecyclerView = findViewById(R.id.listAllAd);

        bannerAdContainer = findViewById(R.id.bannerAdView);
        pdfButton = findViewById(R.id.imgpdf);
        pageCountLabel = findViewById(R.id.totalNoOfPageLabel);
        proToolsIcon = findViewById(R.id.proTools);
        LinearLayout layTools = findViewById(R.id.layTools);

        autoResizeButton = findViewById(R.id.btnAutoResize);

        // Get intent extras
        if (getIntent() != null) {
            // A missing extra gives -1, which means no stored design.
            reEditId = getIntent().getIntExtra("re_edit_id", -1);
            previewImagePath = getIntent().getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            pdfFilePath = getIntent().getStringExtra("pdf_file_path");
            isFromTextOnImageTools = getIntent().getBooleanExtra("is_come_from_text_on_image_tools", false);
            if (!isFromTextOnImageTools) {
                CanvasHelper canvasHelper = reEditRepository;
                // The result is null when there is no repository or the id is -1.
                MultiPageJsonList multiPageJsonList = (canvasHelper == null || reEditId == -1) ? null : canvasHelper.getDesignById(reEditId);
                multiPageData = multiPageJsonList;
            } else {
                multiPageData = (MultiPageJsonList) getIntent().getSerializableExtra("multiple_page_json_obj");
            }
        }

        // Store initial purchase state
        wasPermissionGrantedAtStart = SessionManager.getInstance().isPurchasedAdFree();
        // This is true only when the session was not ad-free at creation. That arms the one-time
        // scan in onResume.
        needsPermissionOnResume = !wasPermissionGrantedAtStart;

        // Retrieve all json info from json object.
        if (null != multiPageData && multiPageData.getJsonListObjArrayList() != null) {
            jsonListItems.addAll(multiPageData.getJsonListObjArrayList());
        }

        // Retrieve all image sample path of json object.
        if (jsonListItems != null && jsonListItems.size() > 0) {
            for (JsonListObj jsonListObj : jsonListItems) {
                if (null != jsonListObj) {
                    String samImg;
                    // A page's sample image is preferred over its saved file path. Pages with
                    // neither add nothing.
                    if (null != jsonListObj.getSampleImg() && !jsonListObj.getSampleImg().isEmpty()) {
                        samImg = jsonListObj.getSampleImg();
                    } else if (null != jsonListObj.getSaveFilePath() && !jsonListObj.getSaveFilePath().isEmpty()) {
                        samImg = jsonListObj.getSaveFilePath();
                    } else {
                        samImg = "";
                    }

                    if (samImg != null && !samImg.isEmpty()) {
                        sampleImagePaths.add(samImg);
                    }
                }
            }
        }

        // The ratio is used only when the first page has non-zero width and height, which avoids
        // dividing by zero. For example, 1080 by 1920 gives 0.5625; other cases fall back to a
        // square 200 by 200 card.
        if (jsonListItems != null && jsonListItems.size() > 0 && jsonListItems.get(0) != null &&
                jsonListItems.get(0).getWidth() != 0.0f && jsonListItems.get(0).getHeight() != 0.0f) {
            cardWidth = jsonListItems.get(0).getWidth();
            float cardHeight = jsonListItems.get(0).getHeight();
            float ratio = cardWidth / cardHeight;
            // Use actual ratio from stored data
            if (previewCard != null)
                previewCard.setCardRatio(ratio, cardWidth, cardHeight);
        } else {
            if (previewCard != null)
                previewCard.setCardRatio(1.0f, 200f, 200f);
        }
        uiHandler = new Handler();
        // The task is created before any click can post it.
        resizeTask = new ResizeRunnable(this, 0);
        // The preview uses previewImagePath from the intent, not the page sample paths.
        loadImage(previewImagePath);

        // Set up page count
        if (jsonListItems != null && jsonListItems.size() > 0) {
            pageCount = jsonListItems.size();
        }

        if (proToolsIcon != null) {
            if (!SessionManager.getInstance().isPurchasedAdFree()) {
                proToolsIcon.setVisibility(View.VISIBLE); // Show in free version
            } else {
                proToolsIcon.setVisibility(View.GONE); // Hide in purchased version
            }
        }

        // The label names the first page only; for example, pageCount 3 gives " 1 OF 3 ".
        if (pageCount > 1) {
            String cardText = " 1 OF " + pageCount + " ";
            pageCountLabel.setText(cardText);
            pageCountLabel.setVisibility(View.VISIBLE);
        } else {
            pageCountLabel.setVisibility(View.GONE);
        }

        // In PDF mode two share targets are hidden and the print and PDF buttons are shown. In
        // image mode printing is offered only when there is at most one sample path.
        if (pdfFilePath != null && !pdfFilePath.isEmpty()) {
            if (instaButton != null && fbButton != null && printButton != null) {
                instaButton.setVisibility(View.GONE);
                fbButton.setVisibility(View.GONE);
                printButton.setVisibility(View.VISIBLE);
                pdfButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (printButton != null) {
                if (sampleImagePaths != null && sampleImagePaths.size() > 1)
                    printButton.setVisibility(View.GONE);
                else
                    printButton.setVisibility(View.VISIBLE);
            }
            pdfButton.setVisibility(View.GONE);
        }

        // Set up LinearLayoutManager for RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off on the ads list.
        ViewCompat.setNestedScrollingEnabled(adRecyclerView, false);

        // Sessions that are not ad-free get a top adaptive banner and the in-house ads list. An
        // empty in-house list hides the whole ads section.
        if (!SessionManager.getInstance().isPurchasedAdFree()) {

            if (bannerAdContainer != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer, this, false, AdPosition.TOP, null);
            }

            // Load in-house ads data for RecyclerView
            ArrayList inHouseAds = new ArrayList<>(ObAdsManager.getInstance().getAdsList());
            if (inHouseAds.size() > 0) {
                // Set up RecyclerView adapter
                adAdapter = new InHouseAdAdapter(this, inHouseAds, imageDownloader);
                adRecyclerView.setAdapter(adAdapter);
            } else {
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }

        //Set Click Listener
        if (removeWatermarkButton != null) {
            removeWatermarkButton.setOnClickListener(this);
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
        }
        if (rateButton != null) {
            rateButton.setOnClickListener(this);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        if (printButton != null) {
            printButton.setOnClickListener(this);
        }
        if (instaButton != null) {
            instaButton.setOnClickListener(this);
        }
        if (whatsappButton != null) {
            whatsappButton.setOnClickListener(this);
        }
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }
        if (messengerButton != null) {
            messengerButton.setOnClickListener(this);
        }
        if (emailButton != null) {
            emailButton.setOnClickListener(this);
        }
        if (templateImageView != null) {
            templateImageView.setOnClickListener(this);
        }

        if (autoResizeButton != null) {
            autoResizeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Value 1 selects the close target of navigateByTarget in the back branch.
        int showPage = 1;
        int id = v.getId();
        if (id == R.id.templateView) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "templateView");
            // Target 2 previews either the PDF or the page images full screen.
            pendingNavigation = 2;
            navigateByTarget();
        } else if (id == R.id.btnInsta) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnInsta");
            // A PDF path takes priority over images. One sample path is shared with shareImage and
            // several with shareImages, each aimed at the given app package. Nothing happens when
            // there are no paths.
            if (pdfFilePath != null && pdfFilePath.length() > 0) {
                AppUtils.sharePdf(this, pdfFilePath, "com.instagram.android");
            } else if (sampleImagePaths != null && sampleImagePaths.size() > 0) {
                if (sampleImagePaths.size() == 1) {
                    AppUtils.shareImage(this, sampleImagePaths.get(0), "com.instagram.android");
                } else {
                    AppUtils.shareImages(this, sampleImagePaths, "com.instagram.android");
                }
            }
        } else if (id == R.id.btnWP) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnWP");
            if (pdfFilePath != null && pdfFilePath.length() > 0) {
                AppUtils.sharePdf(this, pdfFilePath, "com.whatsapp");
            } else if (sampleImagePaths != null && sampleImagePaths.size() > 0) {
                if (sampleImagePaths.size() == 1) {
                    AppUtils.shareImage(this, sampleImagePaths.get(0), "com.whatsapp");
                } else {
                    AppUtils.shareImages(this, sampleImagePaths, "com.whatsapp");
                }
            }
        } else if (id == R.id.btnFB) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnFB");
            if (pdfFilePath != null && pdfFilePath.length() > 0) {
                AppUtils.sharePdf(this, pdfFilePath, "com.facebook.katana");
            } else if (sampleImagePaths != null && sampleImagePaths.size() > 0) {
                if (sampleImagePaths.size() == 1) {
                    AppUtils.shareImage(this, sampleImagePaths.get(0), "com.facebook.katana");
                } else {
                    AppUtils.shareImages(this, sampleImagePaths, "com.facebook.katana");
                }
            }
        } else if (id == R.id.btnShare) {
            Bundle bundle = new Bundle();
            ListUtils.logClassEvent(ShareImgActivity.class, bundle, "source", "btnShare", bundle);
            if (pdfFilePath != null && pdfFilePath.length() > 0) {
                // An empty package is passed here instead of a specific app.
                AppUtils.sharePdf(this, pdfFilePath, "");
            } else if (sampleImagePaths != null && sampleImagePaths.size() > 0) {
                if (sampleImagePaths.size() == 1) {
                    AppUtils.shareImage(this, sampleImagePaths.get(0), "");
                } else {
                    AppUtils.shareImages(this, sampleImagePaths, "");
                }
            }
        } else if (id == R.id.btnPrint) {
            printDoc();
        } else if (id == R.id.btnRemoveWaterMark) {
            // Opens the fragment screen with "water_mark" as its source.
            esayWayTo("water_mark");
        } else if (id == R.id.btnHome) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnHome");
            pendingNavigation = 3;
            navigateByTarget();
        } else if (id == R.id.btnBack) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnBack");
            // finish() does not stop this method, so the watermark folder is still deleted right
            // after the close is requested.
            pendingNavigation = showPage;
            navigateByTarget();
            deleteWatermarkFolder();
        } else if (id == R.id.btnRate) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnRate");

            // Any failure while building or showing the dialog is caught and printed. Callback
            // mode 14 handles the dialog's results.
            try {
                if (AppUtils.isContextValid(this)) {
                    RateUsDialogConfig builder = new RateUsDialogConfig(this);
                    builder.icon = ColorUtils2.getDrawable(this, R.drawable.ob_rate_us_app_logo_with_shadow);
                    builder.subtitle = getString(R.string.display_name);
                    builder.isRated = false;
                    builder.isDismissed = true;
                    // The store link is built from this app's package name.
                    builder.marketUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                    builder.dialogSettings = new ActivityCallbackHandler(this, 14);
                    builder.createDialog().showRatingDialog(RatingType.BOTTOM_RATEING);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btnRateUs) {
            Bundle bundle = ListUtils.bundleOf("source", "ShareImgActivity");
            Analytics.getInstance().logEvent(bundle, "btnRateUs");
            AppUtils.openPlayStore(this, getPackageName());
        } else if (id == R.id.btnAutoResize) {
            // resizeTask clears this guard 500 ms later, so a double tap opens auto resize once.
            if (!isResizeClicked) {
                isResizeClicked = true;
                if (uiHandler != null && resizeTask != null)
                    uiHandler.postDelayed(resizeTask, 500);
                // Several pages open CanvasAutoPostActivity. A single page (or none) shows the
                // resize bottom sheet instead.
                if (pageCount > 1) {
                    if (!isFromTextOnImageTools) {
                        // The re-edit path needs a design with an id other than -1 and at least
                        // one page. Otherwise nothing opens, though the click guard is still set.
                        if (multiPageData != null && multiPageData.getReEdit_Id() != -1 && multiPageData.getJsonListObjArrayList() != null && multiPageData.getJsonListObjArrayList().size() > 0) {
                            // Counts the pages that carry a resize ratio number. The flag is true
                            // only when every page has one; for example, 3 pages with 2 numbered
                            // give false.
                            int jsonListObjHandled = 0;
                            for (int i = 0; i < multiPageData.getJsonListObjArrayList().size(); i++) {
                                if (multiPageData.getJsonListObjArrayList().get(i) != null && multiPageData.getJsonListObjArrayList().get(i).getResizeRatioItem() != null && multiPageData.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                                    jsonListObjHandled++;
                                }
                            }
                            boolean isResizeDataAvailable = jsonListObjHandled == multiPageData.getJsonListObjArrayList().size();
                            Bundle bundle = new Bundle();
                            bundle.putInt("re_edit_id", multiPageData.getReEdit_Id());
                            bundle.putBoolean("is_available_canvas_resize_data", isResizeDataAvailable);
                            Intent intent = new Intent(this, CanvasAutoPostActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // This path passes the whole design serialized, since it may have no
                        // stored id.
                        if (multiPageData != null && multiPageData.getJsonListObjArrayList() != null && multiPageData.getJsonListObjArrayList().size() > 0) {
                            int jsonListObjHandled = 0;
                            for (int i = 0; i < multiPageData.getJsonListObjArrayList().size(); i++) {
                                if (multiPageData.getJsonListObjArrayList().get(i) != null && multiPageData.getJsonListObjArrayList().get(i).getResizeRatioItem() != null && multiPageData.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                                    jsonListObjHandled++;
                                }
                            }
                            boolean isResizeDataAvailable = jsonListObjHandled == multiPageData.getJsonListObjArrayList().size();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("multiple_page_json_obj", multiPageData);
                            bundle.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
                            bundle.putBoolean("is_available_canvas_resize_data", isResizeDataAvailable);
                            Intent intent = new Intent(this, CanvasAutoPostActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } else {
                    // A freshly created sheet is not yet added or visible, so both checks below
                    // pass on each click.
                    CanvasAutoResizeSheet canvasAutoResizeBottomSheet = new CanvasAutoResizeSheet();
                    Bundle arguments = new Bundle();
                    canvasAutoResizeBottomSheet.setArguments(arguments);
                    if (!canvasAutoResizeBottomSheet.isAdded()) {
                        Objects.toString(multiPageData);
                        Bundle data = new Bundle();
                        if (!isFromTextOnImageTools) {
                            // multiPageData is null-checked on this path, like the
                            // multi-page branches.
                            if (multiPageData != null && multiPageData.getReEdit_Id() != null) {
                                // Only the stored id is passed on the re-edit path; the tools path
                                // sends the serialized design instead.
                                data.putInt("re_edit_id", multiPageData.getReEdit_Id());
                            }
                        } else {
                            data.putSerializable("multiple_page_json_obj", multiPageData);
                        }
                        data.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
                        // Page 0 is the only page on this single-page path.
                        data.putInt("current_selected_page_no", 0);
                        // The sheet cannot be dismissed by tapping outside it or pressing back.
                        canvasAutoResizeBottomSheet.setCancelable(false);
                        canvasAutoResizeBottomSheet.setArguments(data);
                        if (getSupportFragmentManager() != null && !canvasAutoResizeBottomSheet.isVisible()) {
                            canvasAutoResizeBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
                            canvasAutoResizeBottomSheet.show(getSupportFragmentManager(), "kd");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This fires once, when the session was not ad-free at creation but is now. Both flags are
        // flipped first, so later resumes skip it.
        if (!wasPermissionGrantedAtStart && needsPermissionOnResume && SessionManager.getInstance().isPurchasedAdFree()) {
            needsPermissionOnResume = false;
            wasPermissionGrantedAtStart = true;
            requestPermissionAndScan();
        }

        //Ads hide show Functionality
        if (!SessionManager.getInstance().isPurchasedAdFree() && FeatureFlags.getInstance().isWatermarkEnabled()) {
            // The remove-watermark button shows only for sessions that are not ad-free with the
            // watermark feature flag on.
            if (removeWatermarkButton != null) {
                removeWatermarkButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (removeWatermarkButton != null) {
                removeWatermarkButton.setVisibility(View.GONE);
            }
        }

        // While a preview load is still flagged, ResizeRunnable mode 1 is queued on each resume.
        if (isImageLoading) {
            postDelayedRefresh();
        }

        if (proToolsIcon != null) {
            if (!SessionManager.getInstance().isPurchasedAdFree()) {
                proToolsIcon.setVisibility(View.VISIBLE); // Show in free version
            } else {
                proToolsIcon.setVisibility(View.GONE); // Hide in purchased version
            }
        }

        // Hide ad containers if premium purchased
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }

        // Show the rate-us dialog on every third visit
        int showCount = SessionManager.getInstance().getRateUsDialogShowCount();
        // The incremented count is committed synchronously, and the value read back afterwards
        // decides. For example, stored 5 becomes 6, which shows the dialog; 7 and 8 do not, and 9
        // does.
        showCount++;
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.editor.putInt("rate_us_dialog_show_count", showCount);
        sessionManager.editor.commit();
        int showCount1 = SessionManager.getInstance().getRateUsDialogShowCount();
        if (showCount1 % 3 == 0) {
            try {
                if (AppUtils.isContextValid(this)) {
                    RateUsDialogConfig builder = new RateUsDialogConfig(this);
                    builder.icon = ColorUtils2.getDrawable(this, R.drawable.ob_rate_us_app_logo_with_shadow);
                    builder.subtitle = getString(R.string.display_name);
                    builder.isRated = false;
                    builder.isDismissed = true;
                    builder.marketUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                    // Callback mode 11 handles this dialog's results, unlike mode 14 used for the
                    // rate button.
                    builder.dialogSettings = new DelegatingCallback(this, 11);
                    builder.createDialog().showRatingDialog(RatingType.BOTTOM_RATEING);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }

    // 1: close, 2: preview, 3: home
    public int pendingNavigation = -1;

    /**
     * Runs the action chosen by pendingNavigation, then resets it to -1 so a later call does
     * nothing unless a caller sets a new target. Values other than 1, 2 and 3 do nothing.
     */
    public final void navigateByTarget() {
        switch (pendingNavigation) {
            case 1:
                finish();
                break;

            case 2:
                if (pdfFilePath != null && !pdfFilePath.isEmpty()) {
                    if (!pdfFilePath.isEmpty()) {
                        String pathForNavigation = pdfFilePath;
                        try {
                            // A content URI is opened directly with a read grant. A file path is
                            // first turned into a FileProvider URI with the package name plus
                            // ".provider" as authority. A missing file does nothing, and when no
                            // viewer exists a toast is shown.
                            if (pathForNavigation.startsWith("content://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.setDataAndType(Uri.parse(pdfFilePath), "application/pdf");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // Handle case where no app can open PDF
                                    Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                File pdf_file = new File(pdfFilePath);
                                if (pdf_file.exists()) {
                                    Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdf_file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setDataAndType(path, "application/pdf");
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // Handle case where no app can open PDF
                                        Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Builds one preview item per non-null page. Offline pages (isOffline 1) use
                    // only their sample image. Online pages fall back to prefix + "webp_original/"
                    // + the webp name; for example, prefix "P/" and name "a.webp" give
                    // "P/webp_original/a.webp". Otherwise the path is empty.
                    String prefixUrl = SessionManager.getInstance().getPrefixUrl();
                    ArrayList<ResizeCanvasItem> previewImgForCanvasResize = new ArrayList<>();
                    if (null != multiPageData && multiPageData.getJsonListObjArrayList() != null && multiPageData.getJsonListObjArrayList().size() > 0) {
                        for (JsonListObj jsonListObj : multiPageData.getJsonListObjArrayList()) {
                            if (null != jsonListObj) {
                                String samImg;
                                if (jsonListObj.getIsOffline() == 1) {
                                    if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty()) {
                                        samImg = jsonListObj.getSampleImg();
                                    } else {
                                        samImg = "";
                                    }
                                } else {
                                    if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty()) {
                                        samImg = jsonListObj.getSampleImg();
                                    } else if (prefixUrl != null && !prefixUrl.isEmpty() &&
                                            jsonListObj.getWebpName() != null && !jsonListObj.getWebpName().isEmpty()) {
                                        samImg = new StringBuilder(prefixUrl).append("webp_original/").append(jsonListObj.getWebpName()).toString();
                                    } else {
                                        samImg = "";
                                    }
                                }

                                ResizeCanvasItem previewImgPathItem = new ResizeCanvasItem();
                                previewImgPathItem.setSampleImage(samImg);
                                previewImgPathItem.setWidth(jsonListObj.getWidth());
                                previewImgPathItem.setHeight(jsonListObj.getHeight());
                                // The ratio number is copied only when the page has one.
                                if (jsonListObj.getResizeRatioItem() != null && jsonListObj.getResizeRatioItem().getNo() != null)
                                    previewImgPathItem.setRatioCanvasNo(jsonListObj.getResizeRatioItem().getNo());
                                previewImgForCanvasResize.add(previewImgPathItem);
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The preview activity gets the item list, an empty bundle, orientation 0 and
                    // previewImagePath under the same extra key onCreate reads it from.
                    Intent newIntent = new Intent(this, FullScreenActivity.class);
                    newIntent.putExtra("preview_img_path_list", previewImgForCanvasResize);
                    newIntent.putExtra("bundle", bundle);
                    newIntent.putExtra("orientation", 0);
                    newIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", previewImagePath);
                    startActivity(newIntent);
                }
                break;

            case 3:
                Intent intent = new Intent(this, NEWBusinessCardMainActivity.class);
                // Clear-top and single-top reuse an existing main activity instance and drop the
                // activities above it. New-task allows the start from any context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;

            default:
                break;
        }
        pendingNavigation = -1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clean up click listeners
        if (templateImageView != null) {
            templateImageView.setOnClickListener(null);
            imageDownloader.clearImage(templateImageView);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(null);
            shareButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (homeButton != null) {
            homeButton.setOnClickListener(null);
            homeButton = null;
        }
        if (rateButton != null) {
            rateButton.setOnClickListener(null);
            rateButton = null;
        }
        if (printButton != null) {
            printButton.setOnClickListener(null);
            printButton = null;
        }
        if (instaButton != null) {
            instaButton.setOnClickListener(null);
            instaButton = null;
        }
        if (whatsappButton != null) {
            whatsappButton.setOnClickListener(null);
            whatsappButton = null;
        }
        if (fbButton != null) {
            fbButton.setOnClickListener(null);
            fbButton = null;
        }
        if (messengerButton != null) {
            messengerButton.setOnClickListener(null);
            messengerButton = null;
        }
        if (emailButton != null) {
            emailButton.setOnClickListener(null);
            emailButton = null;
        }

        // Clean up views
        if (loadingProgress != null) {
            loadingProgress = null;
        }
        if (loadingText != null) {
            loadingText = null;
        }
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout = null;
        }

        // Clean up RecyclerView
        if (adRecyclerView != null) {
            // The adapter is detached before the list's child views are removed.
            adRecyclerView.setAdapter(null);
            adRecyclerView.removeAllViews();
            adRecyclerView = null;
        }
        // Clean up adapter
        if (adAdapter != null) {
            adAdapter = null;
        }

        if (imageDownloader != null) {
            imageDownloader = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (previewImagePath != null) {
            previewImagePath = null;
        }
        // Reset loading state
        if (isImageLoading) {
            isImageLoading = false;
        }
        if (bannerAdContainer != null) {
            bannerAdContainer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If premium purchased, keep ads hidden
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }

        }
    }

    // Open the fragment screen for the given source
    private void esayWayTo(String title) {
        // Passes the source title inside a nested "bundle" extra, together with fragment selector
        // 3.
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come_from", title);
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        startActivity(intent);
    }

    // Delete the watermark folder
    public final void deleteWatermarkFolder() {
        // This is the same folder path that requestPermissionAndScan creates. It is deleted,
        // contents included, only when present.
        String sourcePath = getStorageManager().getFilesDirPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
        boolean isExists = getStorageManager().pathExists(sourcePath);
        if (isExists)
            getStorageManager().deleteRecursively(sourcePath);
    }

    /**
     * Logs the print event first. In PDF mode it prints only when the context is valid and the
     * file or URI is available. In image mode it loads the preview bitmap, and the
     * DownloadCallback mode chosen by purchase state receives the result.
     */
    private void printDoc() {
        Bundle bundle = new Bundle();
        ListUtils.logClassEvent(ShareImgActivity.class, bundle, "source", "btnPrint", bundle);
        if (pdfFilePath != null && !pdfFilePath.isEmpty()) {
            if (AppUtils.isContextValid(baseContext)) {
                if (pdfFilePath != null && !pdfFilePath.isEmpty()) {
                    boolean fileExists;
                    if (pdfFilePath.startsWith("content://")) {
                        fileExists = AppFileUtils.isUriAvailable(this, Uri.parse(pdfFilePath));
                    } else {
                        fileExists = AppFileUtils.fileExists(pdfFilePath);
                    }

                    if (fileExists) {
                        try {
                            PrintManager printManager = (PrintManager) baseContext.getSystemService(Context.PRINT_SERVICE);
                            // The job is named "Document", uses default print attributes, and
                            // streams the PDF through FilePrintAdapter. Failures are caught and
                            // printed.
                            printManager.print("Document", new FilePrintAdapter(baseContext, pdfFilePath), new PrintAttributes.Builder().build());
                        } catch (Exception e) {
                            e.toString();
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            if (imageDownloader == null)
                imageDownloader = new ImageLoader2(this);
            // previewImagePath is checked for null before use.
            if (previewImagePath != null && !previewImagePath.isEmpty()) {
                if (SessionManager.getInstance().isPurchasedAdFree()) {
                    imageDownloader.loadBitmap(previewImagePath.startsWith("content://") ? previewImagePath : AppFileUtils.ensureFileScheme(previewImagePath), new ErrorHandler3(18), new DownloadCallback(this, 0), LoadPriority.IMMEDIATE);
                } else {
                    imageDownloader.loadBitmap(previewImagePath.startsWith("content://") ? previewImagePath : AppFileUtils.ensureFileScheme(previewImagePath), new ErrorHandler3(19), new DownloadCallback(this, 1), LoadPriority.IMMEDIATE);
                }
            }
        }
    }

    /**
     * Creates the helper on first use and returns the same instance after that, so every storage
     * call in this activity shares it.
     */
    public final StorageHelper getStorageManager() {
        if (null == storageManager) {
            storageManager = new StorageHelper(this);
        }
        return storageManager;
    }
}
