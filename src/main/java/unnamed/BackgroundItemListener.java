/*
 * Handles the uncheck that the filter list sends when the row that is already selected is tapped
 * again; its other callbacks do nothing. Clearing updates the fragment's selectedItem, then the
 * shared EditorDefaults.defaultColorInt, then redraws, then tells the controller.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Check-state callback of the background filter list: unchecking the selected row clears the
 * filter (id -1) and tells the controller.
 */
public final class BackgroundItemListener implements ItemClickListener {
    public final BackgroundFilterFragment fragment;

    public BackgroundItemListener(BackgroundFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        // Null also counts as unchecked, because only an explicit TRUE leaves the selection alone.
        if (!Boolean.TRUE.equals(checked)) {
            fragment.selectedItem = null;
            EditorDefaults.defaultColorInt = -1;
            fragment.refreshSelection();
            if (fragment.controller != null) {
                // The controller gets -1, the same value just stored in
                // EditorDefaults.defaultColorInt.
                fragment.controller.onFilterIdSelected(-1);
            }
        }
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
