package unnamed;

/**
 * Effect tab of the background panel: the filter strip of FilterFragment applied to the page
 * background, reporting to the panel's callback.
 */
public class EffectFragment extends FilterFragment {
    public PlayerListener callback;
    public CheckableAdapter adapter;

    @Override
    public void onStart() {
        // The strip is built in onViewCreated; the panel reads it here as adapter.
        selectionListener = callback;
        adapter = filterAdapter;
        super.onStart();
    }

    public void refreshSelection() {
        refreshFilters();
    }
}
