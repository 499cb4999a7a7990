/*
 * Handles the outcome of a rewarded ad load for a RewardedAdHandler, keeping its loading and retry
 * flags up to date and passing results to its callback. A failure clears isLoading and schedules
 * at most one retry while retryScheduled stays set. A success stores the ad, attaches a
 * full-screen callback and clears both flags. directShowOnRetry turns into a hide-progress call on
 * failure or a show call on success.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdHandler owner;

    public RewardedAdLoadListener(RewardedAdHandler rewardedAdHandler) {
        this.owner = rewardedAdHandler;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger.log("sN", " onAdFailedToLoad : ");
        RewardedAdHandler rewardedAdHandler = this.owner;
        rewardedAdHandler.isLoading = false;
        if (loadAdError != null) {
            Logger.log("sN", "onRewardedVideoAdFailedToLoad : LoadAdError = " + loadAdError.toString());
        }
        // Only onAdLoaded in this class clears retryScheduled, so repeated failures before a
        // success schedule a single retry.
        if (!rewardedAdHandler.retryScheduled) {
            rewardedAdHandler.retryScheduled = true;
            rewardedAdHandler.scheduleLoadRetry();
        }
        RewardedAdCallbacks adCallback = rewardedAdHandler.callback;
        if (adCallback != null) {
            adCallback.onRewardedVideoAdFailedToLoad(loadAdError);
        } else {
            Logger.log("sN", "onRewardedVideoAdFailedToLoad: rewardedAdListener=NULL");
        }
        // The flag is cleared first, so each pending direct show is answered only once, here with
        // the failure message from AdManager.
        if (rewardedAdHandler.directShowOnRetry) {
            rewardedAdHandler.directShowOnRetry = false;
            RewardedAdCallbacks adCallback2 = rewardedAdHandler.callback;
            if (adCallback2 != null) {
                adCallback2.hideRetryRewardedAdProgressDueToFailToLoad(AdManager.getInstance().rewardedAdFailedToLoadMessage);
            }
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAdInstance) {
        RewardedAdHandler rewardedAdHandler = this.owner;
        rewardedAdHandler.rewardedAd = rewardedAdInstance;
        if (rewardedAdHandler.fullScreenCallback == null) {
            // Created once on the first load and then reused for every later ad.
            rewardedAdHandler.fullScreenCallback = new InterstitialAdCallback(rewardedAdHandler, 5);
        }
        rewardedAdInstance.setFullScreenContentCallback(rewardedAdHandler.fullScreenCallback);
        rewardedAdHandler.isLoading = false;
        rewardedAdHandler.retryScheduled = false;
        RewardedAdCallbacks adCallback = rewardedAdHandler.callback;
        if (adCallback != null) {
            adCallback.onRewardedVideoAdLoaded();
            // With a null callback this check is never reached, so a pending direct show stays set
            // for a later load.
            if (rewardedAdHandler.directShowOnRetry) {
                rewardedAdHandler.directShowOnRetry = false;
                rewardedAdHandler.callback.showRetryRewardedAd();
            }
        } else {
            Logger.log("sN", "onRewardedVideoAdLoaded: rewardedAdListener= NULL");
        }
    }
}
