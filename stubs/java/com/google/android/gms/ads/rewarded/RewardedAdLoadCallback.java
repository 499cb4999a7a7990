// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads), used because that SDK
// is not served by the Maven registry.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
