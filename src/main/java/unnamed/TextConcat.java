package unnamed;

/**
 * Starts a StringBuilder with two strings, to append more to.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
