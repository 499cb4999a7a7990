// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads), used because that
// SDK is not served by the Maven registry. Subclasses override the events they need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
