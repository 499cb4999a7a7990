package unnamed;

/**
 * Image tool helpers: argument checks for the compressor chain. (The adjustment values live in
 * ActivityUtils, where the adjustment screen and its sliders both read them.)
 */
public final class CS_ImageEditingUtils {
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    private CS_ImageEditingUtils() {
    }
}
