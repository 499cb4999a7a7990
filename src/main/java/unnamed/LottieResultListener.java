/*
 * Receives a loaded Lottie composition for a RatingDialog and plays it in one of the dialog's two
 * animation views. Kind 0 targets ratingLottiePlayer and any other kind targets lottiePlayer.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieResultListener implements LottieListener<LottieComposition> {
    public final int kind;
    public final RatingDialog host;

    public LottieResultListener(RatingDialog ratingDialog, int i) {
        this.kind = i;
        this.host = ratingDialog;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        int i = this.kind;
        LottieComposition itemState = obj;
        switch (i) {
            case 0:
                LottieAnimationView lottieAnimationView = this.host.ratingLottiePlayer;
                // Nothing happens when the view is not set yet or the load produced no
                // composition. Playback starts right after the composition is set and goes through
                // the dialog's field rather than the local copy.
                if (lottieAnimationView != null && itemState != null) {
                    lottieAnimationView.setComposition(itemState);
                    this.host.ratingLottiePlayer.playAnimation();
                    return;
                }
                return;
            default:
                LottieAnimationView lottiePlayer = this.host.lottiePlayer;
                if (lottiePlayer != null && itemState != null) {
                    lottiePlayer.setComposition(itemState);
                    this.host.lottiePlayer.playAnimation();
                    return;
                }
                return;
        }
    }
}
