package unnamed;

/**
 * Told which page of a pager is selected and whether a view tied to the scroll should show.
 */
public interface ScrollStateCallback {
    void onPageSelected(int position);

    void setViewVisible(boolean visible);
}
