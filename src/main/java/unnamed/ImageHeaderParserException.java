package unnamed;

/**
 * An InvalidStateException whose fixed message says no image header parser was found.
 */
public final class ImageHeaderParserException extends InvalidStateException {
    public ImageHeaderParserException() {
        super("Failed to find image header parser.");
    }
}
