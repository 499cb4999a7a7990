package unnamed;

/**
 * Argument checks that fail fast with the argument's name.
 */
public final class ArgumentChecks {

    public static Object notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
