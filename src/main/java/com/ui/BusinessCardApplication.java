/*
 * Starts the app's process-wide services in a fixed order when the process is created. The static
 * block loads a native library whose methods supply server names and URLs. onCreate copies those
 * values into AssetUtils, derives folder names and sub-category ids, starts Firebase, and moves
 * plain preferences into an encrypted store before the session is read. It then calls initLibrary,
 * which sets up consent, in-house ads, and the banner, interstitial and rewarded ad units. After
 * that it configures billing, fonts, shape crop, mockups, rate-us counters, the sticker catalog
 * sync and the background remover. Many of these helpers are singletons handed the application
 * context, so screens opened later rely on this order having completed.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.StringRes;
import unnamed.KeyProvider;
import unnamed.StringUtils;
import unnamed.SerialExecutor;
import unnamed.BgRemoverStringIds;
import unnamed.AppLocaleManager;
import unnamed.CollageGridPrefs;
import unnamed.ConsentUpdateListener2;
import unnamed.ConsentUpdateFailureListener2;
import unnamed.ImageLoader2;
import unnamed.RateUsUtils;
import unnamed.Dismisser;
import unnamed.ConsentManager;
import unnamed.Wrapper;
import unnamed.NotificationHelper;
import unnamed.ShapeCropConfig;
import unnamed.ListUtils;
import unnamed.BillingRequestType;
import unnamed.ActivityDialogController;
import unnamed.ListenerAdapter;
import unnamed.Logger;
import unnamed.NotificationChannels;
import unnamed.CatalogSyncRepository;
import unnamed.ConstantsBase;
import unnamed.JsonIdSource;
import unnamed.ObAdsManager;
import unnamed.AppDatabaseHelper;
import unnamed.AdState;
import unnamed.ContentHelper;
import unnamed.AssetUtils;
import unnamed.DeviceInfo2;
import unnamed.ActivityValidator;
import unnamed.SessionManager;
import unnamed.Analytics;
import unnamed.BannerAdHandler;
import unnamed.FeatureFlags;
import unnamed.ViewActionListener;
import unnamed.AdMobInitListener;
import unnamed.FileManager;
import unnamed.StorageHelper;
import unnamed.AdsCache;
import unnamed.InterstitialCount;
import unnamed.AdManager;
import unnamed.FontConfigManager;
import unnamed.EncryptedEditor;
import unnamed.DispatchListener;
import unnamed.InterstitialLoadCallback;
import unnamed.TypedHolder;
import unnamed.PrefKeyScheme;
import unnamed.ActivityUtils2;
import unnamed.ApiEndpoints;
import unnamed.AeadKeyType;
import unnamed.InterstitialAdCallback;
import unnamed.EncryptedPreferences;
import unnamed.CatalogSync;
import unnamed.BgRemoverLauncher;
import unnamed.AppState2;
import unnamed.AdManager2;
import unnamed.PlayerManager;
import unnamed.RewardedAdLoadListener;
import unnamed.LifecycleHelper;
import unnamed.ErrorLogger;
import unnamed.RewardedAdHandler;
import unnamed.AppStringKeys;
import unnamed.AdsArrayKeys;
import unnamed.BaseApplication;
import unnamed.ActivityCallbackHandler;

/**
 * Application subclass whose public static fields hold folder names, file-name prefixes and
 * sub-category ids. onCreate overwrites most of them, so code that reads them before the
 * application is created sees the initial values. FOLDER_TEXTURE_IMAGE, LINK_ROOT_FOLDER,
 * IMAGE_ERASER_FOLDER and UCROP_FOLDER are never reassigned here and keep their initial values.
 */
public class BusinessCardApplication extends BaseApplication {
    /**
     * Replaced in onCreate with the parsed bg_sub_cat_id string resource. A resource that is not a
     * plain integer throws NumberFormatException there and aborts startup.
     */
    public static int BACKGROUND_SUB_CATEGORY_ID = 100;
    public static String DRAWING_ROOT_FOLDER = "All";
    /**
     * onCreate appends File.separator once per process, so after startup this reads
     * "TempWatermark/" on a '/' separator system.
     */
    public static String FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark";
    public static String FOLDER_TEXTURE_IMAGE = "texture_image";
    /**
     * Replaced in onCreate with the parsed frame_sub_cat_id resource, using the same integer rule
     * as BACKGROUND_SUB_CATEGORY_ID.
     */
    public static int FRAME_SUB_CATEGORY_ID = 98;
    public static String IMAGE_ERASER_FOLDER = "All";
    public static String LINK_ROOT_FOLDER = "TempLinkImage";
    public static String MASK_ROOT_FOLDER = "All";
    public static String PATTEN_ROOT_FOLDER = "All";
    public static String PICTURES_FOLDER = "All";
    public static String PREFIX_DRAWING_IMG = "AllImages";
    public static String PREFIX_MASK_IMG = "AllImages";
    public static String PREFIX_PATTEN_IMG = "AllImages";
    public static String PREFIX_SAVED_IMG = "AllImages";
    /**
     * onCreate replaces this with the app name with all whitespace removed. PREFIX_SAVED_IMG is
     * derived from it, so it must be set first.
     */
    public static String ROOT_FOLDER = "All";
    public static String STICKER_ROOT_FOLDER = "All";
    /**
     * Replaced in onCreate with the parsed sticker_sub_cat_id resource. The same resource also
     * becomes the sub-category of the catalog sync.
     */
    public static int STICKER_SUB_CATEGORY_ID = 95;

    private static final String TAG = "BusinessCardApplication";

    public static String UCROP_FOLDER = "All";

    /**
     * Created in onCreate. Its files-directory path becomes the root folder of the font
     * configuration.
     */
    private StorageHelper storage;

    /**
     * Holds the catalog sync built in onCreate. It is stored after loadLocal and before the first
     * startSync call.
     */
    private CatalogSync sync;

    static {
        // Reading this static field makes the JVM initialise AppLocaleManager, if it is not
        // already initialised, whenever this class is loaded.
        SerialExecutor executor = AppLocaleManager.serialExecutor;
        int constant = ConstantsBase.DEFAULT;
        // Native library that supplies the server configuration values below.
        System.loadLibrary("server_config");
    }

    /**
     * Configures the ad stack in order: the AdMob manager and SDK, a UMP consent request, the
     * in-house ads manager with its preferences and database, and then the banner, interstitial
     * and rewarded handlers. Each stage after the SDK checks ActivityValidator.isValid on the
     * manager's context. A context that fails the check skips that stage without an error.
     * onCreate calls this only after SessionManager has its preferences, because the ad-free
     * purchase flag is read here.
     */
    private void initLibrary() {
        AdManager adManager = AdManager.getInstance();
        Context applicationContext = getApplicationContext();
        Log.i("dN", "initObAdMobConfigManager: ");
        // Set first because every later validity check and getString call in this method goes
        // through adManager.context.
        adManager.context = applicationContext;
        adManager.rewardedAdFailedToLoadMessage = applicationContext.getString(StringRes.obadmob_rewarded_ad_failt_to_load);
        adManager.rewardedAdFailedToShowMessage = applicationContext.getString(StringRes.obadmob_rewarded_ad_failt_to_show);
        String[] stringArray = applicationContext.getResources().getStringArray(AdsArrayKeys.obadmob_test_device_ids_array);
        // addAll appends to the existing list, so a second run of this method would add the same
        // test ids twice.
        adManager.testDeviceIds.addAll(Arrays.asList(stringArray));
        Log.i("dN", "initMobileSDK:  --> ");
        // MobileAds.initialize returns before initialisation finishes and reports completion to
        // the listener. updateRequestConfiguration on the next line therefore does not wait for
        // it.
        MobileAds.initialize(applicationContext, new AdMobInitListener());
        adManager.updateRequestConfiguration();
        Log.i("dN", "initObAdMobConfigManager: above 21 --> ");
        Activity activity = new Activity();
        Logger.log("dN", "requestUMPConsentForm:  --> ");
        // Consent is requested only when both the manager context and the activity pass
        // ActivityValidator. Otherwise the method just logs which one failed and moves on to the
        // in-house ads stage.
        if (!ActivityValidator.isValid(adManager.context)) {
            Logger.log("dN", "requestUMPConsentForm: context getting null --> ");
        } else if (!ActivityValidator.isValid(activity)) {
            Logger.log("dN", "requestUMPConsentForm: activity getting null --> ");
        } else {
            ConsentManager consentManager = ConsentManager.getInstance(adManager.context);
            Context consentContext = adManager.context;
            // A single dispatch object with code 9 backs both the success and failure listeners
            // below, so either consent outcome reaches the same adManager.
            DispatchListener consentListener = new DispatchListener(adManager, 9);
            Logger.log("GoogleMobileAdsConsentM", " ** requestConsentForm:  --> ");
            if (!ActivityValidator.isValid(activity)) {
                Logger.log("GoogleMobileAdsConsentM", "requestConsentForm: activity getting null --> ");
            } else if (!ActivityValidator.isValid(consentContext)) {
                Logger.log("GoogleMobileAdsConsentM", "requestConsentForm: context getting null --> ");
            } else {
                ConsentRequestParameters parameters = ConsentManager.getConsentRequestParameters(consentContext);
                ConsentUpdateListener2 updateListener = new ConsentUpdateListener2(consentListener);
                ConsentUpdateFailureListener2 failureListener = new ConsentUpdateFailureListener2(consentListener);
                // UMP's requestConsentInfoUpdate is asynchronous. Its result arrives later through
                // the two listeners, while this method goes on configuring ads.
                consentManager.consentInformation.requestConsentInfoUpdate(activity, parameters, updateListener, failureListener);
            }
        }
        AdManager adsConfig = AdManager.getInstance();
        // Read here so it can become the toolbar title of the in-house ad screens at the end of
        // the next block.
        String adsName = getString(R.string.ob_ads_name);
        Logger.log("dN", " initInHouseAdLibrary_P1 : ");
        if (ActivityValidator.isValid(adsConfig.context)) {
            ObAdsManager obAdsManager = ObAdsManager.getInstance();
            Context context = adsConfig.context;
            obAdsManager.context = context;
            SessionManager adsPreferences = SessionManager.getAdsInstance();
            int appContentProvider = AppStringKeys.app_content_provider;
            String appProviderName = context.getString(appContentProvider);
            int obAdsContentProvider = AppStringKeys.ob_ads_content_provider;
            // The preferences file is named by joining the app_content_provider and
            // ob_ads_content_provider strings with a dot. For example, "a" and "b" would give
            // "a.b". The editor is kept alongside the preferences it edits.
            adsPreferences.editor = (adsPreferences.preferences = context.getSharedPreferences(appProviderName + "." + context.getString(obAdsContentProvider), Context.MODE_PRIVATE)).edit();
            TypedHolder.getInstance(context);
            Logger.appContext = context;
            // The database singleton is created only once per process. It uses the same dotted
            // name plus ".db" and the two integer arguments 1 and 1.
            if (AppDatabaseHelper.instance == null) {
                AppDatabaseHelper databaseHelper = new AppDatabaseHelper(context,
                        context.getString(appContentProvider) + "." + context.getString(obAdsContentProvider) + ".db", null, 1,
                        1);
                // The returned path is not kept. Only the helper created above is stored.
                context.getDatabasePath(context.getString(appContentProvider) + "." + context.getString(obAdsContentProvider) + ".db");
                AppDatabaseHelper.instance = databaseHelper;
                ErrorLogger.log();
            } else {
                ErrorLogger.log();
            }
            if (AppDatabaseHelper.instance == null) {
                ErrorLogger.log();
                throw null;
            }
            // The config source and cache are both built on the validated context, before the app
            // id below is read and flushAdsQueue runs.
            obAdsManager.adsConfig = new JsonIdSource(context);
            obAdsManager.adsCache = new AdsCache(context);
            new Gson();
            ObAdsManager adsManager = ObAdsManager.getInstance();
            // adv_cat_id must parse as an int, or startup fails with NumberFormatException. The
            // value is both kept on the manager and saved as "app_id". commit() writes
            // synchronously, so the value is on disk before flushAdsQueue runs.
            int appId = adsManager.appId = Integer.parseInt(adsConfig.context.getString(StringRes.adv_cat_id));
            SessionManager adsSession = SessionManager.getAdsInstance();
            ErrorLogger.log();
            adsSession.editor.putInt("app_id", appId);
            adsSession.editor.commit();
            // Runs after the synchronous commit, so any queued work that reads "app_id" from
            // preferences already sees the new value.
            adsManager.flushAdsQueue();
            // These three settings style the in-house ad screens with a bold font and the
            // ob_ads_name title, and hide the tab.
            ObAdsManager.getInstance().fontRes = R.font.azo_sans_bold;
            ObAdsManager.getInstance().toolbarTitle = adsName;
            ObAdsManager.getInstance().showTab = false;
        }
        String adsEndpoint = ApiEndpoints.adsEndpoint;
        Logger.log("dN", " setForceEnableConsentForm : ");
        // Consent is not forced and test ads are off. The banner, interstitial and rewarded stages
        // below read testAdEnabled, so each of them takes its production ad unit branch.
        adsConfig.forceEnableConsentForm = false;
        Logger.log("dN", " setConsentTestID : ");
        adsConfig.consentTestId = "6D594B36D3F2CE40B2F66C8E50FFD370";
        Logger.log("dN", " setPrivacyPolicyLink : ");
        Logger.log("dN", " setTestAdEnable TestIdsUsed: false");
        adsConfig.testAdEnabled = false;
        // Comes from SessionManager, whose preferences onCreate switches to the encrypted store
        // before calling this method.
        boolean purchasedAdFree = SessionManager.getInstance().isPurchasedAdFree();
        Logger.log("dN", " setPurchaseAdFree : ");
        adsConfig.purchaseAdFree = purchasedAdFree;
        adsConfig.forceAdFree = false;
        Logger.log("dN", " initBannerAdHandler : ");
        Logger.log("dN", " getObAdMobBannerAdHandler : '");
        // An existing banner handler is kept. A new one is made only when none exists.
        if (adsConfig.bannerHandler == null) {
            adsConfig.bannerHandler = new BannerAdHandler();
        }
        if (ActivityValidator.isValid(adsConfig.context)) {
            Logger.log("dN", " isTestAdEnable : ");
            if (adsConfig.testAdEnabled) {
                adsConfig.bannerAdUnitId = adsConfig.context.getString(StringRes.test_banner_ad1);
                adsConfig.context.getString(StringRes.test_banner_ad2_exit_dialog);
            } else {
                adsConfig.bannerAdUnitId = adsConfig.context.getString(StringRes.banner_ad1);
                adsConfig.context.getString(StringRes.banner_ad2_exit_dialog);
            }
        }
        // Sets how many interstitial slots get callbacks. With THREE, the switch sets the collage
        // state (4) and card-click listener (0), falls into TWO for the frame state (2) and save
        // listener (3), and breaks. The code after the switch then adds the sticker state (3) and
        // inside-editor listener (4), giving three pairs in total.
        InterstitialCount interstitialCount = InterstitialCount.THREE;
        Logger.log("dN", " initInterstitialHandler : ");
        // The label lets the default case leave the whole block, skipping even the single slot
        // created after the switch.
        interstitialInit: {
            if (ActivityValidator.isValid(adsConfig.context)) {
                AdManager2 interstitialHandler = adsConfig.getInterstitialHandler();
                Context interstitialContext = adsConfig.context;
                Logger.log("lN", " initInterstitialAdHandler : ");
                interstitialHandler.context = interstitialContext;
                AdManager currentAdManager = AdManager.getInstance();
                Logger.log("dN", " isTestAdEnable : ");
                // The test flag is read again through getInstance rather than from the local
                // adsConfig reference.
                if (currentAdManager.testAdEnabled) {
                    Logger.log("lN", " initInterstitialAdHandler : isTestAdEnable TRUE");
                    interstitialHandler.cardClickAdUnitId = interstitialContext.getString(StringRes.test_interstitial_ad1_card_click);
                    interstitialHandler.insideEditorAdUnitId = interstitialContext.getString(StringRes.test_interstitial_ad3_inside_editor);
                    interstitialHandler.saveAdUnitId = interstitialContext.getString(StringRes.test_interstitial_ad2_save);
                    interstitialHandler.interstitial4AdUnitId = interstitialContext.getString(StringRes.test_interstitial_ad4);
                    interstitialHandler.interstitial5AdUnitId = interstitialContext.getString(StringRes.test_interstitial_ad5);
                } else {
                    Logger.log("lN", " initInterstitialAdHandler : isTestAdEnable FALSE");
                    // All five production ad unit ids are assigned whatever the slot count is. The
                    // count only limits which callbacks are created below.
                    interstitialHandler.cardClickAdUnitId = interstitialContext.getString(StringRes.interstitial_ad1_card_click);
                    interstitialHandler.saveAdUnitId = interstitialContext.getString(StringRes.interstitial_ad2_save);
                    interstitialHandler.insideEditorAdUnitId = interstitialContext.getString(StringRes.interstitial_ad3_inside_editor);
                    interstitialHandler.interstitial4AdUnitId = interstitialContext.getString(StringRes.interstitial_ad4);
                    interstitialHandler.interstitial5AdUnitId = interstitialContext.getString(StringRes.interstitial_ad5);
                }
                // With an ad-free purchase, the unit ids above stay set but prepareAds and all
                // callback creation are skipped.
                if (AdManager.getInstance().isPurchaseAdFree()) {
                    Logger.log("lN", " initInterstitialAdHandler : APP is FREE !!");
                } else {
                    // Runs before any callback is attached, for every slot count.
                    interstitialHandler.prepareAds();
                    // Cases fall through so that a higher count also sets up every lower slot.
                    switch (interstitialCount) {
                        case FIVE:
                            Logger.log("lN", "[--initInterstitialAdd--]: 5");
                            if (interstitialHandler.cropAdState == null) {
                                interstitialHandler.cropAdState = new InterstitialAdCallback(interstitialHandler, 0);
                            }
                            if (interstitialHandler.interstitial5Listener == null) {
                                interstitialHandler.interstitial5Listener = new InterstitialLoadCallback(interstitialHandler, 1);
                            }
                        case FOUR:
                            Logger.log("lN", "[--initInterstitialAdd--]: 4");
                            if (interstitialHandler.detailAdState == null) {
                                interstitialHandler.detailAdState = new InterstitialAdCallback(interstitialHandler, 1);
                            }
                            if (interstitialHandler.interstitial4Listener == null) {
                                interstitialHandler.interstitial4Listener = new InterstitialLoadCallback(interstitialHandler, 2);
                            }
                        case THREE:
                            Logger.log("lN", "[--initInterstitialAdd--]: 3");
                            if (interstitialHandler.collageAdState == null) {
                                interstitialHandler.collageAdState = new InterstitialAdCallback(interstitialHandler, 4);
                            }
                            if (interstitialHandler.cardClickListener == null) {
                                interstitialHandler.cardClickListener = new InterstitialLoadCallback(interstitialHandler, 0);
                            }
                        case TWO:
                            Logger.log("lN", "[--initInterstitialAdd--]:  2 ");
                            if (interstitialHandler.frameAdState == null) {
                                interstitialHandler.frameAdState = new InterstitialAdCallback(interstitialHandler, 2);
                            }
                            if (interstitialHandler.saveListener == null) {
                                interstitialHandler.saveListener = new InterstitialLoadCallback(interstitialHandler, 3);
                            }
                            break;
                        // ONE leaves the switch without creating anything, so only the sticker and
                        // inside-editor pair after the switch is built.
                        case ONE:
                            break;
                        default:
                            break interstitialInit;
                    }
                    Logger.log("lN", " initInterstitialAdHandler : 1");
                    // The null checks keep callbacks that already exist, so calling this code
                    // again does not replace them.
                    if (interstitialHandler.stickerAdState == null) {
                        interstitialHandler.stickerAdState = new InterstitialAdCallback(interstitialHandler, 3);
                    }
                    if (interstitialHandler.insideEditorListener == null) {
                        interstitialHandler.insideEditorListener = new InterstitialLoadCallback(interstitialHandler, 4);
                    }
                }
            }
        }
        Logger.log("dN", " initRewardedHandler : ");
        if (ActivityValidator.isValid(adsConfig.context)) {
            Logger.log("dN", " isTestAdEnable : ");
            // Chooses the rewarded unit id first, because it is copied into the handler just
            // below.
            if (adsConfig.testAdEnabled) {
                adsConfig.rewardedAdUnitId = adsConfig.context.getString(StringRes.test_rewarded_video_ad1);
            } else {
                adsConfig.rewardedAdUnitId = adsConfig.context.getString(StringRes.rewarded_video_ad1);
            }
            RewardedAdHandler rewardedHandler = adsConfig.getRewardedHandler();
            Context rewardedContext = adsConfig.context;
            String rewardedAdUnitId = adsConfig.rewardedAdUnitId;
            Logger.log("sN", "initializeRewardedHandler: ");
            rewardedHandler.context = rewardedContext;
            rewardedHandler.adUnitId = rewardedAdUnitId;
            if (rewardedHandler.fullScreenCallback == null) {
                // The rewarded handler reuses InterstitialAdCallback with code 5. Each of its
                // three callbacks is created only when missing.
                rewardedHandler.fullScreenCallback = new InterstitialAdCallback(rewardedHandler, 5);
            }
            if (rewardedHandler.rewardedLoadListener == null) {
                rewardedHandler.rewardedLoadListener = new RewardedAdLoadListener(rewardedHandler);
            }
            if (rewardedHandler.rewardListener == null) {
                rewardedHandler.rewardListener = new ViewActionListener(rewardedHandler, 8);
            }
        }
    }

    /**
     * Implemented in the native library loaded by the static block. If that library cannot be
     * loaded, class initialisation fails with UnsatisfiedLinkError and the application does not
     * start.
     */
    public native String getAdvBaseUrl();

    public native String getBaseUrl();

    public native String getBucketName();

    public native String getFontBucketName();

    public native String getImageBucketName();

    public native String getServiceName();

    public native String getTutorialVideoUrl();

    public native String getVideoBucketName();

    /**
     * Android calls this once per process before any activity, service or receiver is created.
     * Every step below fills a singleton or static field that later screens read without checking,
     * and several steps depend on earlier ones: URLs, then preferences, then ads, then the feature
     * configs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The native values are read first because apiBaseUrl, built from them, feeds the font,
        // shape and mockup configurations further down.
        String serviceName = getServiceName();
        String baseUrl = getBaseUrl();
        String bucketName = getBucketName();
        getAdvBaseUrl();
        String tutorialVideoUrl = getTutorialVideoUrl();
        getImageBucketName();
        getFontBucketName();
        String videoBucketName = getVideoBucketName();
        AssetUtils.serviceName = serviceName;
        // apiBaseUrl is built from the service name and the base URL. It is captured again below
        // as the local apiBaseUrl for three configurations.
        AssetUtils.apiBaseUrl = StringUtils.concat(new StringBuilder(), AssetUtils.serviceName, baseUrl);
        AssetUtils.prefixUrl = bucketName;
        AssetUtils.secondaryBaseUrl = tutorialVideoUrl;
        AssetUtils.videoBucketName = videoBucketName;

        // Every run of whitespace is removed, so an app name such as "Ad Maker" gives "AdMaker".
        ROOT_FOLDER = getString(com.karumi.dexter.R.string.app_name).replaceAll("\\s+", "");
        MASK_ROOT_FOLDER = "Mask_image";
        PATTEN_ROOT_FOLDER = "Patten_image";
        DRAWING_ROOT_FOLDER = "Drawing_image";
        PICTURES_FOLDER = "AdMaker_Pictures";
        // Built from ROOT_FOLDER and an underscore, so it depends on the line above having already
        // run.
        PREFIX_SAVED_IMG = StringUtils.concat(new StringBuilder(), ROOT_FOLDER, "_");
        STICKER_ROOT_FOLDER = "sticker";
        PREFIX_MASK_IMG = StringUtils.concat(new StringBuilder(), MASK_ROOT_FOLDER, "_");
        PREFIX_PATTEN_IMG = StringUtils.concat(new StringBuilder(), PATTEN_ROOT_FOLDER, "_");
        PREFIX_DRAWING_IMG = StringUtils.concat(new StringBuilder(), DRAWING_ROOT_FOLDER, "_");
        // Appending to the current value means the separator is added once for each time this line
        // runs.
        FOLDER_SUCCESS_SCREEN_WATERMARK = FOLDER_SUCCESS_SCREEN_WATERMARK
                + File.separator;
        // parseInt throws NumberFormatException if the resource is not a plain integer, which
        // stops the app during startup.
        BACKGROUND_SUB_CATEGORY_ID = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        STICKER_SUB_CATEGORY_ID = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        FRAME_SUB_CATEGORY_ID = Integer.parseInt(getString(R.string.frame_sub_cat_id));

        // Firebase must be initialised before FirebaseAnalytics and FirebaseRemoteConfig instances
        // are requested below.
        FirebaseApp.initializeApp(this);
        Analytics analytics = Analytics.getInstance();
        Context applicationContext = getApplicationContext();
        analytics.primary = applicationContext;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(applicationContext);
        analytics.secondary = instance;
        // Collection is switched on, and the next line sets the session timeout to 1,800,000 ms,
        // which is 30 minutes.
        instance.setAnalyticsCollectionEnabled(true);
        ((FirebaseAnalytics) analytics.secondary).setSessionTimeoutDuration(1800000L);

        AppDatabaseHelper.initialize(getApplicationContext());
        // Asking for the writable database right after initialise opens it at startup instead of
        // at the first query.
        AppDatabaseHelper.getInstance().getWritableDatabase();
        TypedHolder.getInstance(getApplicationContext());

        SessionManager sessionManager = SessionManager.getInstance();
        Context prefsContext = getApplicationContext();
        // A plain preferences file named after the package. Mode 0 is MODE_PRIVATE. It holds
        // values only until the migration below moves them.
        sessionManager.preferences = prefsContext.getSharedPreferences(prefsContext.getApplicationInfo().packageName, 0);
        EncryptedPreferences encryptedPreferences;
        try {
            // If either GeneralSecurityException or IOException occurs, encryptedPreferences stays
            // null and the session keeps using the plain file, so startup does not fail.
            String masterKeyAlias = KeyProvider.getOrCreate(KeyProvider.keySpec);
            // The encrypted file is named "encrypted." plus the package name. Keys use AES256_SIV
            // and values use AES256_GCM.
            encryptedPreferences = EncryptedPreferences.create("encrypted." + prefsContext.getApplicationInfo().packageName, masterKeyAlias, prefsContext,
                    PrefKeyScheme.AES256_SIV, AeadKeyType.AES256_GCM);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            encryptedPreferences = null;
        } catch (IOException e) {
            e.printStackTrace();
            encryptedPreferences = null;
        }
        if (encryptedPreferences != null) {
            // Move existing plain preferences into the encrypted store, then clear the plain ones.
            if (!sessionManager.preferences.getAll().isEmpty()) {
                SharedPreferences plainPreferences = sessionManager.preferences;
                EncryptedEditor encryptedEditor = (EncryptedEditor) encryptedPreferences.edit();
                // An editor applies clear before its puts, whatever order they are called in. The
                // encrypted store therefore ends up holding exactly the plain values being copied.
                encryptedEditor.clear();
                // Each value is copied under its type's put method. A value of any other type
                // matches none of the checks and is dropped.
                for (Map.Entry entry : plainPreferences.getAll().entrySet()) {
                    Object value = entry.getValue();
                    String key = (String) entry.getKey();
                    if (value instanceof String) {
                        encryptedEditor.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Set) {
                        encryptedEditor.putStringSet(key, (Set) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        encryptedEditor.putInt(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        encryptedEditor.putLong(key, (Long) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        encryptedEditor.putFloat(key, (Float) value);
                        continue;
                    }
                    if (value instanceof Boolean) {
                        encryptedEditor.putBoolean(key, (Boolean) value);
                    }
                }
                // The plain file is cleared only after the copy is applied. On later launches it
                // is empty, so nothing is copied again and the encrypted values survive.
                encryptedEditor.apply();
                SharedPreferences.Editor plainEditor = sessionManager.preferences.edit();
                plainEditor.clear();
                plainEditor.apply();
            }
            // From here on, every SessionManager read, including the ad-free flag and session
            // token used below, goes to the encrypted store.
            sessionManager.preferences = encryptedPreferences;
        }
        // The editor is created after the store is chosen, so writes such as "open_notification"
        // go to whichever store is active.
        sessionManager.editor = sessionManager.preferences.edit();

        DeviceInfo2.getInstance().context = getApplicationContext();
        Logger.appContext = getApplicationContext();
        getApplicationContext();

        ActivityUtils2.initialize();

        // Defaults come from the remote_config_defaults XML, so values are available before any
        // fetch finishes.
        FeatureFlags featureFlags = FeatureFlags.getInstance();
        (featureFlags.remoteConfig = FirebaseRemoteConfig.getInstance()).setDefaultsAsync(R.xml.remote_config_defaults);
        // TimeUnit.HOURS.toSeconds(12) is 43,200 seconds, so repeated launches within 12 hours are
        // served from the cache instead of the network.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L)).build();
        featureFlags.remoteConfig.setConfigSettingsAsync(settings);
        // fetch only downloads values. Handling of the result, including any activation, is left
        // to the handler built with featureFlags and code 11.
        featureFlags.remoteConfig.fetch().addOnCompleteListener(new ActivityCallbackHandler(featureFlags, 11));

        // Runs after the session preferences and remote config are set up and before billing, so
        // the ad-free flag it reads is the stored one.
        initLibrary();

        ActivityDialogController billing = ActivityDialogController.getInstance();
        Context billingContext = getApplicationContext();
        billing.context = billingContext;
        // Billing is configured only when the context passes isValidContext. Otherwise every
        // billing field except context keeps its previous value.
        if (ActivityDialogController.isValidContext(billingContext)) {
            billingContext.getString(R.string.PaymentKey);
            billing.pleaseWaitMessage = billingContext.getString(R.string.please_wait);
            billing.appName = billingContext.getString(com.karumi.dexter.R.string.app_name);
            billing.inAppType = billingContext.getString(R.string.INAPP);
            billing.subsType = billingContext.getString(R.string.SUBS);
            billing.bothType = billingContext.getString(R.string.BOTH);
            billing.queryPurchaseType = billingContext.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billing.restoreTryAgainMessage = billingContext.getString(R.string.purchase_restore_try_again);
            billing.pendingDialogTitle = billingContext.getString(R.string.pending_dialog_title);
            billing.pendingDialogMessage = billingContext.getString(R.string.pending_dialog_msg);
            // Fresh lists are created on each launch, so product and purchase results from an
            // earlier process are not carried over.
            billing.inAppProductList = ListUtils.newList();
            billing.subsProductList = ListUtils.newList();
            billing.purchasedItems = ListUtils.newList();
            billing.activeAdFreeId = billingContext.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            billing.activeWeeklyId = billingContext.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            billing.activeMonthlyId = billingContext.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            billing.activeSixMonthlyId = billingContext.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            billing.activeTwelveMonthlyId = billingContext.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            ArrayList inactiveWeeklyIds = billing.inactiveWeeklyIds;
            // Each inactive-id list is cleared and then filled from a string array. A missing
            // array throws Resources.NotFoundException, which leaves that list empty while startup
            // continues.
            inactiveWeeklyIds.clear();
            try {
                inactiveWeeklyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveMonthlyIds = billing.inactiveMonthlyIds;
            inactiveMonthlyIds.clear();
            try {
                inactiveMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveSixMonthlyIds = billing.inactiveSixMonthlyIds;
            inactiveSixMonthlyIds.clear();
            try {
                inactiveSixMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_SIX_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveTwelveMonthlyIds = billing.inactiveTwelveMonthlyIds;
            inactiveTwelveMonthlyIds.clear();
            try {
                inactiveTwelveMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // If the configured query type equals the in-app string, only in-app products are
            // queried. If it equals the subscription string, only subscriptions are queried. If
            // isBothType holds, both are queried. Otherwise no product query runs, but purchases
            // are still queried below.
            if (billing.queryPurchaseType.equals(billing.inAppType)) {
                billing.queryInAppProducts();
            } else if (billing.queryPurchaseType.equals(billing.subsType)) {
                billing.querySubsProducts();
            } else if (billing.isBothType()) {
                billing.queryInAppProducts();
                billing.querySubsProducts();
            }
            Dismisser syncMode = Dismisser.INITIAL_SYNC;
            // The purchase query runs in every configured case, as an initial sync of the
            // inventory.
            billing.queryPurchases(false, BillingRequestType.QUERY_INVENTORY, syncMode);
        }

        // Created here because its files-directory path is needed as the font root a few lines
        // below.
        storage = new StorageHelper(this);

        Context notificationContext = getApplicationContext();
        //check notification enable/disable status.
        boolean isNotificationIsON = NotificationHelper.isNotificationEnabled(new NotificationChannels(notificationContext).notificationManager);
        // The notification state is saved on every launch, and commit writes it to the encrypted
        // store synchronously.
        SessionManager notificationSession = SessionManager.getInstance();
        notificationSession.editor.putBoolean("open_notification", isNotificationIsON);
        notificationSession.editor.commit();

        // initialize ob Font Picker Library.
        FontConfigManager.getInstance().initFontConfigManager(this);

        FontConfigManager.getInstance().initFontConfigManager(this);

        FontConfigManager fontConfig = FontConfigManager.getInstance();
        // rootPath is a static field of the font manager, so it is shared by all users of that
        // class.
        String rootPath = storage.getFilesDirPath();
        FontConfigManager.rootPath = rootPath;
        String apiBaseUrl = AssetUtils.apiBaseUrl;
        fontConfig.baseUrl = apiBaseUrl;
        fontConfig.guestLoginUrl = ApiEndpoints.guestLoginUrl;
        fontConfig.catalogListUrl = ApiEndpoints.catalogBySubCategoryIdUrl;
        fontConfig.fontDownloadUrl = ApiEndpoints.allFontsByCatalogIdUrl;
        fontConfig.categoryEndpoint = ApiEndpoints.searchTagBySubCategoryIdUrl;
        fontConfig.searchEndpoint = ApiEndpoints.searchCatalogBySubCategoryIdUrl;
        fontConfig.isCacheEnabled = true;
        // Another parseInt of a resource that must be a plain integer.
        fontConfig.sortOrder = Integer.parseInt(getString(R.string.font_sub_cat_id));
        fontConfig.isPremium = Boolean.FALSE;
        fontConfig.offlineCount = -1;
        fontConfig.onlineCount = R.drawable.ob_font_ic_back_white;
        // The token comes from the session preferences, which are encrypted by this point when
        // encryption was available.
        fontConfig.authToken = SessionManager.getInstance().getSessionToken();
        fontConfig.errorCount = R.string.obfontpicker_toolbar_title;
        Boolean showToolbar = fontConfig.showToolbar = Boolean.TRUE;
        fontConfig.showFavorites = false;
        fontConfig.showBackButton = showToolbar;
        fontConfig.showCategories = true;
        fontConfig.apiUrl = ApiEndpoints.corruptedFontListUrl;
        fontConfig.pageSize = DeviceInfo2.getInstance().getCountryCode();
        fontConfig.showPremiumTag = false;
        fontConfig.isDebug = false;
        // Runs last, after every font setting above has been assigned.
        fontConfig.syncDeletedFonts();

        ShapeCropConfig shapeCropConfig = ShapeCropConfig.getInstance();
        Context shapeContext = getApplicationContext();
        shapeCropConfig.storage = new StorageHelper(shapeContext);
        // The crop directory is a fixed subfolder of the files directory of a StorageHelper made
        // just for this config.
        ShapeCropConfig.cropDir = shapeCropConfig.storage.getFilesDirPath() + "/image_crop_to_shape";
        TypedHolder.getInstance(shapeContext);
        Logger.appContext = shapeContext;

        // The value 10485760 equals 10 × 1024 × 1024.
        Wrapper.instance = new Wrapper(10485760);

        ShapeCropConfig shapeSettings = ShapeCropConfig.getInstance();
        shapeSettings.baseUrl = apiBaseUrl;
        shapeSettings.contentUrl = ApiEndpoints.contentByCatalogIdUrl;
        shapeSettings.patternEndpoint = ApiEndpoints.catalogBySubCategoryIdUrl;
        // Both shape ids are parsed from string resources and follow the same integer rule as the
        // other sub-category ids.
        shapeSettings.shapeSubCategoryId = Integer.parseInt(getString(R.string.cshape_shape_sub_cat_id));
        shapeSettings.patternCategoryId = Integer.parseInt(getString(R.string.cshape_pattern_cat_id));
        shapeSettings.showPatterns = true;
        shapeSettings.debugMode = false;
        shapeSettings.showShapes = true;

        AppState2 appState = AppState2.getInstance();
        Context appStateContext = getApplicationContext();
        // Initialised with the application context before the mockup configuration that follows.
        AppState2.init(appStateContext);

        AdState mockupConfig = AdState.getInstance();
        mockupConfig.context = this;
        ListenerAdapter prefsAdapter = ListenerAdapter.getInstance();
        Context mockupContext = mockupConfig.context;
        // This editor writes to the same package-named plain file that the migration above
        // empties, not to the encrypted store.
        prefsAdapter.editor = mockupContext.getSharedPreferences(mockupContext.getApplicationInfo().packageName, Context.MODE_PRIVATE).edit();
        mockupConfig.imageLoader = new FileManager(mockupConfig.context);
        StringBuilder builder = new StringBuilder().append(mockupConfig.imageLoader.getStorageRoot());
        String separator = File.separator;
        // Four mockup folders share the storage root: template, frame, sample and temp. Each is
        // the root plus the separator plus its folder name.
        AdState.fontsRoot = StringUtils.concat(builder, separator, "image_mockup_template");
        AdState.cacheRoot = mockupConfig.imageLoader.getStorageRoot() + separator + "image_mockup_frame";
        AdState.fallbackRoot = mockupConfig.imageLoader.getStorageRoot() + separator + "image_mockup_sample";
        AdState.tempRoot = mockupConfig.imageLoader.getStorageRoot() + separator + "image_mockup_temp";
        TypedHolder.getInstance(mockupConfig.context);
        Logger.appContext = mockupConfig.context;

        AdState mockupSettings = AdState.getInstance();
        mockupSettings.fontFamily = ApiEndpoints.guestLoginUrl;
        mockupSettings.baseUrl = apiBaseUrl;
        mockupSettings.fontStyle = ApiEndpoints.contentByCatalogIdUrl;
        mockupSettings.fontPath = ApiEndpoints.jsonDataUrl;
        // Both mockup ids are parsed from string resources and fail startup if they are not plain
        // integers.
        mockupSettings.selectedIndex = Integer.parseInt(getString(R.string.mockup_template_cat_id));
        mockupSettings.pageIndex = Integer.parseInt(getString(R.string.mockup_template_sub_cat_id));
        // Takes the ad-free purchase flag from the encrypted session store.
        mockupSettings.isLoading = SessionManager.getInstance().isPurchasedAdFree();
        mockupSettings.enableCache = true;
        mockupSettings.debugMode = false;
        mockupSettings.fontName = SessionManager.getInstance().getSessionToken();

        // The rate-us session stores its own preferences in a file named with the package name
        // plus ".obrateusdialog".
        ImageLoader2 rateUsSession = ImageLoader2.getSessionInstance();
        Context rateUsContext = getApplicationContext();
        rateUsSession.cache = rateUsContext;
        SharedPreferences sharedPreferences = rateUsContext.getSharedPreferences(rateUsContext.getApplicationInfo().packageName
                + ".obrateusdialog", Context.MODE_PRIVATE);
        rateUsSession.context = sharedPreferences;
        rateUsSession.editor = sharedPreferences.edit();
        SimpleDateFormat dateFormat = RateUsUtils.dateFormat;
        Date date = new Date();
        // The session start time is the current time formatted with the shared RateUsUtils format.
        rateUsSession.state = RateUsUtils.dateFormat.format(date);
        Log.i("ObRateUsSessionManager", "startSessionTime changed to: " + (String) rateUsSession.state);
        // The stored launch count defaults to 0 and is incremented, so the first launch stores 1
        // and the fifth stores 5. commit writes it before startup continues.
        int launchCount = ((SharedPreferences) rateUsSession.context).getInt("obrateusdialog_number_of_app_launches", 0) + 1;
        Log.i("ObRateUsSessionManager", "NumberOfAppLaunches changed to: " + launchCount);
        ((SharedPreferences.Editor) rateUsSession.editor).putInt("obrateusdialog_number_of_app_launches", launchCount);
        ((SharedPreferences.Editor) rateUsSession.editor).commit();

        CatalogSync catalogSync = new CatalogSync();
        // Paging starts at page 1 of the first catalog, and both lists start empty before local
        // data is loaded.
        catalogSync.page = 1;
        catalogSync.catalogs = new ArrayList<>();
        catalogSync.items = new ArrayList<>();
        catalogSync.catalogIndex = 0;
        catalogSync.subCategoryId = 0;
        catalogSync.context = this;
        // The JSON source reads through the app's content resolver, as do the repository and
        // content helper below.
        JsonIdSource jsonSource = new JsonIdSource();
        jsonSource.contentResolver = getContentResolver();
        new Gson();
        catalogSync.jsonIdSource = jsonSource;
        CatalogSyncRepository repository = new CatalogSyncRepository();
        repository.resolver = getContentResolver();
        catalogSync.catalogRepository = repository;
        ContentHelper contentHelper = new ContentHelper();
        contentHelper.contentResolver = getContentResolver();
        catalogSync.contentHelper = contentHelper;
        catalogSync.dataHelper = new ImageLoader2(this);
        // Overrides the 0 set above with the sticker sub-category id, so the sync targets sticker
        // catalogs.
        catalogSync.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        // Local data is loaded before the sync is stored and before startSync(1) asks for new
        // data.
        catalogSync.loadLocal();
        sync = catalogSync;
        //call method to get data
        catalogSync.startSync(1);

        // Created once per process. The application reference is reassigned on every call.
        if (LifecycleHelper.instance == null) {
            LifecycleHelper.instance = new LifecycleHelper();
        }
        LifecycleHelper.instance.application = this;

        BgRemoverLauncher bgRemover = BgRemoverLauncher.getInstance();
        bgRemover.tutorialEnabled = false;
        bgRemover.surfaceFirstUrl = "file:///android_asset/ob_bg_remover_surface_first.webp";
        bgRemover.surfaceSecondUrl = "file:///android_asset/ob_bg_remover_surface_second.webp";
        bgRemover.backgroundFirstUrl = "file:///android_asset/ob_bg_remover_background_first.webp";
        bgRemover.backgroundSecondUrl = "file:///android_asset/ob_bg_remover_background_second.webp";
        bgRemover.lightingFirstUrl = "file:///android_asset/ob_bg_remover_lighting_first.webp";
        bgRemover.lightingSecondUrl = "file:///android_asset/ob_bg_remover_lighting_second.webp";
        bgRemover.takeCareFirstUrl = "file:///android_asset/ob_bg_remover_take_care_first.webp";
        bgRemover.takeCareSecondUrl = "file:///android_asset/ob_bg_remover_take_care_second.webp";
        bgRemover.flashUrl = "file:///android_asset/ob_bg_remover_flash.webp";
        Context bgRemoverContext = getApplicationContext();
        Log.i("kO", "initObBackgroundRemoverConfigManager");
        bgRemover.context = bgRemoverContext;
        TypedHolder.getInstance(bgRemoverContext);
        Logger.appContext = bgRemoverContext;

        CollageGridPrefs bgRemoverPrefs = CollageGridPrefs.getInstance();
        // The background remover's preferences file is named by the obBgRemover_content_provider
        // string, and its editor is kept with it.
        bgRemoverPrefs.editor = (bgRemoverPrefs.prefs = bgRemoverContext.getSharedPreferences(bgRemoverContext.getString(BgRemoverStringIds.obBgRemover_content_provider),
                Context.MODE_PRIVATE)).edit();

        // The player manager is created once and then given the same application context as the
        // background remover.
        if (PlayerManager.instance == null) {
            PlayerManager.instance = new PlayerManager();
        }
        PlayerManager.instance.context = bgRemoverContext;
    }
}
