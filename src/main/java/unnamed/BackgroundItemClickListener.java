package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Tap on a row of the background filter list: remembers the filter as the current one, redraws
 * the list and tells the panel's controller which filter id was picked.
 */
public final class BackgroundItemClickListener implements ItemClickListener {
    public final BackgroundFilterFragment fragment;

    public BackgroundItemClickListener(BackgroundFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (!(item instanceof FilterResponse.FilterItem)) {
            return;
        }
        FilterResponse.FilterItem filterItem = (FilterResponse.FilterItem) item;
        fragment.selectedItem = filterItem;
        EditorDefaults.defaultColorInt = filterItem.getId();
        fragment.refreshSelection();
        if (fragment.controller != null) {
            fragment.controller.onFilterIdSelected(filterItem.getId());
        }
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
