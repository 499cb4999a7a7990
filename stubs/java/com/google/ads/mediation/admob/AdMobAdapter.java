// Stand-in for the AdMob mediation adapter class of Google Mobile Ads (play-services-ads), used
// because that SDK is not served by the Maven registry. The app only names it as the key of an
// AdRequest extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
