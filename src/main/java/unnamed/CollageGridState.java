package unnamed;

/** Collage picker state kept between picks: the grid chosen for the last set of images. */
public final class CollageGridState {
    // restored when the next pick has the same number of images
    public static int selectedGridPosition = 0;

    private CollageGridState() {
    }
}
