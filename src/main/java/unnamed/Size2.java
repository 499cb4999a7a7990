package unnamed;

/** A width and height in pixels (of a view or of the content shown in it). */
public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
