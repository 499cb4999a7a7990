package unnamed;

/**
 * Calls a hosted list or panel makes on the screen that hosts it: scroll and paging requests, the
 * scroll-to-top button, a retry or failure of the image preparation, a message to send and the
 * pattern picker.
 */
public interface HostCallback {
    void onScrollRequested(int position);

    void setScrollToTopVisible(boolean visible);

    void onRetry();

    void onLoadFailed(ConfigHolder configHolder);

    void onMessage(String message);

    void openPatternPicker();

    void onTabSelected(int position);
}
