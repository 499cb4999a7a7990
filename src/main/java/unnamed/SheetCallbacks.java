package unnamed;

/**
 * Callbacks to load more items and to refresh.
 */
public interface SheetCallbacks {
    void onLoadMore();

    void onRefresh();
}
