/*
 * Watches the icon search field of the icon picker activity; the mode chosen at construction
 * decides what a text change does, and only onTextChanged acts. Mode 0 clears the activity's
 * searchKeyword once the text is blank. Any other mode restyles the search bar, hides the keyboard
 * when the field empties, records the query, restarts a delayed search runnable, filters the full
 * icon list by name and hands the result to the adapter. All state lives on the activity, whose
 * allIconData must be loaded before typing reaches that path.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;

/**
 * {@link TextWatcher} for the icon search field.
 * Filters the icon list as the user types and schedules a delayed search callback.
 */
public final class IconSearchTextWatcher implements TextWatcher {

    /**
     * 0 selects the blank-text branch of onTextChanged; every other value selects the search
     * branch.
     */
    public final int mode;
    public final ObIconsPickerIconsActivity activity;

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableReset(Editable editable) {
    }

    private final void onTextEdited(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onTextReplaced(CharSequence charSequence, int i, int i2, int i3) {
    }

    public IconSearchTextWatcher(ObIconsPickerIconsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        ObIconsPickerIconsActivity activity = this.activity;
        int mode = this.mode;

        switch (mode) {
            case 0:
                if (text != null) {
                    String query = text.toString();

                    String trim = query.trim();

                    // Only blank text, such as "   " trimming to "", clears the keyword; other
                    // text leaves it unchanged.
                    if (trim != null && trim.isEmpty()) {
                        activity.searchKeyword = "";
                    }
                    return;
                }
                return;
            default:

                    // text is not null-checked on this path, unlike case 0.
                    if (text.length() > 0) {

                        // With text present, the bar gets the selected border, the clear button
                        // shows and the search icon hides, but only when all three views exist.
                        View view = activity.searchBar;
                        if (view != null && activity.clearSearchButton != null && activity.searchIcon != null) {
                            view.setBackground(ColorUtils2.getDrawable(activity, DrawableIds6.ob_icon_picker_search_square_border_selected));
                            activity.clearSearchButton.setVisibility(View.VISIBLE);
                            activity.searchIcon.setVisibility(View.GONE);
                        }
                    } else {
                        int i6 = ObIconsPickerIconsActivity.REQUEST_CODE;
                        activity.getClass();
                        // The keyboard is hidden only when the field has been emptied, the
                        // activity is still alive and the edit text exists.
                        if (ScreenUtils.isActivityAlive(activity) && activity.searchEditText != null) {
                            ((InputMethodManager) activity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
                        }
                        View searchBar = activity.searchBar;
                        if (searchBar != null && activity.clearSearchButton != null && activity.searchIcon != null) {
                            searchBar.setBackground(ColorUtils2.getDrawable(activity, DrawableIds6.ob_icon_picker_search_square_border));
                            activity.clearSearchButton.setVisibility(View.GONE);
                            activity.searchIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    String query = text.toString();
                    activity.currentQuery = query;
                    if (activity.searchHandler == null) {
                        activity.searchHandler = new Handler();
                    }
                    // Removing the pending runnable before posting restarts the 2000 ms wait on
                    // each change: keys typed at 0 ms and 500 ms run the search once, at 2500 ms.
                    activity.searchHandler.removeCallbacks(activity.searchRunnable);
                    // skipDelayedSearch suppresses the post for a single change and is then
                    // cleared, so the next change posts again.
                    if (!activity.skipDelayedSearch) {
                        if (activity.searchHandler == null) {
                            activity.searchHandler = new Handler();
                        }
                        activity.searchHandler.postDelayed(activity.searchRunnable, 2000);
                    }
                    activity.skipDelayedSearch = false;
                    // A new result list is built on every change. An icon matches when its
                    // lowercased name contains the lowercased query, so "Sta" matches "star". Null
                    // icons and names are skipped, and an empty query matches every named icon.
                    IconPickerData iconPickerData = new IconPickerData();
                    for (IconModel icon : activity.allIconData.getIconArrayList()) {
                        if (icon != null && icon.getIconName() != null && icon.getIconName().toLowerCase().contains(query.toLowerCase())) {
                            iconPickerData.getIconArrayList().add(icon);
                        }
                    }
                    if (iconPickerData.getIconArrayList().isEmpty()) {
                        if (activity.noResultText != null) {
                            // The message appends the field's current text in quotes, so for xyz
                            // it ends with " 'xyz'."
                            String suffix = " '" + activity.searchEditText.getText().toString() + "'.";
                            activity.noResultText.setText(activity.getResources().getString(StringIds.obIconsPicker_not_find) + suffix);
                        }
                        View emptyView = activity.emptyView;
                        if (emptyView != null && activity.iconListView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            activity.iconListView.setVisibility(View.GONE);
                        }
                    } else {
                        View emptyView = activity.emptyView;
                        if (emptyView != null && activity.iconListView != null) {
                            emptyView.setVisibility(View.GONE);
                            activity.iconListView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Input made only of spaces, such as "  ", restores the full icon list. Here
                    // the adapter data is replaced and refreshed, and the list view is shown again.
                    if (query.trim().length() == 0 && query.contains(" ")) {
                        iconPickerData.getIconArrayList().addAll(activity.allIconData.getIconArrayList());
                        if (activity.emptyView != null && activity.iconListView != null) {
                            activity.emptyView.setVisibility(View.GONE);
                            activity.iconListView.setVisibility(View.VISIBLE);
                        }
                        FragmentHolder2 iconAdapter = activity.iconAdapter;
                        if (iconAdapter != null) {
                            iconAdapter.iconData = iconPickerData;
                            iconAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any other query, including one with no matches, replaces the adapter
                        // data with the filtered list and refreshes the adapter.
                        FragmentHolder2 iconAdapter = activity.iconAdapter;
                        if (iconAdapter != null) {
                            iconAdapter.iconData = iconPickerData;
                            iconAdapter.notifyDataSetChanged();
                        }
                    }
                    // The keyword is reset to an empty string after every change on this path.
                    activity.searchKeyword = "";

        }
    }
}
