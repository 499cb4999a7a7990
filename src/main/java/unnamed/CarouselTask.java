/*
 * A Runnable posted by RatingDialog, with mode choosing the job. Mode 0, and any mode other than
 * 1, resets the dialog's confetti view and starts a fresh burst in the dialog's star colors. Mode
 * 1 advances the dialog's ViewPager and reposts itself on delayHandler, so one instance keeps
 * looping until delayHandler is null. The slideshow position lives in RatingDialog's currentPage
 * and pageCount, which this task reads and writes.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class CarouselTask implements Runnable {
    public final int mode;
    public final RatingDialog owner;

    public CarouselTask(RatingDialog ratingDialog, int i) {
        this.mode = i;
        this.owner = ratingDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RatingDialog ratingDialog = this.owner;
                ratingDialog.konfettiView.reset();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Logger.checkNotNullParameter(timeUnit, "timeUnit");
                Metrics metrics = new Metrics();
                // Converting 600000 seconds to milliseconds gives 600000000 ms.
                metrics.durationMillis = TimeUnit.MILLISECONDS.convert(600000L, timeUnit);
                metrics.scale = 1.0f / 150;
                ActivityCallbackHandler drawer = new ActivityCallbackHandler(metrics);
                drawer.setColors(ratingDialog.starColors);
                drawer.setFlagTrue();
                drawer.setGradientStops(LinearInterpolator2.DEFAULT);
                drawer.setDefaultSpread();
                drawer.resetAngle();
                drawer.setDefaultShadow();
                drawer.setDuration(700L);
                drawer.setShaderModes(StickerSize.LARGE);
                // The two points sit at y = -50, one 50 px left of the view and one 50 px past its
                // width; for a 1000 px wide view they are (-50, -50) and (1050, -50).
                drawer.setFilter(new BetweenRange(new PositionOffset(-50.0f, -50.0f), new PositionOffset(((float) ratingDialog.konfettiView.getWidth()) + 50.0f, -50.0f)));
                // The drawer's target holds the built effect config, which is turned into the
                // party object handed to the view.
                EffectConfig party = (EffectConfig) drawer.target;
                ratingDialog.konfettiView.start(party.toParty());
                return;
            case 1:
                RatingDialog ratingDialog2 = this.owner;
                // The loop stops once delayHandler is null, because nothing is reposted.
                if (ratingDialog2.delayHandler != null) {
                    androidx.viewpager.widget.PagerAdapter pagerAdapter = ratingDialog2.viewPager.getAdapter();
                    int pageIndex = ratingDialog2.currentPage;
                    int containerDepth = ratingDialog2.pageCount;
                    Handler handler = ratingDialog2.delayHandler;
                    // When the index reaches pageCount, the pager jumps back to page 0 with no
                    // animation and the loop starts over from there.
                    if (pageIndex >= containerDepth) {
                        ratingDialog2.currentPage = 0;
                        handler.postDelayed(this, 1500L);
                        ratingDialog2.viewPager.setCurrentItem(0, false);
                        return;
                    }
                    if (pagerAdapter != null) {
                        // The next page is taken from the pager's current item, not the stored
                        // index, so a manual swipe moves the loop along with it.
                        ratingDialog2.currentPage = ratingDialog2.viewPager.getCurrentItem() + 1;
                        ViewMathUtils.appendAndLog(new StringBuilder("run: sliderPosition "), ratingDialog2.currentPage, "VX");
                    }
                    ratingDialog2.viewPager.setCurrentItem(ratingDialog2.currentPage, true);
                    // On the last adapter page the task reposts with no delay, instead of waiting
                    // 1500 ms.
                    if (ratingDialog2.currentPage == ratingDialog2.viewPager.getAdapter().getCount() - 1) {
                        handler.post(this);
                        return;
                    } else {
                        handler.postDelayed(this, 1500L);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Builds the same confetti burst as mode 0; every mode other than 0 and 1 lands
                // here.
                RatingDialog ratingDialog3 = this.owner;
                ratingDialog3.konfettiView.reset();
                TimeUnit unit = TimeUnit.SECONDS;
                Logger.checkNotNullParameter(unit, "timeUnit");
                Metrics metrics2 = new Metrics();
                metrics2.durationMillis = TimeUnit.MILLISECONDS.convert(600000L, unit);
                metrics2.scale = 1.0f / 150;
                ActivityCallbackHandler drawer2 = new ActivityCallbackHandler(metrics2);
                drawer2.setColors(ratingDialog3.starColors);
                drawer2.setFlagTrue();
                drawer2.setGradientStops(LinearInterpolator2.DEFAULT);
                drawer2.setDefaultSpread();
                drawer2.resetAngle();
                drawer2.setDefaultShadow();
                drawer2.setDuration(700L);
                drawer2.setShaderModes(StickerSize.LARGE);
                drawer2.setFilter(new BetweenRange(new PositionOffset(-50.0f, -50.0f), new PositionOffset(((float) ratingDialog3.konfettiView.getWidth()) + 50.0f, -50.0f)));
                EffectConfig party2 = (EffectConfig) drawer2.target;
                ratingDialog3.konfettiView.start(party2.toParty());
                return;
        }
    }
}
