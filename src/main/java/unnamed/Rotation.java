package unnamed;

/**
 * Turn of an image in quarter turns, for the texture coordinates of a filter pass.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    public int asInt() {
        return ordinal() * 90;
    }
}
