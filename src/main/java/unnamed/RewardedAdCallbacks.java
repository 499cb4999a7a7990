/*
 * Callbacks for a Google Mobile Ads rewarded ad: load success and failure, show failure, granted
 * reward, closing, and the states of a retry control with its progress.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardedAdCallbacks {
    void hideRetryRewardedAdProgressDueToFailToLoad(String str);

    void onAdFailedToShow(AdError adError, String str);

    void onRewarded(RewardItem rewardItem);

    void onRewardedAdClosed();

    void onRewardedVideoAdFailedToLoad(LoadAdError loadAdError);

    void onRewardedVideoAdLoaded();

    void showRetryRewardedAd();

    void showRetryRewardedAdProgress();
}
