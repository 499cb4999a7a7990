package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Loads and holds the one rewarded ad of the app. The Application sets the context, unit id and
 * listeners; screens load and show it through AdManager, which hands in their callback.
 */
public final class RewardedAdHandler {
    // After a failed load one more load is tried after this delay.
    public static final long RETRY_DELAY_MILLIS = 10000L;

    public Context context;
    public String adUnitId;
    public RewardedAd rewardedAd;
    public RewardedAdCallbacks callback;
    public InterstitialAdCallback fullScreenCallback;
    public RewardedAdLoadListener rewardedLoadListener;
    public ViewActionListener rewardListener;
    public boolean isLoading;
    public boolean retryScheduled;
    // Set when the user asked to watch an ad that was not loaded yet: the ad is shown once it loads.
    public boolean directShowOnRetry;

    public final boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * Starts a load unless an ad is loaded or loading. With no ads allowed (ad-free purchase, no
     * consent, no context) nothing loads, so a user waiting on a retry gets the failed-to-load
     * text instead of an endless progress.
     */
    public final void loadRewardedAd() {
        Logger.log("sN", "loadRewardedAd: ");
        AdManager adManager = AdManager.getInstance();
        if (isLoaded()) {
            if (callback != null) {
                callback.onRewardedVideoAdLoaded();
                if (directShowOnRetry) {
                    directShowOnRetry = false;
                    callback.showRetryRewardedAd();
                }
            }
            return;
        }
        if (isLoading) {
            return;
        }
        if (!ActivityValidator.isValid(context) || adManager.isPurchaseAdFree() || !adManager.canRequestAds()) {
            Logger.log("sN", "loadRewardedAd: ads can't be requested");
            if (directShowOnRetry && callback != null) {
                directShowOnRetry = false;
                callback.hideRetryRewardedAdProgressDueToFailToLoad(adManager.rewardedAdFailedToLoadMessage);
            }
            return;
        }
        if (rewardedLoadListener == null) {
            rewardedLoadListener = new RewardedAdLoadListener(this);
        }
        isLoading = true;
        RewardedAd.load(context, adUnitId, adManager.initAdRequest(), rewardedLoadListener);
    }

    public final void scheduleLoadRetry() {
        Logger.log("sN", "scheduleLoadRetry: ");
        new Handler(Looper.getMainLooper()).postDelayed(this::loadRewardedAd, RETRY_DELAY_MILLIS);
    }
}
