/*
 * Immutable holder for one string, set once in the constructor.
 */
package unnamed;

public final class StringHolder extends AppUtils {
    public final String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
