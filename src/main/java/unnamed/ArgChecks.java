package unnamed;

/**
 * Argument checks of the multipart builder.
 */
public final class ArgChecks {
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return value;
    }
}
