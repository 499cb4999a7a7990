// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads), used because that
// SDK is not served by the Maven registry. The loaded ad is passed as Object, as the app's callback
// reads it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
