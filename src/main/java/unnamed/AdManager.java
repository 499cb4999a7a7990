/*
 * Central singleton for Google Mobile Ads that hands banner, native, interstitial and rewarded
 * work to handlers it creates lazily and keeps in fields. Because the handlers are kept, their
 * loaded ads, timers, callbacks and retry flags persist across calls. getInstance does not set
 * context, so the caller must assign it, along with the ad unit ids and test device ids, before
 * canRequestAds or loadNativeAd run. Banner, native and rewarded showing check both consent,
 * through canRequestAds, and the purchase flag; interstitial showing checks consent only.
 * Interstitials are shown through an AdCountdownTimer, which pauseTimer, resumeTimer and
 * cancelTimer act on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;

public final class AdManager {
    /**
     * Created by loadAdaptiveBannerAd on its first banner and passed to each banner's
     * AdAnimationListener.
     */
    public BannerAdHandler bannerHandler;
    /**
     * Created by loadNativeAd on first use. Its AdLoader.Builder captures context and
     * nativeAdUnitIdValue as they are at that moment, so later changes to either never reach it.
     */
    public NativeAdPopulator nativeHandler;
    /**
     * House-ad AppInfo entries. getAdvertise fills the list from ObAdsManager, and loadNativeAd
     * shuffles it in place.
     */
    public ArrayList advertiseList;
    /**
     * getInstance never sets this, so it must be assigned before canRequestAds or the first
     * loadNativeAd read it.
     */
    public Context context;
    /**
     * Created by getInterstitialHandler; holds the preloaded ad for each placement and the
     * countdown timer.
     */
    public AdManager2 interstitialHandler;
    /**
     * Cached by initAdRequest after the first build and reused for every later banner load.
     */
    public AdRequest adRequest;
    public RewardedAdHandler rewardedHandler;
    public AppOpenAdHandler appOpenHandler;
    /**
     * The single shared instance, created by getInstance on first call.
     */
    public static AdManager instance;
    public boolean showAds;
    /**
     * loadAdaptiveBannerAd does not read this field; it uses bannerAdId instead.
     */
    public String bannerAdUnitId;
    public String interstitialAdUnitId;
    public String rewardedAdUnitId;
    public String nativeAdUnitId;
    /**
     * Passed to RequestConfiguration by initAdRequest and by updateRequestConfiguration. An empty
     * or null list leaves test device ids unset.
     */
    public ArrayList testDeviceIds;
    public boolean debugMode;
    /**
     * Returned by isPurchaseAdFree. While true, banner, native and rewarded display are skipped.
     */
    public boolean purchaseAdFree;
    public boolean interstitialEnabled;
    /**
     * In this class it only decides whether the native ad's shimmer keeps running: when false,
     * loadNativeAd calls hideShimmer.
     */
    public boolean showBannerAds;
    /**
     * Ad unit id that loadNativeAd gives to the AdLoader.Builder when it first creates
     * nativeHandler.
     */
    public String nativeAdUnitIdValue;
    /**
     * Ad unit id that loadAdaptiveBannerAd actually uses. When it is null or empty, no banner
     * loads and the container is hidden.
     */
    public String bannerAdId;
    /**
     * Limit for getAdvertise: the house-ad list is topped up only while its size is below this
     * value, which defaults to 1.
     */
    public int maxAdvertiseCount;
    // Toast texts handed to the rewarded callbacks when an ad fails to load or to show.
    public String rewardedAdFailedToLoadMessage;
    public String rewardedAdFailedToShowMessage;
    // testAdEnabled picks the test unit ids; the consent pair is read by ConsentManager.
    public boolean testAdEnabled;
    public boolean forceEnableConsentForm;
    public String consentTestId;
    // Set at startup but read by no check: the ad-free state comes only from the purchase.
    public boolean forceAdFree;

    /**
     * Creates the instance on first call with empty ids, ads shown, banners on, not ad-free,
     * interstitials off and maxAdvertiseCount 1. Every later call returns the same object, so a
     * setting changed by one caller is seen by all.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.testDeviceIds = new ArrayList<>();
            manager.showAds = true;
            manager.debugMode = false;
            manager.purchaseAdFree = false;
            manager.interstitialEnabled = false;
            manager.showBannerAds = true;
            manager.bannerAdUnitId = "";
            manager.nativeAdUnitId = "";
            manager.interstitialAdUnitId = "";
            manager.advertiseList = new ArrayList<>();
            manager.maxAdvertiseCount = 1;
            manager.bannerAdId = "";
            manager.nativeAdUnitIdValue = "";
            manager.rewardedAdUnitId = "";
            instance = manager;
        }
        return instance;
    }

    /**
     * Returns false when ActivityValidator rejects context. Otherwise it returns what
     * ConsentManager's ConsentInformation reports, so consent status alone decides whether ads may
     * be requested.
     */
    public final boolean canRequestAds() {
        Log.i("dN", "canRequestAds: above 21 --> ");
        if (ActivityValidator.isValid(context)) {
            ConsentManager info = ConsentManager.getInstance(context);
            info.getClass();
            Logger.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
            return info.consentInformation.canRequestAds();
        } else {
            return false;
        }
    }

    /**
     * Clears the retry flag, so a failed rewarded show no longer calls
     * hideRetryRewardedAdProgressDueToFailToLoad in showRewardedAd.
     */
    public final void cancelRetryRewardedAd() {
        Logger.debug("dN", " cancelRetryRewardedAdShowing : ");
        getRewardedHandler().directShowOnRetry = false;
    }

    /**
     * Stops the countdown by removing message 1 from the timer's handler and then drops the timer.
     * After this, pauseTimer and resumeTimer do nothing until showInterstitialAd starts a new
     * timer.
     */
    public final void cancelTimer() {
        Logger.debug("dN", " cancelTimer : ");
        AdManager2 iad = this.getInterstitialHandler();
        iad.getClass();
        Logger.debug("lN", " cancelTimer : ");
        AdCountdownTimer timer = iad.timer;
        if (timer != null) {
            timer.handler.removeMessages(1);
            iad.timer = null;
        }
    }

    /**
     * Builds the request once and caches it. It first applies the test device ids globally through
     * MobileAds.setRequestConfiguration, then builds a throwaway request just to log isTestDevice,
     * and finally builds the kept request with an AdMobAdapter extras bundle. Later calls return
     * the cached request unchanged.
     */
    public final AdRequest initAdRequest() {
        AdRequest result = null;
        boolean present = this.adRequest == null;
        if (!present) {
            result = this.adRequest;
        } else {
            Logger.debug("dN", "initAdRequest: ");
            Bundle bundle = new Bundle();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            ArrayList testDevice = this.testDeviceIds;
            if (testDevice != null && testDevice.size() > 0) {
                builder.setTestDeviceIds(testDevice);
            }
            RequestConfiguration configuration = builder.build();
            MobileAds.setRequestConfiguration(configuration);
            AdRequest adRequestBuild = adRequestBuilder.build();
            // This first build only feeds the log line; the same builder is built again below.
            boolean isTestDevice = adRequestBuild.isTestDevice(context);
            Logger.debug("dN", " -*-*-*-*-*-*-*-*-*-*-*-*-*- initAdRequest isTestDevice == " + isTestDevice + " -*-*-*-*-*-*-*-*-*-*-*-*-*- ");
            // The bundle has nothing put into it, so the AdMobAdapter extras carry no settings.
            AdRequest request = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            this.adRequest = request;
            result = request;
        }
        return result;
    }

    /**
     * Hands the test device ids to MobileAds, so requests from those devices get test ads.
     */
    public final void updateRequestConfiguration() {
        Logger.debug("dN", " updateRequestConfiguration : ");
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        if (testDeviceIds != null && testDeviceIds.size() > 0) {
            builder.setTestDeviceIds(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(builder.build());
    }

    /**
     * Tops up the house-ad list only while it is shorter than maxAdvertiseCount, and then appends
     * the whole ObAdsManager list. Example: an empty list, a max of 1 and a source of 3 entries
     * give a list of 3; the next call sees 3 ≥ 1 and adds nothing. A null list is returned as
     * null.
     */
    public final ArrayList getAdvertise() {
        Logger.debug("dN", " getAdvertise : ");
        ArrayList nativeAdsList = this.advertiseList;
        boolean present = nativeAdsList != null && nativeAdsList.size() < this.maxAdvertiseCount;
        if (present) {
            ObAdsManager.getInstance().getAdsList();
            ObAdsManager data = ObAdsManager.getInstance();
            ArrayList dataSourceList = data.getAdsList();
            int dataSize = dataSourceList.size();
            boolean hasAdvertise = dataSize > 0;
            if (hasAdvertise) {
                ArrayList dataList = data.getAdsList();
                nativeAdsList.addAll(dataList);
            }
        }
        return nativeAdsList;
    }

    /**
     * On first use, creates the handler with no pending ad or placement, ads disabled, and an
     * empty unit id and no load in progress for each of the five placements. After that, the same
     * handler is returned with its loaded ads and timer.
     */
    public final AdManager2 getInterstitialHandler() {
        Logger.debug("dN", " getObAdMobInterstitialHandler : ");
        AdManager2 result = this.interstitialHandler;
        boolean checkNull = result == null;
        if (checkNull) {
            result = new AdManager2();
            result.pendingAd = null;
            result.adPlacement = null;
            result.adsEnabled = false;
            result.cardClickAdUnitId = "";
            result.cardClickLoading = false;
            result.insideEditorAdUnitId = "";
            result.insideEditorLoading = false;
            result.saveAdUnitId = "";
            result.saveLoading = false;
            result.interstitial4AdUnitId = "";
            result.interstitial4Loading = false;
            result.interstitial5AdUnitId = "";
            result.interstitial5Loading = false;
            this.interstitialHandler = result;
        }
        return result;
    }

    /**
     * On first use, creates the rewarded handler with no load running, no retry scheduled, the
     * retry flag off and an empty ad unit id. Every later call returns that same handler.
     */
    public final RewardedAdHandler getRewardedHandler() {
        Logger.debug("dN", " getObAdMobRewardedHandler : ");
        RewardedAdHandler result = this.rewardedHandler;
        boolean checkNull = result == null;
        if (checkNull) {
            result = new RewardedAdHandler();
            result.isLoading = false;
            result.retryScheduled = false;
            result.directShowOnRetry = false;
            result.adUnitId = "";
            this.rewardedHandler = result;
        }
        return result;
    }

    /**
     * Asks the rewarded handler, creating it if absent, whether an ad is loaded.
     */
    public final boolean isAdLoadedRewardedAd() {
        Logger.debug("dN", " isAdLoadedRewardedAd : ");
        return getRewardedHandler().isLoaded();
    }

    public final boolean isPurchaseAdFree() {
        Logger.debug("dN", " isPurchaseAdFree : ");
        return this.purchaseAdFree;
    }

    /**
     * Does nothing unless the activity passes ActivityValidator. It then inflates the fixed-height
     * banner layout into frameLayout, puts a new AdView sized to the anchored adaptive width
     * inside it, sets the dividers from bannerAdPosition, and starts the load. Any failed gate
     * hides frameLayout instead.
     */
    public final void loadAdaptiveBannerAd(FrameLayout frameLayout, Activity activity, boolean bannerAnimation, AdPosition bannerAdPosition, AdListener bannerAdListener) {
        Logger.debug("dN", " loadAdaptiveBannerAd : ");
        if (ActivityValidator.isValid(activity)) {
            Logger.debug("dN", " getObAdMobBannerAdHandler : '");
            BannerAdHandler result = this.bannerHandler;
            boolean checkNull = result == null;
            if (checkNull) {
                result = new BannerAdHandler();
                this.bannerHandler = result;
            }
            String bannerAdUnitId = this.bannerAdId;
            Logger.debug("ZM", " loadAdaptiveBanner : ");
            // Consent, a non-null container and a non-empty bannerAdId are all required before any
            // view is touched.
            boolean validation = frameLayout != null && ActivityValidator.isValid(activity) && getInstance().canRequestAds() && bannerAdUnitId != null && !bannerAdUnitId.isEmpty();
            if (validation) {
                Logger.debug("ZM", " loadAdaptiveBanner : All Validation Approved..");
                validation = !getInstance().isPurchaseAdFree();
                if (validation) {
                    Logger.debug("ZM", " loadAdaptiveBanner : App is not Purchases!!");
                    // Clears any earlier banner so that repeated calls don't stack ad views.
                    frameLayout.removeAllViews();
                    LayoutInflater inflater = activity.getLayoutInflater();
                    validation = inflater != null;
                    if (validation) {
                        View view = inflater.inflate(AdLayouts.ob_admob_ad_banner_view_fix_height, null);
                        validation = view != null;
                        if (validation) {
                            frameLayout.addView(view);
                            AdView adView = new AdView(activity);
                            // Keep focus away from the ad's child views.
                            adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                            adView.setAdUnitId(bannerAdUnitId);
                            FrameLayout adViewContainer = (FrameLayout) view.findViewById(AdIds.adViewContainer);
                            View dividerTop = view.findViewById(AdIds.dividerTop);
                            View dividerBottom = view.findViewById(AdIds.dividerBottom);
                            LinearLayout layLoadingView = (LinearLayout) view.findViewById(AdIds.layLoadingView);
                            Logger.debug("ZM", " getAdSize : ");
                            AdSize adSize = null;
                            validation = ActivityValidator.isValid(activity);
                            if (validation) {
                                WindowManager manager = activity.getWindowManager();
                                validation = manager != null;
                                if (validation) {
                                    Display display = manager.getDefaultDisplay();
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    display.getMetrics(outMetrics);
                                    int pixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    // Converts the screen width to dp for the adaptive size.
                                    // Example: 1080 px at density 2.75 gives 392.7, which the cast
                                    // truncates to 392.
                                    float scale = pixels / density;
                                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) scale);
                                }
                            }
                            int widthPx = adSize.getWidthInPixels(activity);
                            int heightPx = adSize.getHeightInPixels(activity);
                            // Gives the container exactly the ad's pixel size before the AdView is
                            // added.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
                            adViewContainer.setLayoutParams(params);
                            adViewContainer.removeAllViews();
                            adViewContainer.addView(adView);
                            // TOP shows only the upper divider, BOTTOM only the lower one, and
                            // BOTH shows both.
                            switch (bannerAdPosition) {
                                case BOTTOM:
                                    dividerTop.setVisibility(View.GONE);
                                    dividerBottom.setVisibility(View.VISIBLE);
                                    break;
                                case BOTH:
                                    dividerTop.setVisibility(View.VISIBLE);
                                    dividerBottom.setVisibility(View.VISIBLE);
                                    break;
                                case TOP:
                                    dividerTop.setVisibility(View.VISIBLE);
                                    dividerBottom.setVisibility(View.GONE);
                                    break;
                            }
                            layLoadingView.setVisibility(View.VISIBLE);
                            adView.setAdSize(adSize);
                            AdRequest adRequest = getInstance().initAdRequest();
                            adView.loadAd(adRequest);
                            // The listener receives the handler, the caller's listener, the
                            // loading view, the animation flag, the AdView and the container, and
                            // so reacts to this banner's load result.
                            adView.setAdListener(new AdAnimationListener(result, bannerAdListener, layLoadingView, bannerAnimation, adView, frameLayout));
                        } else {
                            frameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            } else {
                boolean valid = frameLayout != null;
                if (valid) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing unless the activity passes ActivityValidator. It first fills frameLayout with a
     * house ad in the large home layout. If live NativeAds have already been loaded, it replaces
     * that with one of them, and in every case it then requests a fresh native ad. Consent refusal
     * or the ad-free purchase hides the container instead.
     */
    public final void loadNativeAd(Activity activity, FrameLayout frameLayout) {
        Logger.debug("dN", " loadNativeAd frameLayout : ");
        if (ActivityValidator.isValid(activity)) {
            Logger.debug("dN", " getObAdMobNativeAdHandler : ");
            NativeAdPopulator result = this.nativeHandler;
            String nativeAdUnitIdValue = this.nativeAdUnitIdValue;
            boolean checkNull = result == null;
            if (checkNull) {
                Context context = this.context;
                result = new NativeAdPopulator();
                result.nativeAds = new ArrayList();
                result.loadedAds = new ArrayList();
                result.adLoaderBuilder = new AdLoader.Builder(context, nativeAdUnitIdValue);
                this.nativeHandler = result;
            }
            Logger.debug("pN", "loadNativeAd: " + nativeAdUnitIdValue);
            // Consent and the purchase flag are checked on every call, even though the handler is
            // created only once.
            boolean validation = ActivityValidator.isValid(activity) && getInstance().canRequestAds() && !getInstance().isPurchaseAdFree();
            if (validation) {
                Logger.debug("pN", "loadNativeAd: All Validation Approved --> ");
                result.activity = activity;
                Logger.debug("pN", "refreshAd: " + nativeAdUnitIdValue + "\tnativeAdType: " + 2);
                boolean valid = ActivityValidator.isValid(result.activity);
                if (valid && frameLayout != null) {
                    try {
                        int home_res;
                        Logger.debug("pN", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE ");
                        home_res = AdLayouts.ob_admob_ad_large_home_native;
                        try {
                            if (home_res != 0) {
                                Logger.debug("pN", " refreshAd : home_res !=0 ");
                                frameLayout.removeAllViews();
                                final View homeNativeAdView = result.activity.getLayoutInflater().inflate(home_res, null);
                                frameLayout.addView(homeNativeAdView);
                                // The shimmer keeps animating only while showBannerAds is true.
                                ShimmerFrameLayout shimmer_view_container = homeNativeAdView.findViewById(AdIds.shimmer_view_container);
                                boolean shimmerCont = shimmer_view_container != null;
                                if (shimmerCont && !getInstance().showBannerAds) {
                                    shimmer_view_container.hideShimmer();
                                }
                                ArrayList appList = getInstance().getAdvertise();
                                boolean appListNotEmpty = appList != null && (getInstance().getAdvertise().size() > 0);
                                if (appListNotEmpty) {
                                    Logger.debug("pN", "refreshAd 1 : getAdvertise size : " + getInstance().getAdvertise().size());
                                    // Shuffling changes advertiseList itself, so each call shows a
                                    // random house ad, read back through get(0).
                                    Collections.shuffle(getInstance().getAdvertise());
                                    AppInfo appInfoData = (AppInfo) getInstance().getAdvertise().get(0);
                                    if (appInfoData != null) {
                                        Logger.debug("pN", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                                        result.populateLargeHomeNativeAdView(homeNativeAdView, (AppInfo) getInstance().getAdvertise().get(0));
                                        Logger.debug("pN", " showNativeParentView : ");
                                        frameLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        Logger.debug("pN", "refreshAd 2 : appList size : 0");
                                        // An empty house-ad list, or a null first entry, hides the
                                        // container; the live-ad step below can still show one.
                                        NativeAdPopulator.hideNativeParentView(null, frameLayout);
                                    }
                                } else {
                                    Logger.debug("pN", "refreshAd 2 : appList size : 0");
                                    NativeAdPopulator.hideNativeParentView(null, frameLayout);
                                }
                            } else {
                                Logger.debug("pN", " refreshAd : home_res is Zero");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        Logger.debug("pN", " refreshAd : isShowHomeAdOnly = FALSE");
                        ArrayList listUnifiedNativeAds = result.nativeAds;
                        // Live ads replace the house ad only when at least one NativeAd has
                        // already been loaded.
                        boolean validListAds = (listUnifiedNativeAds == null || listUnifiedNativeAds.isEmpty()) ? false : true;
                        if (validListAds) {
                            Logger.debug("pN", " UnifiedNativeAd List Size : " + listUnifiedNativeAds.size());
                            ArrayList recentlyUpdated = result.loadedAds;
                            // loadedAds holds indexes into nativeAds, used first in first out.
                            // Example: with 3 ads and loadedAds [2, 0], ad 2 is shown and
                            // loadedAds becomes [0].
                            boolean validAds = recentlyUpdated != null && (recentlyUpdated.size() > 0) && (listUnifiedNativeAds.size() > (Integer) recentlyUpdated.get(0));
                            if (validAds) {
                                Logger.debug("pN", "UnifiedNativeAd recentlyUpdated Before Selection : " + recentlyUpdated.toString());
                                result.displayLiveNative(frameLayout, null, (NativeAd) listUnifiedNativeAds.get((Integer) recentlyUpdated.get(0)), 2, false);
                                recentlyUpdated.remove(0);
                                Logger.debug("pN", "UnifiedNativeAd recentlyUpdated After Selection : " + recentlyUpdated.toString());
                            } else {
                                Logger.debug("pN", "refreshAd : recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                                Logger.debug("pN", "refreshAd : Used native ad will show");
                                // When no fresh index is usable, an already shown ad is reused,
                                // picked by randInt between 0 and size minus 1.
                                result.displayLiveNative(frameLayout, null, (NativeAd) listUnifiedNativeAds.get(NativeAdPopulator.randInt(0, listUnifiedNativeAds.size() - 1)), 2, false);
                            }
                        }
                        // Requested after either display step, so the next call has a fresh ad,
                        // unless displayLiveNative throws first.
                        result.requestNewNativeAd(frameLayout);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                NativeAdPopulator.hideNativeParentView(null, frameLayout);
            }
        }
    }

    /**
     * Sets the callback before loading, so load results reach the current caller; any earlier
     * callback is replaced.
     */
    public final void loadRewardedVideoAd(RewardedAdCallbacks cb) {
        Logger.debug("dN", " loadRewardedVideoAd : ");
        RewardedAdHandler result = this.getRewardedHandler();
        result.getClass();
        Logger.debug("sN", "loadRewardedVideoAd: ");
        Logger.debug("sN", "setAdHandlerListener: ");
        result.callback = cb;
        result.loadRewardedAd();
    }

    /**
     * Freezes the countdown only when no remaining time is stored yet. It saves finishTime minus
     * elapsedRealtime, floored at 0, as pendingMillis and removes message 1 so that ticking stops.
     * Example: finishTime 10000 at elapsedRealtime 7500 stores 2500. A timer that already holds
     * pendingMillis is left as it is.
     */
    public final void pauseTimer() {
        Logger.debug("dN", " pauseTimer : ");
        AdManager2 iad = this.getInterstitialHandler();
        iad.getClass();
        Logger.debug("lN", " pauseTimer : ");
        AdCountdownTimer timer = iad.timer;
        if (timer != null) {
            boolean notActive = !(timer.pendingMillis > 0L);
            if (notActive) {
                boolean valid;
                if ((valid = timer.pendingMillis > 0L)) {
                    long pending = timer.pendingMillis;
                    timer.pendingMillis = pending;
                } else {
                    long finish = timer.finishTime;
                    long elapsed = SystemClock.elapsedRealtime();
                    long diff = finish - elapsed;
                    long result = diff;
                    boolean greater = diff > 0L;
                    if (!greater) {
                        result = 0L;
                    }
                    timer.pendingMillis = result;
                }
                timer.handler.removeMessages(1);
            }
        }
    }

    /**
     * Only creates the rewarded handler if needed and logs; the stored callback stays set.
     */
    public final void removeCallbacks() {
        Logger.debug("dN", " removeCallbacks : ");
        RewardedAdHandler result = this.getRewardedHandler();
        result.getClass();
        Logger.debug("sN", "removeCallbacks: ");
    }

    /**
     * Preloads the interstitial for the placement through the shared handler, creating the handler
     * if needed.
     */
    public final void requestNewInterstitialAd(AdPlacement adPlacement) {
        Logger.debug("dN", " requestNewInterstitialAd : ");
        AdManager2 iad = this.getInterstitialHandler();
        iad.requestNewInterstitialAd(adPlacement);
    }

    /**
     * Continues the current timer through resumeCountdown. With no timer, as after cancelTimer,
     * nothing happens.
     */
    public final void resumeTimer() {
        Logger.debug("dN", " resumeTimer : ");
        AdManager2 iad = this.getInterstitialHandler();
        iad.getClass();
        Logger.debug("lN", " resumeTimer : ");
        AdCountdownTimer timer = iad.timer;
        if (timer != null) {
            timer.resumeCountdown();
        }
    }

    /**
     * Stores the activity, listener, placement and the required flag on the shared handler, then
     * picks that placement's preloaded ad. A loaded ad with consent starts the countdown timer
     * behind a progress dialog. Otherwise the caller is told to go ahead without an ad, and a new
     * ad is requested first when required is true.
     */
    public final void showInterstitialAd(Activity activity, ProgressAdCallback cb, AdPlacement adPlacement, boolean required) {
        Logger.debug("dN", " showInterstitialAd : ");
        boolean validActivity = ActivityValidator.isValid(activity);
        if (validActivity) {
            AdManager2 iad = this.getInterstitialHandler();
            iad.getClass();
            Logger.debug("lN", " showInterstitialAd : ");
            iad.activity = activity;
            Logger.debug("lN", " setInterstitialAdHandlerListener : ");
            iad.adEventListener = cb;
            iad.adPlacement = adPlacement;
            iad.adsEnabled = required;
            Logger.debug("lN", " showInterstitialAd : isRequiredNewInterstitial:" + required);
            // A placement not matched here keeps whatever pendingAd an earlier call left.
            switch (adPlacement) {
                case CARD_CLICK:
                    Logger.debug("lN", " showInterstitialAd : CARD_CLICK");
                    iad.pendingAd = iad.cardClickAd;
                    break;
                case INSIDE_EDITOR:
                    Logger.debug("lN", " showInterstitialAd : INSIDE_EDITOR");
                    iad.pendingAd = iad.insideEditorAd;
                    break;
                case INTERSTITIAL_4:
                    Logger.debug("lN", " showInterstitialAd : INTERSTITIAL_4");
                    iad.pendingAd = iad.interstitial4Ad;
                    break;
                case INTERSTITIAL_5:
                    Logger.debug("lN", " showInterstitialAd : INTERSTITIAL_5");
                    iad.pendingAd = iad.interstitial5Ad;
                    break;
                case SAVE:
                    Logger.debug("lN", " showInterstitialAd : SAVE");
                    iad.pendingAd = iad.saveAd;
                    break;
                default:
                    break;
            }
            // The purchase flag is not checked here, only consent and whether the chosen ad is
            // loaded.
            boolean canRequest = getInstance().canRequestAds() && (iad.pendingAd != null) && AdManager2.isAdLoaded(iad.pendingAd);
            if (canRequest) {
                boolean valid = cb != null;
                if (valid) {
                    Logger.debug("lN", " showInterstitialAd : showProgressDialog");
                    cb.showProgressDialog();
                }
                Logger.debug("lN", " startTimer : ");
                iad.startTimer();
                AdCountdownTimer timer = iad.timer;
                if (timer != null) {
                    // A countdown of zero or less finishes at once; otherwise the full countdown
                    // is stored as pendingMillis, and the timer resumes only if it is active.
                    synchronized (timer) {
                        boolean expired = timer.countdownMillis <= 0L;
                        if (expired) {
                            timer.onCountdownFinished();
                        } else {
                            long remaining = timer.countdownMillis;
                            timer.pendingMillis = remaining;
                        }
                        if (timer.active) {
                            timer.resumeCountdown();
                        }
                    }
                }
            } else {
                Logger.debug("lN", " showInterstitialAd : requestNewInterstitialAd CALL");
                // With no usable ad, notLoadedYetGoAhead still reaches the listener, after an
                // optional new request when required is true.
                boolean valid = iad.adsEnabled;
                if (valid) {
                    Logger.debug("lN", " showInterstitialAd : isRequiredNewInterstitial = TRUE");
                    iad.requestNewInterstitialAd(adPlacement);
                }
                valid = cb != null;
                if (valid) {
                    Logger.debug("lN", " showInterstitialAd : notLoadedYetGoAhead CALLBACK SEND");
                    cb.notLoadedYetGoAhead();
                }
            }
        } else {
            Logger.debug("dN", "showInterstitialAd: Request not access  --> ");
        }
    }

    /**
     * With a callback, shows retry progress, sets the retry flag and starts a load with that
     * callback attached. With a null callback it does nothing. showRewardedAd later consumes the
     * flag when the show fails.
     */
    public final void showRetryRewardedAd(RewardedAdCallbacks cb) {
        Logger.debug("dN", " showRetryRewardedAd : ");
        RewardedAdHandler result = this.getRewardedHandler();
        boolean present = cb != null;
        if (present) {
            result.getClass();
            Logger.debug("sN", "setAdHandlerListener: ");
            result.callback = cb;
            cb.showRetryRewardedAdProgress();
            result.directShowOnRetry = true;
            Logger.debug("sN", "loadRewardedVideoAd: ");
            Logger.debug("sN", "setAdHandlerListener: ");
            result.callback = cb;
            result.loadRewardedAd();
        } else {
            result.getClass();
        }
    }

    /**
     * Shows the ad only when the user is not ad-free, consent allows it, and an ad is loaded for a
     * valid activity; the callback is attached in either case. On failure it logs one reason,
     * checked in a fixed order. If a retry was pending, it clears the flag and hands
     * rewardedAdFailedToLoadMessage to the callback.
     */
    public final void showRewardedAd(RewardedAdCallbacks cb, Activity activity) {
        Logger.debug("dN", " showRewardedAd : ");
        boolean valid = ActivityValidator.isValid(activity);
        if (valid) {
            RewardedAdHandler rewardedHandler = this.getRewardedHandler();
            rewardedHandler.getClass();
            Logger.debug("sN", "showRewardedAd FROM : " + cb.getClass().getName());
            Logger.debug("sN", "setAdHandlerListener: ");
            rewardedHandler.callback = cb;
            boolean canRequest = !getInstance().isPurchaseAdFree() && ActivityValidator.isValid(activity) && getInstance().canRequestAds() && (rewardedHandler.rewardedAd != null) && rewardedHandler.isLoaded();
            if (canRequest) {
                RewardedAd rewardedAd = rewardedHandler.rewardedAd;
                boolean callbackNull = rewardedHandler.rewardListener == null;
                if (callbackNull) {
                    // The reward listener is created once and reused for every later show.
                    rewardedHandler.rewardListener = new ViewActionListener(rewardedHandler, 8);
                }
                rewardedAd.show(activity, rewardedHandler.rewardListener);
            } else {
                // Only the first matching reason is logged: purchase, then not loaded, then
                // missing full-screen callback, then consent.
                if (getInstance().isPurchaseAdFree()) {
                    Logger.warn("sN", "ALREADY PRO USER.");
                } else {
                    boolean notLoaded = !rewardedHandler.isLoaded();
                    if (notLoaded) {
                        Logger.warn("sN", "AD NOT LOADED YET.");
                    } else {
                        boolean callbackNull = rewardedHandler.fullScreenCallback == null;
                        if (callbackNull) {
                            Logger.warn("sN", "rewardedAdCallback GETTING NULL.");
                        } else {
                            boolean canRequestFalse = !getInstance().canRequestAds();
                            if (canRequestFalse) {
                                Logger.debug("sN", "CAN'T REQUEST ADS");
                            } else {
                                Logger.warn("sN", "ACTIVITY GETTING NULL.");
                            }
                        }
                    }
                }
                Logger.debug("sN", "showRewardedAd: isDirectRewardedAdShowOnRetry --> " + rewardedHandler.directShowOnRetry);
                boolean directShow = rewardedHandler.directShowOnRetry;
                // The retry flag is consumed once. The callback receives the failed-to-load text.
                if (directShow) {
                    rewardedHandler.directShowOnRetry = false;
                    cb.hideRetryRewardedAdProgressDueToFailToLoad(getInstance().rewardedAdFailedToLoadMessage);
                }
            }
        }
    }
}
