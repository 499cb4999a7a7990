package unnamed;

import com.nra.productmarketingmaker.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Central configuration manager for FontPicker.
 *
 * Singleton that manages:
 *  - Session configuration (auth token and related values)
 *  - Font catalog parsing and caching
 *  - Font file download and offline font handling
 */
public final class FontConfigManager {

    /**
     * Tag used for every log line written by this manager.
     */
    private static final String TAG = "ObFontConfigManager";
    /**
     * Public and mutable, so any code may replace or clear the shared instance.
     */
    public static FontConfigManager instance;

    /**
     * Lazily creates the shared instance on first call; there is no synchronization, so callers
     * are expected to reach it from one thread.
     */
    public static FontConfigManager getInstance() {
        if (instance == null) {
            instance = new FontConfigManager();
        }
        return instance;
    }

    // ═════════════════════════════════════════════════════════════
    // Session configuration fields
    // ═════════════════════════════════════════════════════════════

    /** Bearer token used for authenticated API calls. */
    public String authToken = "";

    /**
     * Session value kept empty until a caller fills it.
     */
    public String clientName = "";

    public String apiKey = "";

    /** URL of the deleted-fonts sync API. */
    public String apiUrl = "";

    /**
     * Session value kept empty until a caller fills it.
     */
    public String deviceId = "";

    public String userId = "";

    public String languageCode = "";

    /**
     * Session sort setting; zero until set by the caller.
     */
    public int sortOrder = 0;

    /**
     * Kept as a string, not a number; empty until set by the caller.
     */
    public String pageSize = "";

    /** Storage root that the application hands in. */
    public static String rootPath = "";

    /** API base URL and the endpoints the font screens call. */
    public String baseUrl = "";

    public String guestLoginUrl = "";

    public String catalogListUrl = "";

    public String fontDownloadUrl = "";

    /** Search tag list shown on the font search screen. */
    public String categoryEndpoint = "";

    public String searchEndpoint = "";

    /** Whether list responses may be cached for a day. */
    public boolean isCacheEnabled = true;

    /** Screen options the application sets. */
    public Boolean showToolbar = true;

    public Boolean showBackButton = true;

    public boolean showFavorites = false;

    public boolean showCategories = true;

    public boolean showPremiumTag = false;

    public boolean isDebug = false;

    /** Picks the transparent image placeholder for catalog thumbnails. */
    public boolean useTransparentLoader = false;

    /** Base storage directory for font files. */
    public static String fontsDir = "";

    /** Specific cache directory for font file downloads. */
    public static String fontCacheDir = "";

    /** Context passed to {@link #initFontConfigManager(Context)}. */
    public Context context;

    // ═════════════════════════════════════════════════════════════
    // Page/session state
    // ═════════════════════════════════════════════════════════════

    public int currentPage = 1;

    /**
     * Boxed Boolean, so a caller that assigns null would make unboxing reads throw.
     */
    public Boolean isLoggedIn = false;

    public Boolean isPremium = false;

    /**
     * Starts as true while the other account flags start as false.
     */
    public Boolean isSubscribed = true;

    // ═════════════════════════════════════════════════════════════
    // Font download tracking
    // ═════════════════════════════════════════════════════════════

    /** Number of font files successfully downloaded or already cached in this batch. */
    public int downloadedCount = 0;

    /** Total number of font files to handle in this batch. */
    public int totalCount = 0;

    /** Number of font download callbacks received (success + failure). */
    public int callbackCount = 0;

    /**
     * Counter starting at zero; nothing in this class updates it.
     */
    public int onlineCount = 0;

    public int offlineCount = 0;

    /**
     * Counter starting at zero; nothing in this class updates it.
     */
    public int errorCount = 0;

    public boolean isEnabled = true;

    /** List of font items being processed in current download batch. */
    public ArrayList<ObFont> fontItems = new ArrayList<>();

    /** Font items of the current batch whose files are available in the cache folder. */
    public ArrayList<ObFont> cachedFontItems = new ArrayList<>();

    /** Last error message from download operations. */
    public String errorMessage = "";

    // ═════════════════════════════════════════════════════════════
    // Catalog & sync state
    // ═════════════════════════════════════════════════════════════

    public boolean fontsLoaded = false;

    /**
     * Sync flag; syncDeletedFonts does not read or set it.
     */
    public boolean syncInProgress = false;

    public boolean hasPendingSync = false;

    /** JSON string for the list of fonts that should be hidden. */
    public String hideFontsJson = "";

    public boolean isSaving = false;

    public boolean isLoading = false;

    // ═════════════════════════════════════════════════════════════
    // Advertising configuration
    // ═════════════════════════════════════════════════════════════

    public ArrayList bannerList = new ArrayList<>();

    /** JSON string containing advertise configuration. */
    public String advertiseJson = "";

    /** List of loaded advertise items. */
    public ArrayList<AdsAdvertise> advertiseList = null;

    /**
     * Stays false unless a caller changes it.
     */
    public boolean isAdsEnabled = false;

    // ═════════════════════════════════════════════════════════════
    // Callbacks
    // ═════════════════════════════════════════════════════════════

    /** Callback invoked after all requested fonts finish downloading. */
    public ActionCallback2 callback;

    /**
     * Callback set by the caller; never invoked in this class.
     */
    public SessionCallbacks sessionCallbacks;

    // ═════════════════════════════════════════════════════════════
    // Cached objects
    // ═════════════════════════════════════════════════════════════

    /** File manager for font storage and cache operations. */
    public FileManager fileManager;

    /** Lazily-initialized asset manager for reading assets. */
    public AssetManager assetManager;

    /** Cached Gson instance with strict serialization settings. */
    public Gson gson;

    /** Name of the font family that holds downloaded fonts. */
    public String defaultFamilyName = "Text";

    // ═════════════════════════════════════════════════════════════
    // Navigation
    // ═════════════════════════════════════════════════════════════

    /**
     * Starts {@link ObFontBaseFragmentActivity} with the sign-up fragment extra.
     *
     * @param activity caller activity used to start the font picker
     */
    public static void startFontPicker(final FragmentActivity activity) {
        // Starts nothing when the activity is not usable, so no exception is raised for a
        // finishing activity.
        if (ContextUtils.isUsable(activity)) {
            Intent addTagIntent = new Intent(activity, ObFontBaseFragmentActivity.class);
            // The picker activity reads this extra to decide which fragment to show; the value 2
            // must match what it expects.
            addTagIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            activity.startActivity(addTagIntent);
        }
    }

    // ═════════════════════════════════════════════════════════════
    // Font download queue
    // ═════════════════════════════════════════════════════════════

    /**
     * Start downloading the font files that are not yet in the cache folder.
     */
    public final void downloadFontFamilies(ArrayList<ObFont> fonts, ActionCallback2 callback) {
        // Creates the file manager when initFontConfigManager has not run yet; context may still
        // be null then.
        if (fileManager == null) {
            fileManager = new FileManager(context);
        }
        // Resets the cache list so fonts from an earlier batch are not merged again.
        cachedFontItems.clear();

        this.fontItems.clear();
        // Copies into the shared list, so later changes to the caller's list do not affect this
        // batch.
        this.fontItems.addAll(fonts);
        this.callback = callback;

        boolean isDirCreate = FileManager.createDirectory(fontCacheDir);
        AppUtils.logVerbose(TAG, "Font Cache Folder Path  : " + fontCacheDir + " IS CREATE : " + isDirCreate);
        // An empty batch reports an error at once, because no download callback would ever arrive
        // to finish it.
        if (this.fontItems.size() > 0) {
            // Counters are reset before the loop because cached files finish synchronously inside
            // it.
            downloadedCount = 0;
            callbackCount = 0;
            totalCount = this.fontItems.size();
            errorMessage = "";

            for (ObFont fontItem : this.fontItems) {
                String fontUrl = fontItem.getFontUrl();
                // Only spaces are escaped; other characters in the URL are sent as they are.
                String url = fontUrl.replace(" ", "%20");
                String fontFileName = fontItem.getFontFile();
                // A file already in the cache folder counts as finished without a network call.
                boolean isFileExist = FileManager.fileExists(fontCacheDir + "/" + fontFileName);

                AppUtils.logVerbose(TAG, "Font URL : " + url);
                AppUtils.logVerbose(TAG, "Font File Name : " + fontFileName);
                AppUtils.logVerbose(TAG, "Saved File Exist ? " + isFileExist);

                if (!isFileExist) {
                    DownloadRequest request = ContextUtils.createDownloadRequest(url, fontCacheDir, fontFileName).build();
                    // MultiCallback 26 logs the download's start.
                    request.decoder = new MultiCallback(26);
                    // ImageLoader3 receives this manager and reports the result back, which ends
                    // in onFontDownloadFinished.
                    request.start(new ImageLoader3(this, fontFileName, fontItem, url));
                } else {
                    AppUtils.logVerbose(TAG, " Font Already Exist " + ContextUtils.toFileUrl(fontCacheDir + "/" + fontFileName));
                    cachedFontItems.add(fontItem);
                    // Counts the cached file as a success right away; if every file is cached, the
                    // batch completes inside this loop.
                    onFontDownloadFinished(true);
                }
            }
        } else if (this.callback != null) {
            AppUtils.logVerbose(TAG, "downloadJsonFont: onError");
            this.callback.onFontDownloadError("");
            this.callback.onDismiss();
        }
    }

    /**
     * Called when a font has finished downloading (success or error).
     *
     * @param success {@code true} if the download completed successfully,
     *                {@code false} if it failed
     */
    public final void onFontDownloadFinished(boolean success) {

        // Only successes move downloadedCount; callbackCount below counts every result, including
        // failures.
        if (success) {
            downloadedCount++;
            // The batch succeeds only when every item succeeded; for example, with 3 items and 3
            // successes this fires once, on the third result.
            if (totalCount == downloadedCount) {
                AppUtils.logInfo(TAG, "FontCatalog Downloading Completed.");
                mergeDownloadedFonts();
                if (callback != null) {
                    callback.onRetry();
                }
            }
        }
        callbackCount++;
        // When all results are in but some failed (for example 3 results, 2 successes), the fonts
        // that did arrive are still merged, then the error is reported.
        if (callbackCount == totalCount && totalCount != downloadedCount && callback != null) {
            AppUtils.logInfo(TAG, "updateDownloadCounter: onError");
            mergeDownloadedFonts();
            callback.onFontDownloadError(errorMessage);
            callback.onDismiss();
        }
    }

    /**
     * Adds the cached fonts of this batch to the font family 17122018 of the stored
     * font list JSON, creating that family when it is missing.
     */
    public final void mergeDownloadedFonts() {
        // Reads the stored catalog JSON; when it cannot be parsed into families, nothing is
        // merged.
        String fontJson = SessionManager.getInstanceE().getFontListJson();
        FontListResponse response = getGson().fromJson(fontJson, FontListResponse.class);
        if (response == null || response.getData() == null || response.getData().getFontFamily() == null || ViewMathUtils.getFontFamilyCount(response) <= 0) {
            return;
        }
        ArrayList<ObFont> downloadedItems = new ArrayList<>();
        // Only items with a non-empty remote URL are merged; their URL is rewritten to point at
        // the local cached file.
        if (cachedFontItems != null && cachedFontItems.size() > 0) {
            for (ObFont item : cachedFontItems) {
                if (item.getFontUrl() != null && !item.getFontUrl().equals("")) {
                    String fileName = item.getFontFile();
                    item.setFontUrl(ContextUtils.toFileUrl(fontCacheDir + "/" + fileName));
                    downloadedItems.add(item);
                }
            }
        }
        boolean exist = false;
        for (FontCatalog fontFamily : response.getData().getFontFamily()) {
            // Downloaded fonts live in the family with this catalog id, which is also the name of
            // the cache subfolder.
            if (fontFamily.getCatalogId() == 17122018) {
                exist = true;
                for (ObFont downloadedItem : downloadedItems) {
                    boolean isFileExist = false;
                    for (ObFont font : fontFamily.getFontList()) {
                        // Matched by file name, so a font already present in the family is not
                        // added twice.
                        if (downloadedItem.getFontFile().equals(font.getFontFile())) {
                            isFileExist = true;
                            break;
                        }
                    }
                    if (!isFileExist) {
                        // New fonts go to the front of the list, so the latest downloads appear
                        // first.
                        fontFamily.getFontList().add(0, downloadedItem);
                        SessionManager.getInstanceE().setFontListJson(getGson().toJson(response));
                    }
                }
                // Stops after the first matching family; any later family with the same id is not
                // updated.
                break;
            }
        }
        // Creates the family when the catalog does not have it yet, marked free and not offline.
        if (!exist) {
            FontCatalog fontFamily = new FontCatalog();
            fontFamily.setCatalogId(17122018);
            fontFamily.setName(getInstance().defaultFamilyName);
            fontFamily.setIsFree(1);
            fontFamily.setIsOffline(0);
            fontFamily.setFontList(downloadedItems);
            response.getData().getFontFamily().add(fontFamily);
        }
        // Saves the catalog again, also after the per-item saves above.
        SessionManager.getInstanceE().setFontListJson(getGson().toJson(response));
    }


    /**
     * Caches the first context's asset manager; later calls ignore their context argument.
     */
    public final AssetManager getAssetManager(Context context) {
        if (assetManager == null) {
            assetManager = context.getAssets();
        }
        return assetManager;
    }

    /**
     * Lazily initializes the Gson instance with strict serialization settings.
     */
    public final Gson getGson() {
        // Only @Expose fields are read or written, so any model field without that annotation is
        // skipped in JSON.
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Initializes the font config manager with the given context.
     *
     * Prepares the preferences and font folders, stores the offline font list from
     * assets when none is saved yet, and loads the hidden-fonts JSON from assets.
     *
     * @param context the context
     */
    public final void initFontConfigManager(Context context) {
        AppUtils.logVerbose(TAG, "initFontConfigManager: ");
        this.context = context;
        getGson();
        SessionManager instance = SessionManager.getInstanceE();
        // Preferences must be set before any call below reads the stored font list.
        instance.editor = (instance.preferences = context.getSharedPreferences(context.getString(R.string.ob_font_content_provider), 0)).edit();
        ContextUtils.initialize();

        fileManager = new FileManager(context);
        // The cache folder is a subfolder of fontsDir named after the downloaded-fonts catalog id,
        // so both depend on the storage root.
        fontsDir = fileManager.getStorageRoot() + "/fonts";
        fontCacheDir = fontsDir + "/17122018";
        TypedHolder.getInstance(context);
        Logger.context = context;


        // The bundled asset JSON is used only on first run; a list saved earlier is kept.
        if (SessionManager.getInstanceE().getFontListJson().isEmpty()) {
            AppUtils.logInfo(TAG, "manageOfflineJson: Add Offline json in session.");
            String fontJson = ContextUtils.readAsset(this.context, "ob_font_json.json");
            SessionManager.getInstanceE().setFontListJson(fontJson);
        }
        getAssetManager(context);
        AppUtils.logInfo(TAG, "loadHideFontsJson: Add hide font json in session.");
        String jsonString = ContextUtils.readAsset(this.context, "ob_font_hide_json.json");
        AppUtils.logVerbose(TAG, "loadHideFontsJson:hide_font_response ".concat(jsonString));
        // The hidden-fonts JSON is reloaded from assets on every init and is not persisted.
        getInstance().hideFontsJson = jsonString;
    }

    /**
     * Requests the deleted font list from the API, sending the last sync time.
     */
    public final void syncDeletedFonts() {
        String url = getInstance().apiUrl;
        String authToken = getInstance().authToken;

        // No request is sent without a token; a null or empty token returns silently.
        if (authToken == null || authToken.length() == 0) {
            return;
        }

        CatalogFilter orientationFilter = new CatalogFilter();
        // Defaults to "0" when no sync time has been stored yet.
        orientationFilter.setLastSyncTime(SessionManager.getInstanceE().preferences.getString("ob_deleted_font_sync_time", "0"));
        String catalogFilterRequest = getGson().toJson(orientationFilter, CatalogFilter.class);

        AppUtils.logInfo(TAG, "API_TO_CALL: " + url + "\tRequest: \n" + catalogFilterRequest);
        AppUtils.logInfo(TAG, "TOKEN: [hidden]");

        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + authToken);

        Request request = new JsonRequest(
                url,
                catalogFilterRequest,
                ShapeListResponse.class,
                params,
                new DeletedFontListener(this),
                new SyncErrorListener(this)
        );

        // When the context is not usable, the request is built but never queued.
        if (ContextUtils.isUsable(context)) {
            request.setShouldCache(false);
            // 60-second timeout, one retry, no backoff growth.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            TypedHolder.getInstance(context.getApplicationContext()).addToQueue(request);
        }
    }

    // ═════════════════════════════════════════════════════════════
    // Advertising configuration
    // ═════════════════════════════════════════════════════════════

    /**
     * Gets the list of advertise items.
     *
     * <p>When the list is empty, it is filled with the advertise parsed from the
     * current advertiseJson string.
     *
     * @return list of advertise items
     */
    public final ArrayList<AdsAdvertise> getAdvertiseList() {
        // The list is rebuilt only while it is null or empty, so a parsed list is reused until it
        // is cleared.
        if (advertiseList == null || advertiseList.size() <= 0) {
            String fontJson = advertiseJson;
            if (advertiseList == null) {
                advertiseList = new ArrayList<>();
            }
            if (fontJson != null && !fontJson.isEmpty()) {
                // The JSON holds a single advertise object, so the list has at most one entry.
                AdsAdvertise response = getGson().fromJson(fontJson, AdsAdvertise.class);
                if (response != null) {
                    AppUtils.logInfo(TAG, "getAdvertise: ads" + response.toString());
                    advertiseList.add(response);
                }
            }

        }
        return advertiseList;
    }


}
