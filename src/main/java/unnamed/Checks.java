/*
 * Each check throws as soon as its condition fails, with a message built from the name or text
 * passed in. Null values raise NullPointerException and require raises IllegalArgumentException.
 */
package unnamed;

/**
 * Argument and state checks that fail fast with the name of what was wrong.
 */
public final class Checks {
    /**
     * Equality that works with nulls: two nulls are equal, and otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * For example, require(count > 0, "count") with count 0 throws
     * IllegalArgumentException("count").
     */
    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
