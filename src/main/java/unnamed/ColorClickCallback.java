package unnamed;

/**
 * Ties the collage colour grid to the colour sheet that owns it; a tap on a colour reads the sheet
 * from target to clear its transparent choice and apply the colour.
 */
public final class ColorClickCallback {
    public final Object target;

    public ColorClickCallback(Object target) {
        this.target = target;
    }
}
