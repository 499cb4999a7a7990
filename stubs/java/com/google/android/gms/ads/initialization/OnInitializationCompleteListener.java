// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads), used because
// that SDK is not served by the Maven registry.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
