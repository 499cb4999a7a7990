package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * "None" of the editor's filter strip: clears the chosen filter and tells the editor, which gets
 * -1 with an empty filter name.
 */
public final class FilterTouchHandler implements ItemClickListener {
    public final FilterFragment fragment;

    public FilterTouchHandler(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        fragment.selectedFilterName = "";
        EditorDefaults.pickedFilterName = "";
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onFilterApplied(-1, "");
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
