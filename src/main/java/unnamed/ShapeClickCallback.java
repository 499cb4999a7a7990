package unnamed;

/**
 * Ties the horizontal shape list to the shape list fragment that owns it; the click listener
 * reads the fragment from target to scroll the list and pass the chosen shape on.
 */
public final class ShapeClickCallback {
    public final Object target;

    public ShapeClickCallback(Object target) {
        this.target = target;
    }
}
