/*
 * Callback for loading more items, given an int and a nullable Boolean.
 */
package unnamed;

public interface FontSearchState {
    void onLoadMore(int i, Boolean bool);
}
