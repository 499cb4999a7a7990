/*
 * Holds the view ids of the ad banner and native ad layouts as static constants copied from the
 * generated R class, so ad binding code finds views such as the headline, media, call to action
 * and loading shimmer through one place.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the ad banner and native ad layouts. */
public final class AdIds {
    public static final int adViewContainer = R.id.adViewContainer;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_image = R.id.ad_image;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_stars = R.id.ad_stars;
    public static final int ad_store = R.id.ad_store;
    public static final int ad_text_advertiser = R.id.ad_text_advertiser;
    public static final int ad_text_body = R.id.ad_text_body;
    public static final int ad_text_headline = R.id.ad_text_headline;
    public static final int ad_text_price = R.id.ad_text_price;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerTop = R.id.dividerTop;
    public static final int layLoadingView = R.id.layLoadingView;
    public static final int layNativeLogo = R.id.layNativeLogo;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarBanner = R.id.progressBarBanner;
    public static final int shimmer_view_container = R.id.shimmer_view_container;

    /**
     * The private constructor keeps this holder of constants from being instantiated; it has no
     * instance state.
     */
    private AdIds() {
    }
}
