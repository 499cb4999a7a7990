// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads), used because that SDK is not
// served by the Maven registry.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stores only the three options set through its builder; unlike the SDK's class, this stub has no
 * AdChoices placement or media aspect ratio settings.
 */
public class NativeAdOptions {
    public final VideoOptions videoOptions;
    public final boolean requestMultipleImages;
    public final boolean requestCustomMuteThisAd;

    public NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public static class Builder {
        public VideoOptions videoOptions;
        public boolean requestMultipleImages;
        public boolean requestCustomMuteThisAd;

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public Builder setRequestMultipleImages(boolean value) {
            requestMultipleImages = value;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean value) {
            requestCustomMuteThisAd = value;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
