// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads), used because that SDK is
// not served by the Maven registry. The stand-in has no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
