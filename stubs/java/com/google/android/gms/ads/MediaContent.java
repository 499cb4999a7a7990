// Stand-in for Google Mobile Ads' MediaContent (play-services-ads), used because that SDK is not
// served by the Maven registry. Native ads never load in the stand-in, so nothing makes one.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
