package unnamed;

/** Shared GL geometry of the filter renderers. */
public final class GlRenderer {
    /** The full-screen quad as a triangle strip: (x, y) of its four corners. */
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    private GlRenderer() {
    }
}
