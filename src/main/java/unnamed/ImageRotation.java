package unnamed;

/** Rotation of the image on the render surface, in quarter turns. */
public enum ImageRotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
