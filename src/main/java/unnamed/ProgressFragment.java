package unnamed;

/**
 * The "Apps" tab of the in-house ads screen: the same list of the maker's other apps as the
 * featured tab (carousel on top, then the apps), loaded from the ads server with its own retry.
 */
public class ProgressFragment extends FeaturedAdsFragment {

    /**
     * Loads the apps again, from the server when forced.
     */
    public final void loadData(boolean forceRefresh) {
        fetchAds(forceRefresh);
    }

    /**
     * Leaves the loading state: the list or the error view shows, depending on what arrived.
     */
    public static void updateLoadingState(ProgressFragment fragment) {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        updateEmptyState(fragment);
    }

    /**
     * Shows the list once apps are there.
     */
    public static void updateItemVisibility(ProgressFragment fragment) {
        updateEmptyState(fragment);
    }
}
