/*
 * Lottie load listener that, once a composition is ready, switches one of a RatingDialog's two
 * animation views to software rendering: index 0 selects ratingLottiePlayer, any other index
 * selects lottiePlayer.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.RenderMode;

public final class CompositionReadyListener implements LottieOnCompositionLoadedListener {
    public final int index;
    public final RatingDialog owner;

    public CompositionReadyListener(RatingDialog ratingDialog, int i) {
        this.index = i;
        this.owner = ratingDialog;
    }

    /**
     * The chosen player field must be non-null when loading completes.
     */
    public final void applyRenderMode() {
        switch (this.index) {
            case 0:
                this.owner.ratingLottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                return;
            default:
                this.owner.lottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                return;
        }
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        applyRenderMode();
    }
}
