// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads), used because that
// SDK is not served by the Maven registry.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
