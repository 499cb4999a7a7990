package unnamed;

public final class CompositionReadyListener {
    public final int index;
    public final RatingDialog owner;

    public CompositionReadyListener(RatingDialog ratingDialog, int i) {
        this.index = i;
        this.owner = ratingDialog;
    }

    /**
     * Index 0 targets ratingLottiePlayer and any other index targets lottiePlayer; both are forced
     * to software rendering.
     */
    public final void applyRenderMode() {
        switch (this.index) {
            case 0:
                this.owner.ratingLottiePlayer.setRenderMode(RenderingMode.SOFTWARE);
                return;
            default:
                this.owner.lottiePlayer.setRenderMode(RenderingMode.SOFTWARE);
                return;
        }
    }
}
