/*
 * Single-method callback taking a page number and a nullable Boolean.
 */
package unnamed;

public interface LoadMoreListener {
    public abstract void onLoadMore(int page, Boolean hasMore);
}
