package unnamed;

/** One entry of the collage ratio list: its icon, its label and the output size in pixels. */
public final class RatioItem {
    public final int imageResId;
    public final String title;
    // 0 x 0 is the custom-size entry
    public final Integer width;
    public final Integer height;

    public RatioItem(int imageResId, String title, int width, int height) {
        this.imageResId = imageResId;
        this.title = title;
        this.width = width;
        this.height = height;
    }
}
