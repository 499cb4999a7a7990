// Stand-in for Google Mobile Ads' AdListener (play-services-ads), used because that SDK is not
// served by the Maven registry. Subclasses override the events they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
