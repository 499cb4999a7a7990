/*
 * An AdListener handed to a native ad load: on failure it logs the error code by name, then, if
 * AdManager holds no advertise entries (null or empty), asks the populator to hide the container;
 * on success it only logs. Its state is fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Logs native ad load events and hides the ad container when loading fails and no other
 * native ads are available.
 */
public final class NativeAdRequestListener extends AdListener {

    public final NativeAdPopulator populator;
    public final FrameLayout layout;
    public final View adView;
    /**
     * Set false by the only constructor, so the hide on failure depends on the advertise list
     * alone.
     */
    public final boolean fallbackDisabled;

    public NativeAdRequestListener(NativeAdPopulator populator, FrameLayout layoutToHide) {
        super();
        this.populator = populator;
        this.fallbackDisabled = false;
        layout = layoutToHide;
        // No ad view is kept, so hideNativeParentView is always passed null here, together with
        // layout.
        adView = null;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        LogUtils.logError("pN", "UnifiedNativeAdView onAdFailedToLoad():" + error.getCode());
        // The switch only picks a log line; every code, listed or not, goes on to the hide check
        // below.
        switch (error.getCode()) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                LogUtils.logDebug("pN", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INTERNAL_ERROR");
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                LogUtils.logDebug("pN", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INVALID_REQUEST");
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                LogUtils.logDebug("pN", "UnifiedNativeAdView onAdFailedToLoad : > ERROR_CODE_NETWORK_ERROR");
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                LogUtils.logDebug("pN", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_NO_FILL");
                break;
            default:
                break;
        }

        // A null list counts as empty, and the short-circuit keeps size() from running on null.
        if (!fallbackDisabled && ( AdManager.getInstance().getAdvertise() == null || AdManager
                .getInstance().getAdvertise().size() == 0)) {

            populator.hideNativeParentView(adView, layout);
        }
    }

    @Override
    public void onAdLoaded() {
        LogUtils.logDebug("pN", "UnifiedNativeAdView onAdLoaded()");
        super.onAdLoaded();
    }
}
