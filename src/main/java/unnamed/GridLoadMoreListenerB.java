package unnamed;

/** Told by a paging grid when the user nears its end: load page, if hasMore says there is one. */
public interface GridLoadMoreListenerB {
    void onLoadMore(int page, Boolean hasMore);
}
