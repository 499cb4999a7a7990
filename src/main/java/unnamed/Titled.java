/*
 * Declares one accessor that returns an item's title text.
 */
package unnamed;

public interface Titled {
    public String getTitle();
}
