// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads), used because that
// SDK is not served by the Maven registry. The loaded ad is passed as InterstitialAd, as the SDK's
// generic load callback hands it over.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
