package unnamed;

/**
 * An image the user picked: its path (or content uri) and size.
 */
public class PickedImage {
    public String path;
    public int width;
    public int height;
}
