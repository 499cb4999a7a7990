package unnamed;

/**
 * Paging callbacks of a search result list: load the given page, and show or hide the
 * scroll-to-top button.
 */
public interface SearchPageListener {
    void onPageAppend(int page);

    void setScrollTopVisible(boolean visible);
}
