/*
 * Shows a multi-page card design as a page pager with a thumbnail strip and prepares it either for
 * the editor or for sharing. Pages come from a stored design (offline or re-edit launches, read
 * through CanvasHelper) or from page JSON in the intent, and the pager and the thumbnails share
 * that one list. Pressing edit on a fresh template requests its JSON from the server, or first
 * sends a guest login request when no session token exists; stored designs go straight to font
 * mapping. loadFontsAndSaveCard maps text fonts to catalog URLs or queues missing ones,
 * collectAndDownloadImages fetches each distinct image into a local folder, and
 * prepareImagesForEdit rewrites page paths to those files and loads them, while counter fields
 * decide between openEditor and the retry UI. Share buttons send saved page images or, for export
 * type 1, a single file through sharePdf.
 */
package com.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.SvgColor;
import unnamed.MultiPageJsonList;
import unnamed.ItemClickListener;
import unnamed.StringUtils;
import unnamed.StickerJson;
import unnamed.StickerJson2;
import unnamed.CenterSnapHelper;
import unnamed.SvgSticker;
import unnamed.AspectRatioPreviewAdapter;
import unnamed.AspectRatioAdapter;
import unnamed.DividerDecoration;
import unnamed.CanvasHelper;
import unnamed.CatalogModel;
import unnamed.BaseDialogFragment;
import unnamed.ImageLoader2;
import unnamed.DispatchRunnable;
import unnamed.ActionCallback2;
import unnamed.Wrapper;
import unnamed.AppUtils;
import unnamed.ImageLoadCallback3;
import unnamed.ListUtils;
import unnamed.JsonListObj;
import unnamed.LoadPriority;
import unnamed.DeleteIconEvent;
import unnamed.ObFont;
import unnamed.ViewMathUtils;
import unnamed.ContentHelper;
import unnamed.JsonRequest;
import unnamed.DownloadRequest;
import unnamed.SessionManager;
import unnamed.MessageDialog2;
import unnamed.FontListResponse;
import unnamed.StorageHelper;
import unnamed.CardFetchErrorListener;
import androidx.recyclerview.widget.OrientationHelper;
import unnamed.SessionResponseListener4;
import unnamed.PictogramSticker;
import unnamed.CardDataResponse;
import unnamed.SnapHelperBase;
import unnamed.EditErrorListener;
import unnamed.DispatchAdapter;
import unnamed.ImageStickerData;
import unnamed.FontConfigManager;
import unnamed.PrefixUrlResponseListener;
import unnamed.TypedHolder;
import unnamed.ActivityUtils2;
import unnamed.ContextUtils;
import unnamed.PreviewSmoothScroller;
import unnamed.ApiEndpoints;
import unnamed.PermissionCallbackHandler;
import unnamed.AppFileUtils;
import unnamed.ScreenUtils;
import unnamed.UpDownPageTransformer;
import unnamed.BaseActivity;
import unnamed.ImageLoadCallback8;
import unnamed.FontCatalog;
import unnamed.TextJson2;
import unnamed.PageChangeCallback2;
import unnamed.CatalogRequest;

/**
 * The activity is its own listener in three places: the click listener set on every button in
 * onCreate, the callback object passed to FontConfigManager.downloadFontFamilies, and the
 * itemClickListener of the thumbnail adapter, whose taps land in onItemClick(int, String).
 */
public class EditActivity extends BaseActivity implements View.OnClickListener, ActionCallback2, ItemClickListener {

    public static final int DEFAULT_STATE = 0;
    public View disableView;
    public ProgressBar progressBar;
    public ImageView closeButton, loadingImage;
    public LinearLayout editButton, retryLayout;
    public FloatingActionMenu shareMenu;
    public TextView textShareButton, loadingLabel;
    public FloatingActionButton fbButton, whatsAppButton, instaButton, shareButton;
    /**
     * Read from the intent. Together with isCanvasAutoResize it makes onCreate start the edit flow
     * at once, and it makes openEditor send the resize extras instead of the page JSON.
     */
    public boolean isCanvasResize;
    /**
     * Previous canvas size from the intent, -1 when absent. It is only forwarded to the editor in
     * the my-design or resize branch of openEditor.
     */
    public float oldCardWidth, oldCardHeight;
    public boolean isCanvasAutoResize;
    public ViewPager2 viewPager;
    /**
     * The pager adapter and the thumbnail adapter hold the same cardPages list object. In-place
     * changes to cardPages show in both after a notify, but assigning a new list to the field does
     * not reach either adapter.
     */
    public AspectRatioPreviewAdapter pagerAdapter;
    public RecyclerView previewRecycler;
    public LinearLayoutManager previewLayoutManager;
    public AspectRatioAdapter previewAdapter;

    public Gson gson;
    public ImageLoader2 imageLoader;
    public ContentHelper contentQueryHelper;
    public CanvasHelper cardStore;
    public StorageHelper fileManager;

    /**
     * jsonId is the template id sent to the server, 0 when the intent has none. isOffline is 1 for
     * a design already on the device. reEditId is the stored design row id, -1 while the design is
     * not stored; openEditor sets it after an insert.
     */
    public int jsonId, isOffline, reEditId;
    /**
     * Number of distinct image names in the current pass; both counter pairs below are compared
     * with it to detect the last result.
     */
    public int imageCount = 0;
    /**
     * successCount and processedSteps count image-loader results in onImageLoaded, while
     * successfulDownloads and processedImages count download results in prepareImagesForEdit. Each
     * pass resets all four before it starts.
     */
    public int successCount = 0;
    public int successfulDownloads = 0;
    public int processedImages = 0;
    public int processedSteps = 0;
    /**
     * Local folder under the app files directory where images are saved. Every local path is built
     * as imageFolder + "/" + name. It is set in onCreate and nulled in onDestroy.
     */
    public String imageFolder = "";
    /**
     * Distinct image names for the current pass, kept unique with contains. Both
     * collectAndDownloadImages and prepareImagesForEdit clear and rebuild it.
     */
    public ArrayList imageUrls = new ArrayList();

    /**
     * Whole multi-page design. It starts empty in onCreate and is replaced by the stored record
     * for my-design and resize launches, or by null when no record is found. openEditor puts
     * cardPages back into it before it is saved and sent.
     */
    public MultiPageJsonList designData;
    public boolean isFreshCard = false, isComeFromMyDesign = false;
    public float screenDensity = 1.0f, screenHeightDp = 0.0f;
    public String catalogName;
    /**
     * Pages can arrive as one JSON object keyed by name plus this ordered key list;
     * processIntentExtras reads them in the order of the keys.
     */
    public String multipleImagesJson = "";
    public ArrayList multipleImageSequence = new ArrayList();
    public String sampleImage;
    public float sampleWidth, sampleHeight;
    /**
     * Page list shown by the pager and the thumbnails and walked by every image and font pass.
     */
    public ArrayList cardPages = new ArrayList();
    /**
     * Final, so the same list object is kept for the activity's life. processIntentExtras rebuilds
     * it from each page's saved file or sample image, and every share button reads it.
     */
    public final ArrayList shareFilePaths = new ArrayList<>();
    /**
     * -1 when the intent has no is_free_template. The value 0, for a user without the ad-free
     * purchase, sends the edit button to the sign-up screen instead of editing.
     */
    public int freeTemplateFlag = -1;
    /**
     * Purchase state seen last; onResume compares it with the session to decide whether to rebind
     * the adapters.
     */
    public boolean isProUser = false;
    /**
     * Kept so onDestroy can stop the endless wobble started in processIntentExtras.
     */
    public YoYo.YoYoString shareWobble;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aspect_edit_card_new_v2);

        imageLoader = new ImageLoader2(this);
        fileManager = new StorageHelper(this);
        contentQueryHelper = new ContentHelper();
        contentQueryHelper.contentResolver = getContentResolver();
        // cardStore is created before processIntentExtras runs, because that method looks up the
        // stored design through it; created later, every my-design launch would leave designData
        // null.
        cardStore = new CanvasHelper(this);
        gson = getGson();

        // Downloaded images land under the app files directory plus ROOT_FOLDER. Later passes
        // build each local path as this folder, "/" and the image name.
        imageFolder = fileManager.getFilesDirPath() + "/" + BusinessCardApplication.ROOT_FOLDER;
        screenDensity = ScreenUtils.getScreenDensity(this);
        screenHeightDp = ScreenUtils.getScreenHeightDp(this);
        // Empty design so fresh launches have a non-null designData; processIntentExtras may
        // replace it or set it to null.
        designData = new MultiPageJsonList();
        isProUser = SessionManager.getInstanceG().isPurchasedAdFree();

        // Views are found first because processIntentExtras shows or hides shareMenu and
        // textShareButton and starts an animation on the menu button.
        initViews();
        processIntentExtras();

        // The pager adapter is built after processIntentExtras because it keeps a reference to
        // cardPages, and that method may replace the field with a newly parsed list.
        if (viewPager != null) {
            ImageLoader2 pagerImageLoader = new ImageLoader2(this);
            AspectRatioPreviewAdapter adapter = new AspectRatioPreviewAdapter();
            new ArrayList<>();
            adapter.webpBaseUrl = "";
            adapter.imageLoader = pagerImageLoader;
            adapter.items = cardPages;
            adapter.displayMode = freeTemplateFlag;
            adapter.fallbackImage = sampleImage;
            adapter.fallbackWidth = sampleWidth;
            adapter.fallbackHeight = sampleHeight;
            if (AppUtils.isContextValid(this)) {
                ScreenUtils.getScreenDensity(this);
            }
            // Image URLs in the pager are resolved against the prefix URL held by the session.
            adapter.webpBaseUrl = SessionManager.getInstanceG().getPrefixUrl();
            pagerAdapter = adapter;
            // Any failure while wiring the pager, the transformer, the thumbnail adapter or the
            // page callback is printed, and the screen goes on without them.
            try {
                ViewPager2 pager = viewPager;
                if (pager != null) {
                    pager.setAdapter(adapter);
                    viewPager.setPageTransformer(new UpDownPageTransformer(this));
                    // setupPreviewAdapter is only called here, so the thumbnail strip gets an
                    // adapter only when the pager view exists.
                    setupPreviewAdapter();
                    viewPager.registerOnPageChangeCallback(new PageChangeCallback2(this, 1));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Resize launches skip the preview and begin preparing the design right away, like a press
        // of the edit button but without the pro check in onClick.
        if (isCanvasResize || isCanvasAutoResize) {
            onEditClicked();
        }

        if (previewRecycler != null) {
            // The thumbnail strip is shown only when there are two or more pages.
            if (cardPages != null && cardPages.size() > 1) {
                previewRecycler.setVisibility(View.VISIBLE);
            } else {
                previewRecycler.setVisibility(View.GONE);
            }
        }

        // Thumbnails scroll horizontally, and the same snap helper is attached and also set as the
        // fling listener.
        previewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        previewRecycler.setLayoutManager(previewLayoutManager);

        SnapHelperBase snapHelper = new CenterSnapHelper(1);
        snapHelper.attachToRecyclerView(previewRecycler);

        previewRecycler.setOnFlingListener(snapHelper);
        previewRecycler.addItemDecoration(new DividerDecoration(this, 1));

        // A button missing from the layout is simply left without a listener.
        if (editButton != null) {
            editButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (retryLayout != null) {
            retryLayout.setOnClickListener(this);
        }
        if (instaButton != null) {
            instaButton.setOnClickListener(this);
        }
        if (whatsAppButton != null) {
            whatsAppButton.setOnClickListener(this);
        }
        if (fbButton != null) {
            fbButton.setOnClickListener(this);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(this);
        }
        if (textShareButton != null) {
            textShareButton.setOnClickListener(this);
        }
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
        }
        if (loadingLabel != null) {
            loadingLabel.setText(getString(R.string.edit));
        }
        // When exportType is 1, the value that makes onClick share through sharePdf, the two
        // per-app image share buttons are hidden, and only when both were found.
        if (designData != null && designData.getExportType().intValue() == 1) {
            if (fbButton != null && instaButton != null) {
                fbButton.setVisibility(View.GONE);
                instaButton.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        disableView = findViewById(R.id.layDisableView);
        retryLayout = (LinearLayout) findViewById(R.id.btnReTry);
        closeButton = (ImageView) findViewById(R.id.btnClose);
        loadingImage = (ImageView) findViewById(R.id.img_edit_loading);
        editButton = (LinearLayout) findViewById(R.id.btnEdit);
        loadingLabel = (TextView) findViewById(R.id.txt_edit_loading_label);
        previewRecycler = (RecyclerView) findViewById(R.id.previewImgRecycler);
        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        LinearLayout layRecycler = (LinearLayout) findViewById(R.id.layRecycler);
        textShareButton = (TextView) findViewById(R.id.btnTextShare);
        shareMenu = (FloatingActionMenu) findViewById(R.id.btnFabShare);
        fbButton = (FloatingActionButton) findViewById(R.id.btnFB);
        whatsAppButton = (FloatingActionButton) findViewById(R.id.btnWP);
        instaButton = (FloatingActionButton) findViewById(R.id.btnInsta);
        shareButton = (FloatingActionButton) findViewById(R.id.btnShare);
    }

    private void processIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // The defaults choose the source: reEditId -1 means the design is not stored, and
            // is_free_template -1 and the old sizes -1 mean the extra was absent.
            jsonId = intent.getIntExtra("json_id", 0);
            isOffline = intent.getIntExtra("is_offline", 0);
            reEditId = intent.getIntExtra("re_edit_id", -1);
            isComeFromMyDesign = intent.getBooleanExtra("is_come_from_my_design", false);
            isCanvasResize = intent.getBooleanExtra("is_come_from_my_design_canvas_resize", false);
            isCanvasAutoResize = intent.getBooleanExtra("is_come_from_canvas_auto_resize", false);
            multipleImagesJson = intent.getStringExtra("multiple_images_obj");
            multipleImageSequence = intent.getStringArrayListExtra("multiple_img_sequence");
            freeTemplateFlag = intent.getIntExtra("is_free_template", -1);
            oldCardWidth = intent.getFloatExtra("old_card_width", -1.0f);
            oldCardHeight = intent.getFloatExtra("old_card_height", -1.0f);
            catalogName = intent.getStringExtra("catalog_name");
            sampleImage = intent.getStringExtra("sample_img");
            sampleWidth = intent.getFloatExtra("sample_width", 0.0f);
            sampleHeight = intent.getFloatExtra("sample_height", 0.0f);

            // My-design and resize launches look up the stored record by reEditId. When reEditId
            // is -1 or no record comes back, designData becomes null, and openEditor then has
            // nothing to open.
            if (isComeFromMyDesign || isCanvasResize || isCanvasAutoResize) {
                MultiPageJsonList multiPageData = (cardStore != null && reEditId != -1) ? cardStore.getDesignById(reEditId) : null;
                if (multiPageData != null) {
                    designData = multiPageData;
                } else {
                    designData = null;
                }
            }
            Objects.toString(multipleImageSequence);
            // A stored design can be shared right away, so the share menu and text button are
            // shown with an endless wobble (repeat -1) on the menu button; otherwise both share
            // controls are hidden.
            if (reEditId != -1) {
                shareMenu.setVisibility(View.VISIBLE);
                textShareButton.setVisibility(View.VISIBLE);
                FloatingActionMenu fabMenu = shareMenu;
                try {
                    shareWobble = YoYo.with(Techniques.Wobble).duration(700L).repeat(-1).playOn(fabMenu.menuButton);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                shareMenu.setVisibility(View.GONE);
                textShareButton.setVisibility(View.GONE);
            }
        }

        // Stored designs (offline, or re-edit with a record) copy their pages into cardPages in
        // place, keeping the same list object. When designData is null, either case falls through
        // to parsing the intent JSON.
        if (isOffline == 1 && designData != null) {
            if (cardPages != null && designData.getJsonListObjArrayList() != null) {
                cardPages.clear();
                cardPages.addAll(designData.getJsonListObjArrayList());
            }
        } else if (reEditId != -1 && designData != null) {
            if (cardPages != null && designData.getJsonListObjArrayList() != null) {
                cardPages.clear();
                cardPages.addAll(designData.getJsonListObjArrayList());
            }
        } else {
            // Each key in multipleImageSequence picks one page from the JSON object, so the keys
            // ["b", "a"] yield page b then page a. A missing key or bad JSON throws, which ends
            // the loop and keeps the pages already parsed. With no JSON or no keys, cardPages
            // becomes an empty new list.
            ArrayList pages = new ArrayList();
            if (multipleImagesJson != null && !multipleImagesJson.isEmpty()
                    && multipleImageSequence != null && multipleImageSequence.size() > 0) {
                try {
                    JSONObject jSONObject = new JSONObject(multipleImagesJson);
                    for (String key : (ArrayList<String>) multipleImageSequence) {
                        JSONObject pageObject = jSONObject.getJSONObject(key);
                        pages.add(getGson().fromJson(pageObject.toString(), JsonListObj.class));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            cardPages = pages;
        }
        // Share paths prefer a page's saved file over its sample image. Pages with neither add
        // nothing, so shareFilePaths can be shorter than cardPages.
        if (cardPages != null && cardPages.size() > 0 && cardPages != null) {
            ArrayList arrayList = shareFilePaths;
            if (arrayList != null) {
                arrayList.clear();
                if (cardPages != null && cardPages.size() > 0) {
                    arrayList.clear();
                    for (JsonListObj jsonListObj : (ArrayList<JsonListObj>) cardPages) {
                        if (jsonListObj != null) {
                            String saveFilePath;
                            if (jsonListObj.getSaveFilePath() != null && !jsonListObj.getSaveFilePath().isEmpty()) {
                                saveFilePath = jsonListObj.getSaveFilePath();
                            } else if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty()) {
                                saveFilePath = jsonListObj.getSampleImg();
                            } else {
                                saveFilePath = "";
                            }
                            if (saveFilePath != null && !saveFilePath.isEmpty()) {
                                arrayList.add(saveFilePath);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The wobble repeats forever, so it is stopped here before the views go away.
        if (shareWobble != null) {
            shareWobble.stop(true);
            shareWobble = null;
        }
        // Listeners are detached and the fields nulled. openEditor, showLoadingUi and
        // showEditingUi check these views for null, so a callback that arrives after destroy
        // changes nothing on screen.
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (retryLayout != null) {
            retryLayout.setOnClickListener(null);
            retryLayout = null;
        }
        if (textShareButton != null) {
            textShareButton.setOnClickListener(null);
            textShareButton = null;
        }
        if (editButton != null) {
            editButton.setOnClickListener(null);
            editButton.removeAllViews();
            editButton = null;
        }
        if (disableView != null) {
            disableView = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (shareMenu != null) {
            shareMenu = null;
        }
        if (fbButton != null) {
            fbButton.setOnClickListener(null);
            fbButton = null;
        }
        if (whatsAppButton != null) {
            whatsAppButton.setOnClickListener(null);
            whatsAppButton = null;
        }
        if (instaButton != null) {
            instaButton.setOnClickListener(null);
            instaButton = null;
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(null);
            shareButton = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (contentQueryHelper != null) {
            contentQueryHelper = null;
        }
        if (cardStore != null) {
            cardStore = null;
        }
        if (fileManager != null) {
            fileManager = null;
        }
        // FontConfigManager is a single shared instance from getInstance. Its callback is dropped
        // and both of its font lists are emptied, which also affects any other screen that uses
        // it.
        FontConfigManager fontConfigManager = FontConfigManager.getInstance();
        if (fontConfigManager.callback != null) {
            fontConfigManager.callback = null;
        }
        ArrayList arrayList = fontConfigManager.fontItems;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList cachedFonts = fontConfigManager.cachedFontItems;
        if (cachedFonts != null) {
            cachedFonts.clear();
        }
        if (imageFolder != null) {
            imageFolder = null;
        }
        // With imageUrls null, a later collectAndDownloadImages, or a final download reaching
        // prepareImagesForEdit, skips the image pass.
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
    }

    public final Gson getGson() {
        // Built lazily and cached. Because onDestroy clears the field, a call after that builds a
        // new instance. Only @Expose-annotated fields are read or written, and NaN or infinite
        // floats are written out instead of making serialization throw.
        Gson gson = this.gson;
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues()
                    .create();
            this.gson = gson;
        }
        return gson;
    }

    /**
     * Counts a finished image load; opens the editor once every image loaded,
     * or shows the retry state when all are processed but some failed.
     */
    public static void onImageLoaded(EditActivity activity, boolean isSuccess) {
        // With imageCount 3, three successes make successCount 3 and open the editor on the third
        // one. Two successes and one failure leave successCount at 2 while processedSteps reaches
        // 3, so the retry UI shows.
        if (isSuccess) {
            int loaded = ++activity.successCount;
            if (activity.imageCount == loaded) {
                activity.openEditor();
            }
        }
        // Every result, success or failure, advances processedSteps. The success branch runs
        // first, so after a full success total equals successCount here and the retry check is
        // skipped.
        int processed = ++activity.processedSteps;
        int total = activity.imageCount;
        if (processed == total && total != activity.successCount) {
            activity.showEditingUi();
        }
    }

    /**
     * Distance of the view's center from the center of the layout manager's visible area.
     */
    public static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper orientationHelper) {
        // Example: a child starting at 100 px and 200 px wide has its center at 200. In a 1080 px
        // wide container without clipToPadding the center is 540, so the result is -340; negative
        // means the child sits before the center.
        int start = orientationHelper.getDecoratedStart(view);
        int childCenter = orientationHelper.getDecoratedMeasurement(view) / 2 + start;
        boolean clipToPadding = layoutManager.getClipToPadding();
        RecyclerView.LayoutManager helperLayoutManager = orientationHelper.getLayoutManager();
        int containerCenter;
        // With clipToPadding the center is measured inside the padded area, as paddingLeft plus
        // half of getTotalSpace; otherwise it is half the full width. Because left padding and
        // width are used, the distance is horizontal.
        if (clipToPadding) {
            int paddingLeft = helperLayoutManager.getPaddingLeft();
            containerCenter = orientationHelper.getTotalSpace() / 2 + paddingLeft;
        } else {
            containerCenter = helperLayoutManager.getWidth() / 2;
        }
        return childCenter - containerCenter;
    }

    public final void onEditClicked() {
        // Stored designs (offline, or with a reEditId) already have their pages, so they go
        // straight to the font pass. If designData is null, nothing happens and the loading UI is
        // not shown.
        if (isOffline == 1) {
            if (designData != null) {
                showLoadingUi();
                loadFontsAndSaveCard();
            }
        } else if (reEditId != -1) {
            if (designData != null) {
                showLoadingUi();
                loadFontsAndSaveCard();
            }
        } else {
            // Any other launch is a fresh template. isFreshCard is forwarded in the editor bundle,
            // and the template JSON is requested by jsonId.
            isFreshCard = true;
            showLoadingUi();
            requestCardJson(jsonId);
        }
    }

    public final void requestCardJson(int i) {
        SessionManager instanceG = SessionManager.getInstanceG();
        String sessionToken = instanceG.getSessionToken();
        // Without a session token, a guest login request is sent instead, and the json id i is
        // handed to its response listener.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchCardData(i);
            return;
        }
        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setJsonId(i);
        // The cache flag is 1 or 0 from the session setting, and 1 when no session manager is
        // available.
        if (SessionManager.getInstanceG() != null) {
            catalogRequest.setIsCacheEnable(SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0);
        } else {
            catalogRequest.setIsCacheEnable(1);
        }
        String json = getGson().toJson(catalogRequest, CatalogRequest.class);
        String url = ApiEndpoints.jsonDataUrl;

        HashMap headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);
        Request request = new JsonRequest(url, json, CardDataResponse.class, headers, new PrefixUrlResponseListener(this, json, url), new CardFetchErrorListener(this, i));
        // Volley's own response cache is off. The retry policy allows one retry, and a backoff
        // multiplier of 1.0 doubles the timeout for that retry, so a timeout T gives T and then
        // 2T.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
        // Queued on the shared queue from TypedHolder. The response listener receives this
        // activity with the request body and URL, and the error listener receives this activity
        // with the json id i.
        TypedHolder.getInstance(this).addToQueue(request);
    }

    public final void setupPreviewAdapter() {
        if (previewRecycler != null) {
            RecyclerView recyclerView = previewRecycler;
            // Set up like the pager adapter in onCreate, except that scale becomes the screen
            // density when the context is valid (1.0 otherwise) and taps come back to
            // onItemClick(int, String).
            ImageLoader2 adapterImageLoader = new ImageLoader2(this);
            AspectRatioAdapter adapter = new AspectRatioAdapter();
            new ArrayList<>();
            adapter.scale = 1.0F;
            adapter.baseUrl = "";
            adapter.imageLoader = adapterImageLoader;
            adapter.items = cardPages;
            adapter.recyclerView = recyclerView;
            adapter.tempUrl = sampleImage;
            adapter.sampleWidth = sampleWidth;
            adapter.sampleHeight = sampleHeight;
            adapter.layoutMode = freeTemplateFlag;
            if (AppUtils.isContextValid(this)) {
                adapter.scale = ScreenUtils.getScreenDensity(this);
            }
            adapter.baseUrl = SessionManager.getInstanceG().getPrefixUrl();
            previewAdapter = adapter;
            adapter.itemClickListener = this;
            previewRecycler.setAdapter(adapter);
        }
    }

    public final void scrollPreviewTo(int index) {
        LinearLayoutManager layoutManager = previewLayoutManager;
        // Negative indices and a missing layout manager or recycler are ignored. The upper bound
        // against the page count is checked by onItemClick before it calls this method.
        if (layoutManager == null || index < 0 || previewRecycler == null || index < 0) {
            return;
        }
        // PreviewSmoothScroller gets the target position and is started through the thumbnail
        // layout manager, so the strip animates to that item instead of jumping.
        RecyclerView.SmoothScroller smoothScroller = new PreviewSmoothScroller(this, previewRecycler.getContext(), layoutManager, 1);
        smoothScroller.setTargetPosition(index);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    public final void collectAndDownloadImages() {
        // Stored designs skip downloading and open the editor directly with their pages as they
        // are.
        if (isOffline == 1 || reEditId != -1) {
            openEditor();
            return;
        }

        ArrayList cardPages = this.cardPages;

        ArrayList arrayList = imageUrls;
        if (arrayList != null) {
            // All five counters are reset first, so results left over from an earlier pass cannot
            // reach the totals of this one.
            arrayList.clear();
            imageCount = 0;
            processedImages = 0;
            processedSteps = 0;
            successCount = 0;
            successfulDownloads = 0;
            if (cardPages != null && cardPages.size() > 0) {
                for (JsonListObj jsonListObj : (ArrayList<JsonListObj>) cardPages) {
                    if (jsonListObj != null) {
                        // Each page contributes its background, image stickers, stickers, svg
                        // stickers with a layer index, pictograms ending in png, jpeg or jpg,
                        // frame stickers, frame and sample image. contains keeps each name once,
                        // so two pages sharing a background download it once and count once.
                        if (jsonListObj.getBackgroundJson() != null && jsonListObj.getBackgroundJson().getBackgroundImage() != null && !jsonListObj.getBackgroundJson().getBackgroundImage().equals("") && !imageUrls.contains(jsonListObj.getBackgroundJson().getBackgroundImage())) {
                            imageUrls.add(jsonListObj.getBackgroundJson().getBackgroundImage());
                        }
                        if (jsonListObj.getImageStickerJson() != null) {
                            for (ImageStickerData imageStickerJson : jsonListObj.getImageStickerJson()) {
                                // Stickers with a null or empty image path are skipped.
                                if (imageStickerJson != null && imageStickerJson.getImageStickerImage() != null && !imageStickerJson.getImageStickerImage().equals("") && !imageUrls.contains(imageStickerJson.getImageStickerImage())) {
                                    imageUrls.add(imageStickerJson.getImageStickerImage());
                                }
                            }
                        }
                        if (jsonListObj.getStickerJson() != null) {
                            for (StickerJson stickerJson : jsonListObj.getStickerJson()) {
                                if (stickerJson.getStickerImage() != null && !stickerJson.getStickerImage().equals("") && !imageUrls.contains(stickerJson.getStickerImage())) {
                                    imageUrls.add(stickerJson.getStickerImage());
                                }
                            }
                        }
                        if (jsonListObj.getSvgStickerJson() != null) {
                            for (SvgSticker svgSticker : jsonListObj.getSvgStickerJson()) {
                                if (svgSticker.getSvgName() != null && !svgSticker.getSvgName().equals("") && !imageUrls.contains(svgSticker.getSvgName()) && svgSticker.getLayer_index() != null) {
                                    imageUrls.add(svgSticker.getSvgName());
                                }
                            }
                        }
                        if (jsonListObj.getPictogramStickerJson() != null) {
                            for (PictogramSticker pictogramSticker : jsonListObj.getPictogramStickerJson()) {
                                if (pictogramSticker.getIconImage() != null && !pictogramSticker.getIconImage().equals("") && !imageUrls.contains(pictogramSticker.getIconImage())
                                        && (AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("png") || AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("jpeg") || AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("jpg"))) {
                                    pictogramSticker.getIconImage();
                                    imageUrls.add(pictogramSticker.getIconImage());
                                }
                            }
                        }
                        if (jsonListObj.getFrameImageStickerJson() != null) {
                            for (StickerJson2 frameSticker : jsonListObj.getFrameImageStickerJson()) {
                                if (frameSticker.getStickerImage() != null && frameSticker.getStickerImage() != null && !frameSticker.getStickerImage().equals("") && !imageUrls.contains(frameSticker.getStickerImage())) {
                                    imageUrls.add(frameSticker.getStickerImage());
                                }
                            }
                        }
                        if (jsonListObj.getFrameJson() != null && jsonListObj.getFrameJson().getFrameImage() != null && !jsonListObj.getFrameJson().getFrameImage().equals("") && !imageUrls.contains(jsonListObj.getFrameJson().getFrameImage())) {
                            imageUrls.add(jsonListObj.getFrameJson().getFrameImage());
                        }
                        if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().equals("") && !imageUrls.contains(jsonListObj.getSampleImg())) {
                            imageUrls.add(jsonListObj.getSampleImg());
                        }
                    }
                }
            }
            // imageCount is set before the loop because a file already on disk reports success
            // synchronously through prepareImagesForEdit, which compares against this total.
            imageCount = imageUrls.size();
            for (String imageName : (ArrayList<String>) imageUrls) {
                if (fileManager != null) {
                    String baseUrl = ApiEndpoints.resourceBaseUrl;
                    if (baseUrl != null && !baseUrl.isEmpty()) {
                        // Spaces in the name are escaped only in the URL: "my bg.png" is requested
                        // as the base URL plus "my%20bg.png", while the file is saved and looked
                        // up under the original name.
                        String replace = (ApiEndpoints.resourceBaseUrl + imageName).replace(" ", "%20");

                        // The folder is created if needed. A file already on disk counts as a
                        // success at once instead of being downloaded again.
                        StorageHelper.createDirectory(imageFolder);
                        String imagePath = imageFolder + "/" + imageName;
                        boolean exists = StorageHelper.fileExists(imagePath);
                        if (!exists) {
                            // A missing file is downloaded into imageFolder under its own name,
                            // with a Wrapper around this activity as the completion callback;
                            // continue skips the local-file branch.
                            DownloadRequest downloadRequest = ContextUtils.createDownloadRequest(replace, imageFolder, imageName).build();
                            downloadRequest.listener = new DeleteIconEvent(28, false);
                            downloadRequest.start(new Wrapper(this, 19));
                            continue;
                        }
                        AppFileUtils.ensureFileScheme(imageFolder + "/" + imageName);
                        prepareImagesForEdit(true);
                    }
                }
            }
        }
    }

    public final void fetchCardData(int i) {
        try {
            // Guest login request with an empty JSON object body and no headers.
            // SessionResponseListener4 receives the json id i, and EditErrorListener handles
            // failures.
            String url = ApiEndpoints.guestLoginUrl;
            Request request = new JsonRequest(url, "{}", CatalogModel.class, null, new SessionResponseListener4(this, i), new EditErrorListener(this));
            // Nothing is queued when the activity is no longer valid. The request goes to the
            // queue built from the application context, and any exception while building it is
            // printed.
            if (AppUtils.isContextValid(this)) {
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                TypedHolder.getInstance(getApplicationContext()).addToQueue(request);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void prepareImagesForEdit(boolean isSuccess) {
        // Only the success that makes successfulDownloads equal imageCount rewrites the pages;
        // earlier successes fall through to the counting at the end.
        if (isSuccess) {
            int downloaded = ++successfulDownloads;
            if (imageCount == downloaded) {
                ArrayList cardPages = this.cardPages;
                if (cardPages != null && cardPages.size() > 0) {
                    for (JsonListObj jsonListObj : (ArrayList<JsonListObj>) this.cardPages) {
                        if (jsonListObj != null) {
                            // Each image field becomes imageFolder + "/" + name passed through
                            // ensureFileScheme, so "bg.png" now points at the downloaded file. The
                            // pictogram extension filter below matches the one used when
                            // collecting.
                            if (jsonListObj.getBackgroundJson() != null && jsonListObj.getBackgroundJson().getBackgroundImage() != null && !jsonListObj.getBackgroundJson().getBackgroundImage().equals("")) {
                                String backgroundImage = jsonListObj.getBackgroundJson().getBackgroundImage();
                                jsonListObj.getBackgroundJson().setBackgroundImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + backgroundImage));
                            }
                            if (jsonListObj.getImageStickerJson() != null) {
                                for (ImageStickerData imageStickerJson : jsonListObj.getImageStickerJson()) {
                                    if (imageStickerJson.getImageStickerImage() != null && !imageStickerJson.getImageStickerImage().equals("")) {
                                        String imageStickerImage = imageStickerJson.getImageStickerImage();
                                        imageStickerJson.setImageStickerImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + imageStickerImage));
                                    }
                                }
                            }
                            if (jsonListObj.getStickerJson() != null) {
                                for (StickerJson stickerJson : jsonListObj.getStickerJson()) {
                                    if (stickerJson.getStickerImage() != null && !stickerJson.getStickerImage().equals("")) {
                                        String stickerImage = stickerJson.getStickerImage();
                                        stickerJson.setStickerImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + stickerImage));
                                    }
                                }
                            }
                            if (jsonListObj.getSvgStickerJson() != null) {
                                for (SvgSticker svgSticker : jsonListObj.getSvgStickerJson()) {
                                    if (svgSticker.getSvgName() != null && !svgSticker.getSvgName().equals("") && svgSticker.getLayer_index() != null) {
                                        String svgName = svgSticker.getSvgName();
                                        // For svg stickers, the name is read from svgName, but the
                                        // local path is written to stickerImage, which is the
                                        // field the second collection below reads.
                                        svgSticker.setStickerImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + svgName));
                                    }
                                }
                            }
                            if (jsonListObj.getPictogramStickerJson() != null) {
                                for (PictogramSticker pictogramSticker : jsonListObj.getPictogramStickerJson()) {
                                    pictogramSticker.getIconImage();
                                    if (pictogramSticker.getIconImage() != null && !pictogramSticker.getIconImage().equals("") && (AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("png") || AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("jpeg") || AppFileUtils.getFileExtension(pictogramSticker.getIconImage()).equals("jpg"))) {
                                        String iconImage = pictogramSticker.getIconImage();
                                        pictogramSticker.setIconImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + iconImage));
                                    }
                                }
                            }
                            if (jsonListObj.getFrameImageStickerJson() != null) {
                                for (StickerJson2 frameSticker : jsonListObj.getFrameImageStickerJson()) {
                                    if (frameSticker.getStickerImage() != null && !frameSticker.getStickerImage().equals("")) {
                                        String stickerImage = frameSticker.getStickerImage();
                                        frameSticker.setStickerImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + stickerImage));
                                    }
                                }
                            }
                            if (jsonListObj.getFrameJson() != null && jsonListObj.getFrameJson().getFrameImage() != null && !jsonListObj.getFrameJson().getFrameImage().equals("")) {
                                String frameImage = jsonListObj.getFrameJson().getFrameImage();
                                jsonListObj.getFrameJson().setFrameImage(AppFileUtils.ensureFileScheme(imageFolder + "/" + frameImage));
                            }
                            if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().equals("")) {
                                String sampleImg = jsonListObj.getSampleImg();
                                jsonListObj.setSampleImg(AppFileUtils.ensureFileScheme(imageFolder + "/" + sampleImg));
                            }
                        }
                    }
                    ArrayList pages = this.cardPages;
                    ArrayList arrayList = imageUrls;
                    if (arrayList != null) {
                        arrayList.clear();
                        imageCount = 0;
                        processedImages = 0;
                        processedSteps = 0;
                        successCount = 0;
                        successfulDownloads = 0;
                        if (pages != null && pages.size() > 0) {
                            for (JsonListObj page : (ArrayList<JsonListObj>) pages) {
                                if (page != null) {
                                    if (page.getBackgroundJson() != null && page.getBackgroundJson().getBackgroundImage() != null && !page.getBackgroundJson().getBackgroundImage().equals("") && !imageUrls.contains(page.getBackgroundJson().getBackgroundImage())) {
                                        imageUrls.add(page.getBackgroundJson().getBackgroundImage());
                                    }
                                    if (page.getImageStickerJson() != null) {
                                        for (ImageStickerData imageSticker : page.getImageStickerJson()) {
                                            if (imageSticker != null && imageSticker.getImageStickerImage() != null && !imageSticker.getImageStickerImage().equals("") && !imageUrls.contains(imageSticker.getImageStickerImage())) {
                                                imageUrls.add(imageSticker.getImageStickerImage());
                                            }
                                        }
                                    }
                                    if (page.getStickerJson() != null) {
                                        for (StickerJson stickerJson : page.getStickerJson()) {
                                            if (stickerJson.getStickerImage() != null && !stickerJson.getStickerImage().equals("") && !imageUrls.contains(stickerJson.getStickerImage())) {
                                                imageUrls.add(stickerJson.getStickerImage());
                                            }
                                        }
                                    }
                                    if (page.getSvgStickerJson() != null) {
                                        for (SvgSticker svgSticker : page.getSvgStickerJson()) {
                                            if (svgSticker.getStickerImage() != null && !svgSticker.getStickerImage().equals("") && !imageUrls.contains(svgSticker.getStickerImage()) && svgSticker.getLayer_index() != null) {
                                                imageUrls.add(svgSticker.getStickerImage());
                                            }
                                        }
                                    }
                                    if (page.getPictogramStickerJson() != null) {
                                        for (PictogramSticker pictogram : page.getPictogramStickerJson()) {
                                            if (pictogram.getIconImage() != null && !pictogram.getIconImage().equals("") && !imageUrls.contains(pictogram.getIconImage()) && pictogram.getIconImage().startsWith("file://")) {
                                                imageUrls.add(pictogram.getIconImage());
                                            }
                                        }
                                    }
                                    if (page.getFrameImageStickerJson() != null) {
                                        for (StickerJson2 frameSticker : page.getFrameImageStickerJson()) {
                                            if (frameSticker.getStickerImage() != null && !frameSticker.getStickerImage().equals("") && !imageUrls.contains(frameSticker.getStickerImage())) {
                                                imageUrls.add(frameSticker.getStickerImage());
                                            }
                                        }
                                    }
                                    if (page.getFrameJson() != null && page.getFrameJson().getFrameImage() != null && !page.getFrameJson().getFrameImage().equals("") && !imageUrls.contains(page.getFrameJson().getFrameImage())) {
                                        imageUrls.add(page.getFrameJson().getFrameImage());
                                    }
                                    if (page.getSampleImg() != null && page.getSampleImg() != null && !page.getSampleImg().equals("") && !imageUrls.contains(page.getSampleImg())) {
                                        imageUrls.add(page.getSampleImg());
                                    }
                                }
                            }
                        }
                        // Each local image is loaded through imageLoader at IMMEDIATE priority.
                        // successCount and processedSteps, reset above, are the counters
                        // onImageLoaded advances toward this new imageCount.
                        imageCount = imageUrls.size();
                        for (String imageUrl : (ArrayList<String>) imageUrls) {
                            if (imageLoader == null) {
                                imageLoader = new ImageLoader2(this);
                            }
                            imageLoader.loadImage(imageUrl, new ImageLoadCallback3(this, 5), new ImageLoadCallback8(this, 2), LoadPriority.IMMEDIATE);
                        }
                        // The return keeps this last download success out of the failure count
                        // below.
                        return;
                    }
                }
            }
        }
        // This runs for both successes and failures. The retry UI shows once every download has
        // reported and fewer than imageCount succeeded. After a full success the load pass has
        // started and this check is skipped.
        int processed = ++processedImages;
        int total = imageCount;
        if (processed == total && total != successfulDownloads) {
            showEditingUi();
        }
    }

    /**
     * Maps each text layer's font to a catalog font URL by file name. Unknown fonts are queued for
     * download, and the result comes back through this activity's callbacks (onRetry or onFontDownloadError).
     * If every font is known, a stored design is saved and the images are collected. With no pages
     * at all, the retry UI is shown.
     */
    public final void loadFontsAndSaveCard() {
        FontConfigManager instance = FontConfigManager.getInstance();
        // The catalog is the font list JSON cached in the session, parsed with the font manager's
        // Gson. A missing or empty list leaves no catalog, so every named font is queued for
        // download.
        String fontListJson = SessionManager.getInstanceE().getFontListJson();
        FontListResponse fontListResponse = instance.getGson().fromJson(fontListJson, FontListResponse.class);
        ArrayList arrayList = new ArrayList();
        if (fontListResponse != null && fontListResponse.getData() != null && fontListResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontListResponse) > 0) {
            arrayList.addAll(fontListResponse.getData().getFontFamily());
        }
        ArrayList fontsToDownload = new ArrayList();
        ArrayList pages = this.cardPages;
        if (pages != null && pages.size() > 0) {
            // Text layers from all pages are pooled into one list before matching.
            ArrayList textJsons = new ArrayList();
            for (JsonListObj jsonListObj : (ArrayList<JsonListObj>) this.cardPages) {
                if (jsonListObj != null && jsonListObj.getTextJson() != null) {
                    textJsons.addAll(jsonListObj.getTextJson());
                }
            }
            if (textJsons.size() > 0) {
                textLoop:
                for (TextJson2 textJson : (ArrayList<TextJson2>) textJsons) {
                    if (textJson != null && textJson.getFontName() != null && !textJson.getFontName().isEmpty()) {
                        String fontName = textJson.getFontName();
                        // The font name is reduced to its file name with a lowercase extension, so
                        // "fonts/Sample-Bold.TTF" gives "Sample-Bold.ttf". A name without a dot,
                        // or with nothing before the dot, is used unchanged.
                        String substring = fontName.substring(fontName.lastIndexOf("/") + 1);
                        String extension = substring.contains(".") ? substring.substring(substring.lastIndexOf(".") + 1) : "";
                        String baseName;
                        if (substring.length() > 0 && substring.contains(".")) {
                            baseName = substring.substring(0, substring.lastIndexOf("."));
                        } else {
                            baseName = substring;
                        }
                        if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                            substring = StringUtils.builderOf(baseName, ".").append(extension.toLowerCase()).toString();
                        }
                        textJson.getFontName();

                        // The first catalog font whose file matches wins: its URL replaces the
                        // layer's font name, and the labeled continue moves on to the next layer.
                        for (FontCatalog fontCatalog : (ArrayList<FontCatalog>) arrayList) {
                            fontCatalog.getName();
                            for (ObFont obFont : fontCatalog.getFontList()) {
                                if (obFont != null && obFont.getFontFile() != null && obFont.getFontFile().equals(substring)) {
                                    obFont.getFontUrl();
                                    textJson.setFontName(obFont.getFontUrl());
                                    continue textLoop;
                                }
                            }
                        }
                        // An unmatched font is queued with a URL made of fontBaseUrl plus the
                        // normalized file name, and with the display name "Text".
                        ObFont font = new ObFont();
                        font.setFontUrl(ApiEndpoints.fontBaseUrl + substring);
                        font.setFontFile(substring);
                        font.setFontName("Text");
                        fontsToDownload.add(font);
                    }
                }
            }
            // The pass stops here while any font is missing. removeDuplicateFonts keeps one entry
            // per file, so a font used by several layers downloads once.
            if (fontsToDownload.size() > 0) {
                FontConfigManager.getInstance().downloadFontFamilies(removeDuplicateFonts(fontsToDownload), this);
                return;
            }
            // When processIntentExtras filled cardPages from designData, the text layers are the
            // same objects (addAll copies references). The JSON written here therefore already
            // carries the font URLs set above.
            if (contentQueryHelper != null && getGson() != null) {
                int editId = reEditId;
                // The row is updated only when reEditId is set and a row with that id exists.
                // json_data receives the whole design, and observers of the design URI are
                // notified.
                if (editId != -1 && contentQueryHelper.exists(BusinessCardContentProvider.DESIGN_CONTENT_URI, "id", (long) editId)) {
                    CanvasHelper canvasHelper = cardStore;
                    String json = getGson().toJson(designData);
                    int designId = reEditId;
                    Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
                    ContentResolver contentResolver = canvasHelper.contentResolver;
                    if (contentResolver != null && uri != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("json_data", json);
                        contentResolver.update(uri, contentValues, "id =?", new String[]{String.valueOf(designId)});
                        contentResolver.notifyChange(BusinessCardContentProvider.DESIGN_CONTENT_URI, null);
                    }
                }
            }

            collectAndDownloadImages();
            return;
        }
        showEditingUi();
    }

    public static ArrayList removeDuplicateFonts(ArrayList arrayList) {
        // The first occurrence wins, so [a.ttf, b.ttf, a.ttf] gives [a.ttf, b.ttf] in order of
        // first appearance. An entry whose file is null never matches a kept one, so each such
        // entry is kept. Cost grows with the square of the list size.
        ArrayList uniqueFonts = new ArrayList();
        loop0:
        for (ObFont obFont : (ArrayList<ObFont>) arrayList) {
            String fontFile = obFont.getFontFile();
            for (ObFont kept : (ArrayList<ObFont>) uniqueFonts) {
                if (kept != null && kept.getFontFile() != null && kept.getFontFile().equals(fontFile)) {
                    continue loop0;
                }
            }
            uniqueFonts.add(obFont);
        }
        return uniqueFonts;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String filePath = null;
        // Every button except edit is handled in this block and returns; only btnEdit reaches the
        // pro check at the end.
        if (id != R.id.btnEdit) {
            if (id == R.id.btnClose) {
                finish();
                return;
            }
            // The two single-app buttons log the tap and then send every share path to a fixed
            // package. With no paths, an error dialog is shown while the context is valid.
            if (id == R.id.btnFB) {
                Bundle bundle = new Bundle();
                ListUtils.logEvent(EditActivity.class, bundle, "source", "btnFB", bundle);
                if (shareFilePaths != null && shareFilePaths.size() > 0) {
                    AppUtils.shareImages(this, shareFilePaths, "com.facebook.katana");
                    return;
                } else {
                    if (AppUtils.isContextValid(this)) {
                        showErrorDialog(getString(R.string.share_unavailable), getString(R.string.design_preview));
                        return;
                    }
                    return;
                }
            }
            if (id == R.id.btnInsta) {
                Bundle bundle2 = new Bundle();
                ListUtils.logEvent(EditActivity.class, bundle2, "source", "btnInsta", bundle2);
                if (shareFilePaths != null && shareFilePaths.size() > 0) {
                    AppUtils.shareImages(this, shareFilePaths, "com.instagram.android");
                    return;
                } else {
                    if (AppUtils.isContextValid(this)) {
                        showErrorDialog(getString(R.string.share_unavailable), getString(R.string.design_preview));
                        return;
                    }
                    return;
                }
            }
            // Retry shows the loading UI and restarts the whole flow through onEditClicked, so a
            // fresh card is requested from the server again.
            if (id == R.id.btnReTry) {
                showLoadingUi();
                onEditClicked();
                return;
            }
            if (id == R.id.btnShare) {
                Bundle bundle3 = new Bundle();
                ListUtils.logEvent(EditActivity.class, bundle3, "source", "btnShare", bundle3);
                // Export type 1 is shared as one file through sharePdf. The first page's sample
                // image is preferred over its saved file here, the reverse of the order used for
                // shareFilePaths, and shareSavedFile is the fallback.
                if (designData != null && designData.getExportType().intValue() == 1) {
                    if (designData.getJsonListObjArrayList() != null && designData.getJsonListObjArrayList().size() > 0 && designData.getJsonListObjArrayList().get(0) != null) {
                        if (designData.getJsonListObjArrayList().get(0).getSampleImg() != null && !designData.getJsonListObjArrayList().get(0).getSampleImg().isEmpty()) {
                            filePath = designData.getJsonListObjArrayList().get(0).getSampleImg();
                        } else if (designData.getJsonListObjArrayList().get(0).getSaveFilePath() != null && !designData.getJsonListObjArrayList().get(0).getSaveFilePath().isEmpty()) {
                            filePath = designData.getJsonListObjArrayList().get(0).getSaveFilePath();
                        }
                    }
                    if (filePath != null && !filePath.isEmpty()) {
                        AppUtils.sharePdf(this, filePath, "");
                        return;
                    } else {
                        shareSavedFile("");
                        return;
                    }
                }
                // Otherwise a single path goes to shareSingleImage and several go to shareImages,
                // both with an empty package name.
                if (shareFilePaths != null && shareFilePaths.size() > 0) {
                    if (shareFilePaths.size() == 1) {
                        AppUtils.shareSingleImage(this, (String) shareFilePaths.get(0), "");
                        return;
                    } else {
                        AppUtils.shareImages(this, shareFilePaths, "");
                        return;
                    }
                }
                if (AppUtils.isContextValid(this)) {
                    showErrorDialog(getString(R.string.share_unavailable), getString(R.string.design_preview));
                    return;
                }
                return;
            }
            // The text button toggles the menu. Sharing then follows the same steps as btnShare,
            // but only when menuOpened reads false after the toggle call.
            if (id == R.id.btnTextShare) {
                if (shareMenu != null) {
                    Bundle bundle4 = new Bundle();
                    ListUtils.logEvent(EditActivity.class, bundle4, "source", "btnTextShare", bundle4);
                    FloatingActionMenu fabMenu = shareMenu;
                    fabMenu.toggle(!fabMenu.menuOpened);
                    if (!shareMenu.menuOpened) {
                        shareFilePaths.size();
                        if (designData != null && designData.getExportType().intValue() == 1) {
                            if (designData.getJsonListObjArrayList() != null && designData.getJsonListObjArrayList().size() > 0 && designData.getJsonListObjArrayList().get(0) != null) {
                                if (designData.getJsonListObjArrayList().get(0).getSampleImg() != null && !designData.getJsonListObjArrayList().get(0).getSampleImg().isEmpty()) {
                                    filePath = designData.getJsonListObjArrayList().get(0).getSampleImg();
                                } else if (designData.getJsonListObjArrayList().get(0).getSaveFilePath() != null && !designData.getJsonListObjArrayList().get(0).getSaveFilePath().isEmpty()) {
                                    filePath = designData.getJsonListObjArrayList().get(0).getSaveFilePath();
                                }
                            }
                            if (filePath != null && !filePath.isEmpty()) {
                                AppUtils.sharePdf(this, filePath, "");
                                return;
                            } else {
                                shareSavedFile("");
                                return;
                            }
                        }
                        if (shareFilePaths != null && shareFilePaths.size() > 0) {
                            if (shareFilePaths.size() == 1) {
                                AppUtils.shareSingleImage(this, (String) shareFilePaths.get(0), "");
                                return;
                            } else {
                                AppUtils.shareImages(this, shareFilePaths, "");
                                return;
                            }
                        }
                        if (AppUtils.isContextValid(this)) {
                            showErrorDialog(getString(R.string.share_unavailable), getString(R.string.design_preview));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (id == R.id.btnWP) {
                Bundle bundle5 = new Bundle();
                ListUtils.logEvent(EditActivity.class, bundle5, "source", "btnWP", bundle5);
                // For export type 1, the single-file share goes to a fixed package, and only the
                // first page's saved file is used here, not its sample image.
                if (designData != null && designData.getExportType().intValue() == 1) {
                    shareSavedFile("com.whatsapp");
                    return;
                } else if (shareFilePaths != null && shareFilePaths.size() > 0) {
                    AppUtils.shareImages(this, shareFilePaths, "com.whatsapp");
                    return;
                } else {
                    if (AppUtils.isContextValid(this)) {
                        showErrorDialog(getString(R.string.share_unavailable), getString(R.string.design_preview));
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // Template flag 0 without the ad-free purchase opens the sign-up screen instead, passing
        // "pro_card", the json id and, when known, the catalog name in the bundle.
        if (freeTemplateFlag == 0 && !SessionManager.getInstanceG().isPurchasedAdFree()) {
            Intent intent = new Intent(this, BaseFragmentActivity.class);
            Bundle bundle6 = ListUtils.bundleOf("come_from", "pro_card");
            bundle6.putString("extra_parameter_1", "" + jsonId);
            String str = catalogName;
            if (str != null && !str.isEmpty()) {
                bundle6.putString("extra_parameter_2", "" + catalogName);
            }
            intent.putExtra("bundle", bundle6);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
            return;
        }
        // Everyone else starts preparing the design.
        onEditClicked();
    }

    public final void openEditor() {
        if (AppUtils.isContextValid(this)) {
            View progressView = progressBar;
            // All four views must still exist, so a call after onDestroy, which nulls them, does
            // nothing.
            if (progressView != null && disableView != null && retryLayout != null && editButton != null) {
                progressView.setVisibility(View.GONE);
                disableView.setVisibility(View.GONE);
                retryLayout.setVisibility(View.GONE);
                if (designData != null) {
                    ArrayList arrayList = cardPages;
                    if (arrayList != null && arrayList.size() > 0) {
                        // The prepared pages, now holding local image paths and font URLs, are put
                        // back into designData before it is stored and sent.
                        designData.setJsonListObjArrayList(cardPages);
                        // A design not yet in storage is inserted, and the returned id string is
                        // parsed into reEditId so the editor receives the stored row's id. Offline
                        // designs and designs with a reEditId are not written here.
                        if (isOffline != 1) {
                            int editId = reEditId;
                            if (editId == -1) {
                                ContentHelper helper = contentQueryHelper;
                                if (helper != null && designData != null) {
                                    if (editId != -1) {
                                        if (helper.exists(BusinessCardContentProvider.DESIGN_CONTENT_URI, "id", (long) editId)) {
                                            cardStore.updateDesign(reEditId, getGson().toJson(designData));
                                        } else {
                                            reEditId = Integer.parseInt(cardStore.insertDesign(getGson().toJson(designData)));
                                        }
                                    } else {
                                        reEditId = Integer.parseInt(cardStore.insertDesign(getGson().toJson(designData)));
                                    }
                                }
                            }
                        }
                        MultiPageJsonList multiPageJsonList = designData;
                        if (multiPageJsonList != null && multiPageJsonList.getJsonListObjArrayList() != null
                                && multiPageJsonList.getJsonListObjArrayList().size() > 0) {
                            int orientation = ApiEndpoints.defaultVersion;
                            if (AppUtils.isContextValid(this)) {
                                // Plain launches send the whole design as a Serializable.
                                // My-design and resize launches put no pages in the bundle;
                                // reEditId, the flags and the old card size are sent instead.
                                if (!isComeFromMyDesign && !isCanvasResize && !isCanvasAutoResize) {
                                    Intent intent = new Intent(this, EditorActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orientation", orientation);
                                    bundle.putInt("re_edit_id", reEditId);
                                    bundle.putBoolean("is_fresh_card", isFreshCard);
                                    bundle.putSerializable("multiple_page_json_obj", multiPageJsonList);
                                    bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                                    intent.putExtra("bundle", bundle);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(this, EditorActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orientation", orientation);
                                    bundle.putInt("re_edit_id", reEditId);
                                    bundle.putBoolean("is_fresh_card", isFreshCard);
                                    bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                                    bundle.putBoolean("is_come_from_my_design_canvas_resize", isCanvasResize);
                                    bundle.putBoolean("is_come_from_canvas_auto_resize", isCanvasAutoResize);
                                    bundle.putFloat("old_card_width", oldCardWidth);
                                    bundle.putFloat("old_card_height", oldCardHeight);
                                    intent.putExtra("bundle", bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        // After the editor is started and finish is requested, the edit button is
                        // disabled, a runnable is posted to run after 500 ms, and the tap is
                        // logged.
                        if (editButton != null) {
                            editButton.setEnabled(false);
                        }
                        new Handler().postDelayed(new DispatchRunnable(this, 21), 500L);
                        Bundle eventParams = new Bundle();
                        ListUtils.logEvent(EditActivity.class, eventParams, "source", "btnEdit", eventParams);
                    }
                }
            }
        }
    }

    @Override
    public final void onItemClick(int i, String str) {
        // The index is checked against the pager's item count before both the pager and the
        // thumbnail strip move to it.
        if (viewPager != null && pagerAdapter != null && pagerAdapter.getItemCount() > i) {
            viewPager.setCurrentItem(i);
            scrollPreviewTo(i);
        }
    }

    /**
     * The other ItemClickListener callbacks have no effect on this screen.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
    }

    @Override
    public final void onItemClick(int i, Bundle bundle) {
    }

    @Override
    public final void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public final void onItemClick(View view, int pos) {
    }

    public final void showErrorDialog(String title, String message) {
        try {
            // OK-only dialog. It is shown only while the context is valid, and any error while
            // building or showing it is printed instead of thrown.
            BaseDialogFragment newOkInstance = MessageDialog2.newOkInstance(title, message, "Ok");
            newOkInstance.listener = new DeleteIconEvent(29, false);
            if (AppUtils.isContextValid(this)) {
                BaseDialogFragment.showDialog(newOkInstance, this);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onFontDownloadError(String fontUrl) {
        if (AppUtils.isContextValid(this)) {
            // An empty font URL skips logging and just shows the retry UI.
            if (fontUrl.isEmpty()) {
                if (AppUtils.isContextValid(this)) {
                    showEditingUi();
                }
            } else {
                // A named failure is recorded as a non-fatal exception in Crashlytics, with the
                // json id and the URL in the message.
                String errorLog = AppUtils.buildCallbackErrorLog("EditSActivity Screen ", "fontVerifySuccessfully()", "Font-onError() ",
                        "Font Not Found : Json_id : " + jsonId + " URL : " + fontUrl, -1, "InvitationMaker ", "Font Not Found");
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(errorLog));
                }
                // Fonts are mapped again only when jsonId is 0, its default when the intent has no
                // json_id; other cards show the retry UI.
                if (jsonId == 0) {
                    FontConfigManager instance = FontConfigManager.getInstance();
                    String fontListJson = SessionManager.getInstanceE().getFontListJson();
                    FontListResponse fontListResponse = instance.getGson().fromJson(fontListJson, FontListResponse.class);
                    ArrayList arrayList = new ArrayList();
                    if (fontListResponse != null && fontListResponse.getData() != null && fontListResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontListResponse) > 0) {
                        arrayList.addAll(fontListResponse.getData().getFontFamily());
                    }
                    ArrayList fontsToDownload = new ArrayList();
                    ArrayList pages = this.cardPages;
                    if (pages != null && pages.size() > 0) {
                        ArrayList textJsons = new ArrayList();
                        for (JsonListObj jsonListObj : (ArrayList<JsonListObj>) this.cardPages) {
                            if (jsonListObj != null && jsonListObj.getTextJson() != null) {
                                textJsons.addAll(jsonListObj.getTextJson());
                            }
                        }
                        if (textJsons.size() > 0) {
                            textLoop:
                            for (TextJson2 textJson : (ArrayList<TextJson2>) textJsons) {
                                // Same file-name normalization and first-match rule as in
                                // loadFontsAndSaveCard.
                                if (textJson.getFontName() != null && !textJson.getFontName().isEmpty()) {
                                    String fontName = textJson.getFontName();
                                    String substring = fontName.substring(fontName.lastIndexOf("/") + 1);
                                    String extension = substring.contains(".") ? substring.substring(substring.lastIndexOf(".") + 1) : "";
                                    String baseName = (substring.length() > 0 && substring.contains(".")) ? substring.substring(0, substring.lastIndexOf(".")) : substring;
                                    if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                                        substring = StringUtils.builderOf(baseName, ".").append(extension.toLowerCase()).toString();
                                    }
                                    textJson.getFontName();

                                    for (FontCatalog fontCatalog : (ArrayList<FontCatalog>) arrayList) {
                                        fontCatalog.getName();
                                        for (ObFont obFont : fontCatalog.getFontList()) {
                                            if (obFont.getFontFile().equals(substring)) {
                                                obFont.getFontUrl();
                                                textJson.setFontName(obFont.getFontUrl());
                                                continue textLoop;
                                            }
                                        }
                                    }
                                    // Unknown fonts get a bundled asset rather than a download, so
                                    // fontsToDownload stays empty and images are always collected next.
                                    textJson.setFontName("fonts/Chivo-Light.ttf");
                                }
                            }
                        }
                        if (fontsToDownload.size() > 0) {
                            FontConfigManager.getInstance().downloadFontFamilies(removeDuplicateFonts(fontsToDownload), this);
                        } else {
                            collectAndDownloadImages();
                        }
                    } else {
                        // With no pages there is nothing to prepare, so the retry UI is shown.
                        showEditingUi();
                    }
                } else if (AppUtils.isContextValid(this)) {
                    showEditingUi();
                }
            }
        }
    }

    public final void shareSavedFile(String packageName) {
        String saveFilePath;
        ArrayList arrayList = cardPages;
        // Shares only the first page's saved file. When there are no pages, or that page has no
        // saved file, nothing happens and no message is shown.
        if (arrayList != null && arrayList.size() > 0) {
            JsonListObj jsonListObj = (JsonListObj) cardPages.get(0);
            if (jsonListObj != null && (saveFilePath = jsonListObj.getSaveFilePath()) != null && !saveFilePath.isEmpty()) {
                AppUtils.sharePdf(this, saveFilePath, packageName);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 123, storage permissions are requested through Dexter: read access
        // always, and write access too below Android 10 (API 29).
        if (requestCode == 123 && AppUtils.isContextValid(this)) {
            ArrayList arrayList = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this).withPermissions(arrayList).withListener(new PermissionCallbackHandler(this, 2)).withErrorListener(new DispatchAdapter(0)).onSameThread().check();
        }
    }

    public final void showLoadingUi() {
        // Needs all five views. The overlay covers the screen while the spinner shows, and the
        // retry row and edit image are hidden.
        if (AppUtils.isContextValid(this) && progressBar != null && disableView != null && retryLayout != null && loadingImage != null && loadingLabel != null) {
            progressBar.setVisibility(View.VISIBLE);
            disableView.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            loadingImage.setVisibility(View.GONE);
            loadingLabel.setText(getString(R.string.loading));
        }
    }

    /**
     * Update loading UI in case of error
     */
    public final void showEditingUi() {
        // Stops the spinner but keeps the overlay, and shows the retry row together with the edit
        // image and label.
        if (AppUtils.isContextValid(this) && progressBar != null && disableView != null && retryLayout != null && loadingLabel != null && loadingImage != null) {
            progressBar.setVisibility(View.GONE);
            disableView.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingLabel.setText(getString(R.string.edit));
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRetry() {
        // Runs the font mapping again; it reaches collectAndDownloadImages only when that pass
        // finds no font left to download.
        if (AppUtils.isContextValid(this)) {
            loadFontsAndSaveCard();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both adapters are rebound only when the ad-free purchase changed since the last check.
        // The first onResume after onCreate matches and does nothing.
        if (isProUser != SessionManager.getInstanceG().isPurchasedAdFree()) {
            isProUser = SessionManager.getInstanceG().isPurchasedAdFree();
            RecyclerView.Adapter pagerAdapterBase = pagerAdapter;
            if (pagerAdapterBase != null) {
                pagerAdapterBase.notifyDataSetChanged();
            }
            RecyclerView.Adapter gVar = previewAdapter;
            if (gVar != null) {
                gVar.notifyDataSetChanged();
            }
        }
    }

    public static void normalizeCardJson(JsonListObj jsonListObj) {
        // Only stickers with isSvg set and not 1 are kept, so a sticker with a null isSvg is
        // dropped too. The filter runs before the index copy below, so only kept stickers get a
        // stickerIndex.
        ArrayList<StickerJson> arrayList = new ArrayList<>();

        if (jsonListObj != null && jsonListObj.getStickerJson() != null) {
            for (StickerJson json : jsonListObj.getStickerJson()) {
                json.getIsSvg();
                if (json.getIsSvg() != null && json.getIsSvg().intValue() != 1) {
                    arrayList.add(json);
                }
            }
            jsonListObj.setStickerJson(arrayList);
        }

        // For text, sticker and svg layers, layer_index is copied into stickerIndex when present.
        if (jsonListObj != null && jsonListObj.getTextJson() != null) {
            ArrayList<TextJson2> textJson = jsonListObj.getTextJson();
            for (TextJson2 layer : jsonListObj.getTextJson()) {
                if (layer.getLayer_index() != null) {
                    layer.setStickerIndex(layer.getLayer_index());
                }
            }
            jsonListObj.setTextJson(textJson);
        }
        if (jsonListObj != null && jsonListObj.getStickerJson() != null) {
            ArrayList<StickerJson> stickers = jsonListObj.getStickerJson();
            for (StickerJson stickerJson : jsonListObj.getStickerJson()) {
                if (stickerJson.getLayer_index() != null) {
                    stickerJson.setStickerIndex(stickerJson.getLayer_index());
                }
            }

            jsonListObj.setStickerJson(stickers);
        }

        if (jsonListObj != null && jsonListObj.getSvgStickerJson() != null) {
            ArrayList<SvgSticker> svgStickerJson = jsonListObj.getSvgStickerJson();

            for (SvgSticker svg : jsonListObj.getSvgStickerJson()) {
                if (svg.getLayer_index() != null) {
                    svg.setStickerIndex(svg.getLayer_index());
                }
                // Svg size is scaled only when width, height, scaleX and scaleY are all present
                // and nonzero: width 100 with scaleX 1.5 becomes 150.
                if (svg.getWidth() != null && svg.getHeight() != null && ((double) svg.getWidth().floatValue()) != 0.0d && ((double) svg.getHeight().floatValue()) != 0.0d && svg.getScaleX() != null && svg.getScaleY() != null && ((double) svg.getScaleX().floatValue()) != 0.0d && ((double) svg.getScaleY().floatValue()) != 0.0d) {
                    svg.setWidth(Float.valueOf(svg.getWidth().floatValue() * svg.getScaleX().floatValue()));
                    svg.setHeight(Float.valueOf(svg.getHeight().floatValue() * svg.getScaleY().floatValue()));
                }
                // Opacity is multiplied by 100, so a stored 1 becomes 100.
                if (svg.getOpacity() != null) {
                    svg.setOpacity(Integer.valueOf(svg.getOpacity().intValue() * 100));
                }

                // Each color pair is passed through normalizeHexColor, and a sticker with no
                // colors ends with an empty list instead of null.
                ArrayList<SvgColor> svgColors = new ArrayList<>();
                if (svg.getSvgColors() != null && !svg.getSvgColors().isEmpty()) {
                    for (SvgColor color : svg.getSvgColors()) {
                        color.setOldColor(AppUtils.normalizeHexColor(color.getOldColor()));
                        color.setColor(AppUtils.normalizeHexColor(color.getColor()));
                        svgColors.add(color);
                    }
                }
                svg.setSvgColors(svgColors);
                jsonListObj.setSvgStickerJson(svgStickerJson);
            }
        }
    }
}
