/*
 * One callback class serves many image loads, and kind decides what the untyped target is and how
 * it reacts. consume reacts without any loaded object: it hides spinners, shows placeholders,
 * locks zoom or reports a false result. matches receives the loaded object, applies it for the
 * kinds that need it and hides spinners. Every matches branch returns false. The target must be of
 * the class its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.jsibbold.zoomage.ZoomageView;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.ui.activity.BgRemoveShareImgActivity;

public final class ImageLoadCallbacks implements ImageLoadCallback9 {

    /**
     * Values 0 to 19 have their own branches; any other value treats the target as an
     * EmptyStateHolder.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so the pairing of kind and target is checked only at
     * run time.
     */
    public final Object target;

    public ImageLoadCallbacks(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void discard(final ImageRequest2 imageRequest2) {
    }

    @Override
    public final void consume(final ImageRequest2 imageRequest2) {
        // The request argument is never read; only kind and target decide what happens.
        final Object target = this.target;
        switch (kind) {
            default: {
                final EmptyStateHolder emptyStateHolder = (EmptyStateHolder)target;
                // Most kinds just hide their spinner once
                // loading ends either way.
                emptyStateHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 19: {
                final BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder)target;
                backgroundViewHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 18: {
                // Reports false to the fragment; matches does nothing for this kind.
                TextEffectListFragment.onImageResult((TextEffectListFragment)target, false);
                return;
            }
            case 17: {
                final FooterHolder footerHolder = (FooterHolder)target;
                footerHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 16: {
                final String tag = BgRemoveShareImgActivity.TAG;
                final BgRemoveShareImgActivity shareImgToolsActivity = (BgRemoveShareImgActivity)target;
                // Both callbacks schedule a refresh and then set imageLoading to true, whether or
                // not an image arrived.
                shareImgToolsActivity.scheduleRefresh();
                shareImgToolsActivity.imageLoading = true;
                return;
            }
            case 15: {
                final LabelHolder labelHolder = (LabelHolder)target;
                labelHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 14: {
                final IconHolder iconHolder = (IconHolder)target;
                iconHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 13: {
                final IconViewHolder badgeHolder = (IconViewHolder)target;
                // This holder's spinner field is progressView, not progressBar.
                badgeHolder.progressView.setVisibility(View.GONE);
                return;
            }
            case 12: {
                final SampleViewHolder sampleViewHolder = (SampleViewHolder)target;
                sampleViewHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            // Only hides the spinner here; matches also shows the frame image.
            case 11: {
                ((FrameToolFragment)target).hideProgressBar();
                return;
            }
            case 10: {
                final OverlayHolder overlayHolder = (OverlayHolder)target;
                overlayHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 9: {
                final CollageItemHolder collageItemHolder = (CollageItemHolder)target;
                collageItemHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 7: {
                final BannerHolder bannerHolder = (BannerHolder)target;
                bannerHolder.progressBar.setVisibility(View.GONE);
                return;
            }
            case 6: {
                final CardViewHolder2 cardViewHolder2 = (CardViewHolder2)target;
                cardViewHolder2.progressBar.setVisibility(View.GONE);
                return;
            }
            case 5: {
                final ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity)target;
                // Each view is null-checked on its own, so one missing view does not stop work on
                // the other.
                final View progressBar = obStockImgPreviewPortraitActivity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                final ZoomageView previewImage = obStockImgPreviewPortraitActivity.previewImage;
                if (previewImage != null) {
                    // Show the placeholder and lock zooming while no real image is loaded
                    previewImage.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                    obStockImgPreviewPortraitActivity.previewImage.setZoomable(false);
                    obStockImgPreviewPortraitActivity.previewImage.setRestrictBounds(true);
                    obStockImgPreviewPortraitActivity.previewImage.setTranslatable(false);
                }
                return;
            }
            case 4: {
                final ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity)target;
                final View progressBar2 = obStockImgPreviewLandscapeActivity.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                final ZoomageView previewImage2 = obStockImgPreviewLandscapeActivity.previewImage;
                if (previewImage2 != null) {
                    // The landscape preview gets the same placeholder and zoom lock as the
                    // portrait one.
                    previewImage2.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                    obStockImgPreviewLandscapeActivity.previewImage.setZoomable(false);
                    obStockImgPreviewLandscapeActivity.previewImage.setRestrictBounds(true);
                    obStockImgPreviewLandscapeActivity.previewImage.setTranslatable(false);
                }
                return;
            }
            case 3: {
                final TagViewHolder tagViewHolder = (TagViewHolder)target;
                tagViewHolder.progressBar.setVisibility(View.GONE);
                // Unlike the other holder kinds, this one also puts the placeholder into the
                // thumbnail.
                tagViewHolder.stickerThumb.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                return;
            }
            case 2: {
                final int defaultPageState = ObMockListActivity.DEFAULT_PAGE_STATE;
                // Logged before the alive check, so the line is written even when the activity is
                // gone.
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onLoadFailed: check your internet connection ");
                final ObMockListActivity obMockListActivity = (ObMockListActivity)target;
                obMockListActivity.getClass();
                // onImageCached receives false only while the activity is still alive.
                if (ActivityUtils.isActivityAlive(obMockListActivity)) {
                    ObMockListActivity.onImageCached(obMockListActivity, false);
                }
                return;
            }
            case 1: {
                // Premium state is read on each call, so the same holder can take either branch
                // across loads.
                final boolean premium = AdState.getInstance().isPremium;
                final MockupViewHolder mockupViewHolder = (MockupViewHolder)target;
                if (premium) {
                    final View shimmerContainer = mockupViewHolder.shimmerContainer;
                    if (shimmerContainer != null) {
                        // For premium users consume makes the shimmer visible and matches hides
                        // it; non-premium users only lose the spinner.
                        shimmerContainer.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    final View progressBar3 = mockupViewHolder.progressBar;
                    if (progressBar3 != null) {
                        progressBar3.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 0: {
                ((ImageViewHolder)target).progressBar.setVisibility(View.GONE);
                return;
            }
            // Nothing happens for this kind here; its image handling is in matches.
            case 8: {
                return;
            }
        }
    }

    @Override
    public final boolean matches(final Object o) {
        final Object target = this.target;
        switch (kind) {
            default: {
                final EmptyStateHolder emptyStateHolder = (EmptyStateHolder)target;
                // The fallback kind hides the empty-state spinner, as consume does.
                emptyStateHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 19: {
                final BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder)target;
                backgroundViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 18: {
                return false;
            }
            case 17: {
                final FooterHolder footerHolder = (FooterHolder)target;
                footerHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 16: {
                final String tag = BgRemoveShareImgActivity.TAG;
                final BgRemoveShareImgActivity shareImgToolsActivity = (BgRemoveShareImgActivity)target;
                shareImgToolsActivity.scheduleRefresh();
                shareImgToolsActivity.imageLoading = true;
                return false;
            }
            case 15: {
                final LabelHolder labelHolder = (LabelHolder)target;
                labelHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 14: {
                final IconHolder iconHolder = (IconHolder)target;
                iconHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 13: {
                final IconViewHolder badgeHolder = (IconViewHolder)target;
                badgeHolder.progressView.setVisibility(View.GONE);
                return false;
            }
            case 12: {
                final SampleViewHolder sampleViewHolder = (SampleViewHolder)target;
                sampleViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 11: {
                // o is cast to Drawable, so for this kind the loader must deliver a Drawable.
                final Drawable drawable = (Drawable)o;
                final FrameToolFragment frameToolFragment = (FrameToolFragment)target;
                FrameToolFragment.showFrameImage(frameToolFragment, true);
                if (frameToolFragment.frameImageView != null) {
                    frameToolFragment.frameImageView.setImageDrawable(drawable);
                    // Intrinsic size sets the aspect ratio, for example 1080 by 1920; a drawable
                    // without an intrinsic size reports -1 for both.
                    frameToolFragment.setAspectRatio(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                // Runs even when frameImageView is null, so the spinner is hidden after any
                // result.
                frameToolFragment.hideProgressBar();
                return false;
            }
            case 10: {
                final OverlayHolder overlayHolder = (OverlayHolder)target;
                overlayHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 9: {
                final CollageItemHolder collageItemHolder = (CollageItemHolder)target;
                collageItemHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 8: {
                // Darken the loaded image before showing it
                final Drawable drawable2 = (Drawable)o;
                // Drops any filter left on the drawable before applying the new one.
                drawable2.clearColorFilter();
                // #666666 has 0x66 = 102 in each channel, and MULTIPLY scales each channel by
                // 102/255: white 255 becomes 102 and gray 128 becomes about 51.
                drawable2.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.MULTIPLY));
                ((ThumbnailHolder)target).thumbnail.setImageDrawable(drawable2);
                return false;
            }
            case 7: {
                final BannerHolder bannerHolder = (BannerHolder)target;
                bannerHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 6: {
                final CardViewHolder2 cardViewHolder2 = (CardViewHolder2)target;
                cardViewHolder2.progressBar.setVisibility(View.GONE);
                return false;
            }
            case 5: {
                final ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity)target;
                final View progressBar = obStockImgPreviewPortraitActivity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                final ZoomageView previewImage = obStockImgPreviewPortraitActivity.previewImage;
                if (previewImage != null) {
                    // Turns zoom and panning back on and lifts the bound restriction that consume
                    // set for the placeholder.
                    previewImage.setZoomable(true);
                    obStockImgPreviewPortraitActivity.previewImage.setRestrictBounds(false);
                    obStockImgPreviewPortraitActivity.previewImage.setTranslatable(true);
                }
                return false;
            }
            case 4: {
                final ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity)target;
                final View progressBar2 = obStockImgPreviewLandscapeActivity.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                final ZoomageView previewImage2 = obStockImgPreviewLandscapeActivity.previewImage;
                if (previewImage2 != null) {
                    // The landscape preview is unlocked the same way.
                    previewImage2.setZoomable(true);
                    obStockImgPreviewLandscapeActivity.previewImage.setRestrictBounds(false);
                    obStockImgPreviewLandscapeActivity.previewImage.setTranslatable(true);
                }
                return false;
            }
            case 3: {
                ((TagViewHolder)target).progressBar.setVisibility(View.GONE);
                return false;
            }
            case 2: {
                // Neither the activity nor its cache flag is touched for this kind here.
                return false;
            }
            case 1: {
                final boolean premium = AdState.getInstance().isPremium;
                final MockupViewHolder mockupViewHolder = (MockupViewHolder)target;
                if (premium) {
                    final View shimmerContainer = mockupViewHolder.shimmerContainer;
                    if (shimmerContainer != null) {
                        shimmerContainer.setVisibility(View.GONE);
                        // Returns false whether or not the view existed.
                        return false;
                    }
                }
                else {
                    final View progressBar3 = mockupViewHolder.progressBar;
                    if (progressBar3 != null) {
                        progressBar3.setVisibility(View.GONE);
                        return false;
                    }
                }
                return false;
            }
            case 0: {
                ((ImageViewHolder)target).progressBar.setVisibility(View.GONE);
                return false;
            }
        }
    }
}
