package unnamed;

import java.util.Objects;

/**
 * Small helpers of the image loader: hex digits, hash mixing, null-safe equality and size checks.
 */
public final class Tracing {
    // Integer.MIN_VALUE asks for the original size of an image.
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    public static final char[] charTable = "0123456789abcdef".toCharArray();

    private Tracing() {
    }

    /**
     * Mixes an object's hash into an accumulated hash.
     */
    public static int combineHash(Object value, int accumulator) {
        return accumulator * 31 + (value == null ? 0 : value.hashCode());
    }

    public static int combineHash(Object value, Object other) {
        return combineHash(value, other == null ? 0 : other.hashCode());
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    private static boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == SIZE_ORIGINAL;
    }

    /**
     * True when both sides are positive or ask for the original size.
     */
    public static boolean isValidSize(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean isValidDimensions(int width, int height) {
        return isValidSize(width, height);
    }
}
