package unnamed;

/** Size modes of DrawableResizeCallback. */
public final class AppConstants {
    /** Size the image from the ratio's own width and height instead of the drawable's. */
    public static final int DRAWABLE_RESIZE_INNER_VIEW = 1;
}
