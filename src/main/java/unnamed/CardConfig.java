package unnamed;

/**
 * The screen that pages the mockup card list: the scroll listener asks it for the next page.
 */
public interface CardConfig {
    void onLoadMore(int page, Boolean isLoad);
}
