/*
 * Builds native ad views for a container. One kind is filled from a Google Mobile Ads NativeAd,
 * the other is a house ad filled from an AppInfo record. displayLiveNative picks a layout from
 * layoutType and whether the ad has an advertiser, then inflates it with the stored activity. It
 * then calls populateNativeAds, which routes to the small install or small content branch or to
 * populateCommonNativeAdView, and swaps the result into the container. requestNewNativeAd
 * reconfigures the shared adLoaderBuilder and fires a load while fewer than three ads sit in
 * loadedAds, with listener objects bound to the container receiving the outcome. The activity
 * field must be set before any inflating or image loading method is called.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Random;

public final class NativeAdPopulator {
    /**
     * Used as the layout id when layoutType is 0 or unrecognised.
     */
    public static final int DEFAULT_LAYOUT_TYPE = 0;

    /**
     * Supplies the LayoutInflater in displayLiveNative and the context for ImageLoader2 in
     * populateLargeHomeNativeAdView; both dereference it without a null check.
     */
    public Activity activity;

    /**
     * Reused on every request; while it is null, requestNewNativeAd issues nothing.
     */
    public AdLoader.Builder adLoaderBuilder;

    public ArrayList nativeAds;
    /**
     * Its size caps requests: new loads are made only while it holds fewer than three entries.
     */
    public ArrayList loadedAds;

    /**
     * Either argument may be null; each non-null view is set to GONE.
     */
    public static void hideNativeParentView(View myShimmerLayout, FrameLayout adContainerView) {
        Logger.debug("pN", " hideNativeParentView : ");
        if (adContainerView != null) {
            adContainerView.setVisibility(View.GONE);
        }

        if (myShimmerLayout != null) {
            myShimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plays one of eight YoYo effects for 700 ms, repeated once or twice depending on the effect;
     * any Throwable from the animation library is printed and ignored.
     */
    public static void playRandomAnimation(NativeAdView nativeAdView) {
        Logger.debug("pN", " loadRandomAnimation : ");
        try {
            // randInt(1, 8) is inclusive at both ends, so all eight cases can be chosen.
            switch (randInt(1, 8)) {
                case 1:
                    YoYo.with(Techniques.Flash).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 2:
                    YoYo.with(Techniques.FadeIn).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 3:
                    YoYo.with(Techniques.Landing).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 4:
                    YoYo.with(Techniques.FlipInX).duration(700).repeat(1).playOn(nativeAdView);
                    break;
                case 5:
                    YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 6:
                    YoYo.with(Techniques.BounceIn).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 7:
                    YoYo.with(Techniques.RubberBand).duration(700).repeat(2).playOn(nativeAdView);
                    break;
                case 8:
                    YoYo.with(Techniques.StandUp).duration(700).repeat(2).playOn(nativeAdView);
                    break;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the large layouts. Unlike the small branches it looks up every asset view without a
     * null check, so the layout must contain all of them; a missing one throws, which
     * displayLiveNative catches by hiding the container.
     */
    public static void populateCommonNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean playAnimation) {
        Logger.debug("pN", " populateCommonUnifiedNativeAdView : ");

        final MediaView mediaView = adView.findViewById(AdIds.ad_media);
        // Only video ads get their media content set here; for image ads the MediaView is still
        // registered below but receives no content in this method.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            Logger.debug("pN", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else {
            Logger.debug("pN", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        }

        RelativeLayout layNativeLogo = adView.findViewById(AdIds.layNativeLogo);
        ProgressBar progressBar = adView.findViewById(AdIds.progressBar);

        // Registering each asset view with the NativeAdView lets the SDK attach impressions and
        // clicks to it; the text casts below read the views back through these getters.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(AdIds.ad_text_headline));
        adView.setBodyView(adView.findViewById(AdIds.ad_text_body));
        adView.setCallToActionView(adView.findViewById(AdIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(AdIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(AdIds.ad_text_price));
        adView.setStarRatingView(adView.findViewById(AdIds.ad_stars));
        adView.setStoreView(adView.findViewById(AdIds.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The loading spinner is hidden as soon as content is bound, whatever assets the ad has.
        progressBar.setVisibility(View.GONE);
        // With no icon, both the icon and its surrounding logo layout are removed from the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            layNativeLogo.setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            layNativeLogo.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Logger.debug("pN", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            Logger.debug("pN", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) adView.getStoreView()).setImageResource(DrawableResIds2.ob_admob_ad_google_play);
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            Logger.debug("pN", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            Logger.debug("pN", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The animation is started before the ad is attached.
        if (playAnimation)
            playRandomAnimation(adView);

        // setNativeAd comes last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Routes by layoutType. 0 and unknown values leave the view untouched. 1 chooses the small
     * install or small content branch by isInstall. 2 and 3 both use the common large filler.
     */
    public static void populateNativeAds(int layoutType, boolean isInstall,
                                         NativeAd nativeAd, NativeAdView adView, boolean playAnimation) {
        Logger.debug("pN", " populateNativeAds : ");

        switch (layoutType) {
            case 0:
                break;
            case 1:
                if (isInstall) {
                    Logger.debug("pN", " populateSmallInstallNativeAdView : ");

                    // Each asset view is looked up and null-checked, so a small layout may omit
                    // any of them; a view that is present is both filled and registered.
                    RelativeLayout layNativeLogo = adView.findViewById(AdIds.layNativeLogo);

                    if ((TextView) adView.findViewById(AdIds.ad_text_headline) != null) {
                        ((TextView) adView.findViewById(AdIds.ad_text_headline))
                                .setText(nativeAd.getHeadline());
                        adView.setHeadlineView(adView.findViewById(AdIds.ad_text_headline));
                    }

                    if ((TextView) adView.findViewById(AdIds.ad_text_body) != null) {
                        ((TextView) adView.findViewById(AdIds.ad_text_body)).setText(nativeAd.getBody());
                        adView.setBodyView(adView.findViewById(AdIds.ad_text_body));
                    }

                    if ((Button) adView.findViewById(AdIds.ad_call_to_action) != null) {
                        ((Button) adView.findViewById(AdIds.ad_call_to_action))
                                .setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(adView.findViewById(AdIds.ad_call_to_action));
                    }

                    // A missing icon removes the logo layout (GONE) but only hides the icon
                    // (INVISIBLE), so the icon keeps its space.
                    if (nativeAd.getIcon() == null) {
                        if (layNativeLogo != null)
                            layNativeLogo.setVisibility(View.GONE);

                        if ((ImageView) adView.findViewById(AdIds.ad_app_icon) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon)).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if ((ImageView) adView.findViewById(AdIds.ad_app_icon) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon))
                                    .setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.setIconView(adView.findViewById(AdIds.ad_app_icon));
                            layNativeLogo.setVisibility(View.VISIBLE);
                        }
                    }

                    // The store badge is hidden with INVISIBLE and keeps its space, whereas a
                    // missing rating below uses GONE.
                    if (nativeAd.getStore() == null) {
                        if ((ImageView) adView.findViewById(AdIds.ad_store) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_store)).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if ((ImageView) adView.findViewById(AdIds.ad_store) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_store)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(AdIds.ad_store))
                                    .setImageResource(DrawableResIds2.ob_admob_ad_google_play);
                            adView.setStoreView(adView.findViewById(AdIds.ad_store));
                        }
                    }

                    if (nativeAd.getStarRating() == null) {
                        if ((RatingBar) adView.findViewById(AdIds.ad_stars) != null) {
                            ((RatingBar) adView.findViewById(AdIds.ad_stars)).setVisibility(View.GONE);
                        }
                    } else {
                        if ((RatingBar) adView.findViewById(AdIds.ad_stars) != null) {
                            ((RatingBar) adView.findViewById(AdIds.ad_stars)).setVisibility(View.VISIBLE);
                            ((RatingBar) adView.findViewById(AdIds.ad_stars))
                                    .setRating(nativeAd.getStarRating().floatValue());
                            adView.setStarRatingView(adView.findViewById(AdIds.ad_stars));
                        }
                    }

                    // Same order as the common filler: optional animation, then setNativeAd last.
                    if (playAnimation)
                        playRandomAnimation(adView);
                    adView.setNativeAd(nativeAd);
                } else {
                    // Shares headline, body, call-to-action and icon handling with the install
                    // branch, but shows the advertiser instead of store and rating.
                    Logger.debug("pN", " populateSmallContentNativeAdView : ");

                    RelativeLayout layNativeLogo = adView.findViewById(AdIds.layNativeLogo);
                    if ((TextView) adView.findViewById(AdIds.ad_text_headline) != null) {
                        ((TextView) adView.findViewById(AdIds.ad_text_headline))
                                .setText(nativeAd.getHeadline());
                        adView.setHeadlineView(adView.findViewById(AdIds.ad_text_headline));
                    }

                    if ((TextView) adView.findViewById(AdIds.ad_text_body) != null) {
                        ((TextView) adView.findViewById(AdIds.ad_text_body)).setText(nativeAd.getBody());
                        adView.setBodyView(adView.findViewById(AdIds.ad_text_body));
                    }

                    if ((Button) adView.findViewById(AdIds.ad_call_to_action) != null) {
                        ((Button) adView.findViewById(AdIds.ad_call_to_action))
                                .setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(adView.findViewById(AdIds.ad_call_to_action));
                    }

                    if (nativeAd.getIcon() == null) {
                        if (layNativeLogo != null)
                            layNativeLogo.setVisibility(View.GONE);
                        if ((ImageView) adView.findViewById(AdIds.ad_app_icon) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon)).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if ((ImageView) adView.findViewById(AdIds.ad_app_icon) != null) {
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon)).setVisibility(View.VISIBLE);
                            ((ImageView) adView.findViewById(AdIds.ad_app_icon))
                                    .setImageDrawable(nativeAd.getIcon().getDrawable());
                            adView.setIconView(adView.findViewById(AdIds.ad_app_icon));
                            layNativeLogo.setVisibility(View.VISIBLE);
                        }
                    }

                    // displayLiveNative sends a non-null ad here only when its advertiser is
                    // non-null, so the INVISIBLE path is reached only from other callers.
                    if (nativeAd.getAdvertiser() == null) {
                        if ((TextView) adView.findViewById(AdIds.ad_text_advertiser) != null) {
                            ((TextView) adView.findViewById(AdIds.ad_text_advertiser)).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if ((TextView) adView.findViewById(AdIds.ad_text_advertiser) != null) {
                            ((TextView) adView.findViewById(AdIds.ad_text_advertiser)).setVisibility(View.VISIBLE);
                            ((TextView) adView.findViewById(AdIds.ad_text_advertiser))
                                    .setText(nativeAd.getAdvertiser());
                            adView.setAdvertiserView(adView.findViewById(AdIds.ad_text_advertiser));
                        }
                    }

                    if (playAnimation)
                        playRandomAnimation(adView);
                    adView.setNativeAd(nativeAd);
                }
                break;
            case 2:
            case 3:
                // Both branches make the same call, so isInstall has no effect for large layouts.
                if (isInstall) {
                    populateCommonNativeAdView(nativeAd, adView, playAnimation);
                } else {
                    populateCommonNativeAdView(nativeAd, adView, playAnimation);
                }
                break;
        }
    }

    /**
     * Returns a value in [min, max]: randInt(1, 8) calls nextInt(8), which gives 0..7, and adding
     * 1 gives 1..8. A new Random is created on every call.
     */
    public static int randInt(int min, int max) {
        Logger.debug("pN", " randInt : ");
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Inflates and fills one native ad and makes it the only child of adContainerView. Any
     * Throwable along the way, including a null activity, hides both the container and the shimmer
     * view.
     */
    public final void displayLiveNative(FrameLayout adContainerView, View myShimmerLayout, NativeAd nativeAd, int layoutType, boolean isRandomAnim) {
        Logger.debug("pN", " displayLiveNative : ");

        try {
            Logger.debug("pN", " isInstallNativeAd : ");
            // True when the ad has no advertiser, which selects the install layout; a null ad
            // gives false.
            boolean showInstall = nativeAd != null && nativeAd.getAdvertiser() == null;

            Logger.debug("pN", " getNativeAdLayout : ");
            int layout;
            // Only type 1 varies by showInstall; types 2 and 3 pick the same layout in both cases.
            switch (layoutType) {
                case 0:
                default:
                    layout = DEFAULT_LAYOUT_TYPE;
                    break;
                case 1:
                    layout = showInstall ? AdLayoutIds.ob_admob_ad_small_install_native : AdLayoutIds.ob_admob_ad_small_content_native;
                    break;
                case 2:
                    layout = showInstall ? AdLayoutIds.ob_admob_ad_large_native : AdLayoutIds.ob_admob_ad_large_native;
                    break;
                case 3:
                    layout = showInstall ? AdLayoutIds.ob_admob_ad_large_native_v2 : AdLayoutIds.ob_admob_ad_large_native_v2;
                    break;
            }

            // Inflated without a parent; the view is attached to the container only after it has
            // been filled.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);

            ShimmerFrameLayout nativeShimmerLayout = adView.findViewById(AdIds.shimmer_view_container);
            // The shimmer inside the ad layout is stopped only when the AdManager singleton has
            // banner ads turned off.
            if (nativeShimmerLayout != null && !AdManager.getInstance().showBannerAds) {
                Logger.debug("pN", " >>> displayLiveNative <<< : HideShimmer -> ");
                nativeShimmerLayout.hideShimmer();
            }

            populateNativeAds(layoutType, showInstall, nativeAd, adView, isRandomAnim);
            // Clearing first keeps a single ad in the container when this is called again.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);


            Logger.debug("pN", " showNativeParentView : ");
            adContainerView.setVisibility(View.VISIBLE);

            // The outer shimmer view is shown along with the container, not hidden.
            if (myShimmerLayout != null) {
                myShimmerLayout.setVisibility(View.VISIBLE);
            }

        } catch (Throwable ex) {
            hideNativeParentView(myShimmerLayout, adContainerView);
            ex.printStackTrace();
        }

    }

    /**
     * Fills a large layout with a house ad described by appInfo instead of an SDK ad. It hides the
     * star, price and store views, loads the icon and feature image through ImageLoader2, and sets
     * the name and description. Every clickable part gets the app's ads id and URL.
     */
    public final void populateLargeHomeNativeAdView(View adView, AppInfo appInfo) {
        Logger.debug("pN", " populateLargeHomeNativeAdView : ");

        ProgressBar progressBar = adView.findViewById(AdIds.progressBar);
        ProgressBar progressBarBanner = adView.findViewById(AdIds.progressBarBanner);

        ImageView adAppIcon = adView.findViewById(AdIds.ad_app_icon);
        ImageView adAppImage = adView.findViewById(AdIds.ad_image);
        TextView headlineText = adView.findViewById(AdIds.ad_text_headline);
        TextView bodyText = adView.findViewById(AdIds.ad_text_body);
        Button callToAction_btn = adView.findViewById(AdIds.ad_call_to_action);

        // Also assumes these three views exist; there is no null check.
        adView.findViewById(AdIds.ad_stars).setVisibility(View.GONE);
        adView.findViewById(AdIds.ad_text_price).setVisibility(View.GONE);
        adView.findViewById(AdIds.ad_store).setVisibility(View.GONE);

        // Shown before the icon load starts; the callback receives this bar with the icon view.
        progressBar.setVisibility(View.VISIBLE);
        String logoThumbImageUrl = appInfo.getAppLogoThumbnailImg();

        ImageLoader2 imageLoader = new ImageLoader2(activity);
        imageLoader.loadImage(
                adAppIcon,
                logoThumbImageUrl,
                new ImageLoadCallback7(progressBar, adAppIcon),
                LoadPriority.IMMEDIATE
        );

        // content type 2 shows the animated feature graphic, others the compressed image
        String featureImageUrl = null;
        // featureImageUrl stays null when the chosen field is null or empty, and is still passed
        // to the loader below.
        if (appInfo.getContentType() != null && appInfo.getContentType() == 2) {
            if (appInfo.getFeatureGraphicGif() != null && appInfo.getFeatureGraphicGif().length() > 0) {
                featureImageUrl = appInfo.getFeatureGraphicGif();
            }
        } else {
            if (appInfo.getFgCompressedImg() != null && appInfo.getFgCompressedImg().length() > 0) {
                featureImageUrl = appInfo.getFgCompressedImg();
            }
        }


        progressBarBanner.setVisibility(View.VISIBLE);

        // A separate loader instance is used for the feature image.
        imageLoader = new ImageLoader2(activity);
        imageLoader.loadImage(
                adAppImage,
                featureImageUrl,
                new ImageLoadCallback7(adAppImage, progressBarBanner),
                LoadPriority.IMMEDIATE
        );

        headlineText.setText(appInfo.getName());
        bodyText.setText(appInfo.getAppDescription());

        // The headline is cut to two lines and the body to three, each ending with an ellipsis.
        headlineText.setMaxLines(2);
        headlineText.setEllipsize(TextUtils.TruncateAt.END);

        bodyText.setMaxLines(3);
        bodyText.setEllipsize(TextUtils.TruncateAt.END);

        // Each of the five views gets its own listener instance carrying the same ads id and URL.
        headlineText.setOnClickListener(new MultiClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        bodyText.setOnClickListener(new MultiClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));

        adAppIcon.setOnClickListener(new MultiClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        adAppImage.setOnClickListener(new MultiClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
        callToAction_btn.setOnClickListener(new MultiClickListener(this, appInfo.getAdsId(), appInfo.getUrl()));
    }


    /**
     * Starts one native ad load into adContainer only while loadedAds is non-null and holds fewer
     * than three ads. With a size of 2 a request goes out; with 3, or with a null list (logged as
     * count 0), nothing is requested.
     */
    public final void requestNewNativeAd(FrameLayout adContainer) {
        Logger.debug("pN", " requestNewNativeAd : ");
        if (loadedAds != null && loadedAds.size() < 3) {
            Logger.debug("pN", " requestNewNativeAd : List size is less then 3");
            if (adLoaderBuilder != null) {
                Logger.debug("pN", " requestNewNativeAd : Builder obj getting ..");
                // Ads that load successfully are delivered to a UnifiedNativeAdListener bound to
                // this populator and container.
                adLoaderBuilder.forNativeAd(new UnifiedNativeAdListener(NativeAdPopulator.this, adContainer));
                // Set up options for the ad view.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true).build();


                // Asks for all available images and enables the custom mute-this-ad option.
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestMultipleImages(true)
                        .setRequestCustomMuteThisAd(true)
                        .build();
                // Each call reconfigures the same builder, so the latest options and listeners
                // replace earlier ones.
                adLoaderBuilder.withNativeAdOptions(adOptions);

                // Listener for the events of this ad request
                adLoaderBuilder.withAdListener(new NativeAdRequestListener(NativeAdPopulator.this, adContainer)).build()
                        .loadAd(AdManager.getInstance().initAdRequest());
            }
        } else {
            Logger.debug("pN", " requestNewNativeAd : Already loaded native ad count : " + (loadedAds != null ? loadedAds.size() : 0));
        }
    }

}
