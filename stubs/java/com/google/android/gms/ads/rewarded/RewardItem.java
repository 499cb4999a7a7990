// Stand-in for Google Mobile Ads' RewardItem (play-services-ads), used because that SDK is not served
// by the Maven registry.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
