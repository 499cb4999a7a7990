package unnamed;

/**
 * Asked for the next page of a paged download list.
 */
public interface DownloadListener {
    void onLoadMore(int page, Boolean loadNext);
}
