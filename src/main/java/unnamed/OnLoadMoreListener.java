/*
 * Callback asking for the given page, with a flag marking load-more requests.
 */
package unnamed;

public interface OnLoadMoreListener
{
    void onLoadMore(final int page, final Boolean isLoadMore);
}
