/*
 * Click handler for the font download screen, where one class serves two buttons chosen by mode.
 * Mode 0 is a retry: it shows the fragment's error progress bar and reloads the font list. Any
 * other mode opens a sort popup anchored next to the fragment's filter layout. It stores the
 * popup's three sort TextViews back on the fragment and hands each one a SortOptionClickListener
 * with its own index. The fragment's activity must be set and valid, or the popup branch does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FilterClickListener2 implements View.OnClickListener {

    /**
     * 0 means retry; every other value means open the sort popup.
     */
    public final int mode;
    public final FontDownloadFragment2 owner;

    public FilterClickListener2(FontDownloadFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FontDownloadFragment2 retryFragment = owner;
                retryFragment.errorProgressBar.setVisibility(View.VISIBLE);
                retryFragment.reloadFontList();
                return;
            default:
                FontDownloadFragment2 fragment = owner;
                // Guards the inflation and popup display, both of which need a live activity.
                if (fragment.activity != null && ActivityUtils2.isValidActivity(fragment.activity)) {
                    // The keyboard is hidden before the popup opens.
                    FontDownloadFragment2.hideKeyboard(fragment);
                    LayoutInflater layoutInflater = (LayoutInflater) fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null root because the PopupWindow, not a parent view group,
                    // supplies the layout parameters.
                    View popupView = layoutInflater.inflate(LayoutIds2.ob_font_popup_filter_window, null);
                    ((CardView) popupView.findViewById(ViewIds5.lay_popup_card_view)).setCardElevation(5.0f);
                    // The fragment's sort text fields are replaced by this popup's views every
                    // time it opens.
                    fragment.defaultSortText = popupView.findViewById(ViewIds5.txt_op_default);
                    fragment.sortAzText = popupView.findViewById(ViewIds5.txt_op_sort_AZ);
                    fragment.sortZaText = popupView.findViewById(ViewIds5.txt_op_sort_ZA);
                    // Runs after the three fields are set, with the fragment's current selection
                    // id.
                    fragment.updateFilterColors(fragment.selectedFilterId);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; the
                    // last argument makes the popup focusable.
                    PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                    // A failure to set elevation is only printed; the popup still shows.
                    try {
                        popupWindow.setElevation(20.0f);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    int[] location = new int[2];
                    // Window coordinates of the filter layout's top-left corner.
                    fragment.filterListLayout.getLocationInWindow(location);
                    int x = location[0];
                    int yPos = location[1];
                    // popup is shown 160px left of the filter button
                    int xPos = x - 160;
                    Log.e(FontDownloadFragment2.TAG, "onClick:x_pos " + xPos);
                    Log.e(FontDownloadFragment2.TAG, "onClick:y_pos " + yPos);
                    // Gravity 0 is Gravity.NO_GRAVITY, so xPos and yPos are absolute window
                    // offsets: a filter layout at (900, 300) puts the popup at (740, 300).
                    popupWindow.showAtLocation(fragment.filterListLayout, 0, xPos, yPos);
                    TextView defaultView = fragment.defaultSortText;
                    if (defaultView != null) {
                        // Indices 0, 1 and 2 go to the default, A–Z and Z–A options, and each
                        // listener gets the popup window.
                        defaultView.setOnClickListener(new SortOptionClickListener(this, popupWindow, 0));
                    }
                    TextView sortAzView = fragment.sortAzText;
                    if (sortAzView != null) {
                        sortAzView.setOnClickListener(new SortOptionClickListener(this, popupWindow, 1));
                    }
                    TextView sortZaView = fragment.sortZaText;
                    if (sortZaView != null) {
                        sortZaView.setOnClickListener(new SortOptionClickListener(this, popupWindow, 2));
                    }
                    return;
                }
                // With no attached or valid activity the click is ignored.
                return;
        }
    }
}
