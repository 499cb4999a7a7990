/*
 * Wraps a banner's AdListener so that each ad callback first logs and does its own view work, then
 * forwards to the delegate when one is given, and finally calls the base AdListener. On load, it
 * hides the loading layout. It then either plays one randomly chosen YoYo animation on the ad view
 * or, when AdManager reports an ad-free purchase, hides the whole container. On failure, it only
 * hides the loading layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public final class AdAnimationListener extends AdListener {
    public final BannerAdHandler owner;
    /**
     * Optional; every override null-checks it before forwarding, so a null delegate means only the
     * base callbacks run.
     */
    public final AdListener delegate;
    public final LinearLayout loadingLayout;
    /**
     * Read only in onAdLoaded, and only when the user has not bought ad-free.
     */
    public final boolean randomAnimation;
    public final AdView adView;
    public final FrameLayout container;

    public AdAnimationListener(BannerAdHandler owner, AdListener delegate,
                        LinearLayout loadingLayout,
                        boolean randomAnimation,
                        AdView adView,
                        FrameLayout container) {
        this.owner = owner;
        this.delegate = delegate;
        this.loadingLayout = loadingLayout;
        this.randomAnimation = randomAnimation;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdClosed() {
        Logger.debug("ZM", "onAdClosed()");
        if (delegate != null) delegate.onAdClosed();
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.getInstance();

        Logger.debug("ZM", "onAdFailedToLoad: ");

        if (loadingLayout != null) {
            // INVISIBLE rather than GONE, so the loading layout keeps its space in the layout.
            loadingLayout.setVisibility(View.INVISIBLE);
        }

        if (delegate != null) delegate.onAdFailedToLoad(error);
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {

        Logger.debug("ZM", "onAdLoaded()");

        loadingLayout.setVisibility(View.INVISIBLE);

        // Ad-free users get the container removed from layout (GONE) instead of an animation, and
        // the delegate is still told the ad loaded.
        if (!AdManager.getInstance().isPurchaseAdFree()) {

            if (randomAnimation) {
                Logger.debug("ZM", " loadRandomAnimation : ");
                // Animation errors are caught and printed, so a failing animation cannot stop the
                // delegate and base callbacks below from running.
                try {
                    Logger.debug("ZM", " randInt : ");
                    // nextInt(8) gives 0 to 7, so the switch sees 1 to 8 and every value has a
                    // case. For example, nextInt returning 4 selects case 5, a 700 ms Shake
                    // repeated twice.
                    switch (new Random().nextInt(8) + 1) {
                        case 1:
                            YoYo.with(Techniques.Flash).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 2:
                            YoYo.with(Techniques.FadeIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 3:
                            YoYo.with(Techniques.Landing).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 4:
                            YoYo.with(Techniques.FlipInX).duration(700L).repeat(1).playOn(adView);
                            break;
                        case 5:
                            YoYo.with(Techniques.Shake).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 6:
                            YoYo.with(Techniques.BounceIn).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 7:
                            YoYo.with(Techniques.RubberBand).duration(700L).repeat(2).playOn(adView);
                            break;
                        case 8:
                            YoYo.with(Techniques.StandUp).duration(700L).repeat(2).playOn(adView);
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } else {

            container.setVisibility(View.GONE);
        }

        if (delegate != null) delegate.onAdLoaded();
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {

        Logger.debug("ZM", "onAdOpened()");

        if (delegate != null) delegate.onAdOpened();
        super.onAdOpened();
    }
}
