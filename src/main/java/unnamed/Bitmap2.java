package unnamed;

/**
 * A box in user units: its top-left corner and its size. Used for the viewBox, the viewport and
 * element bounds.
 */
public final class Bitmap2 {
    public float x;
    public float y;
    public float width;
    public float height;

    public Bitmap2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Bitmap2(Bitmap2 box) {
        this(box.x, box.y, box.width, box.height);
    }
}
