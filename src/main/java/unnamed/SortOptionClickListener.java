/*
 * Handles one entry of a sort popup for the font list in FontDownloadFragment2. Option 0 restores
 * the default filter, 1 sorts ascending, and any other value sorts descending. Each branch
 * highlights its menu text, closes the popup if present, and then saves the chosen filter index in
 * SessionManager.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class SortOptionClickListener implements View.OnClickListener {

    public final PopupWindow popupWindow;
    public final int option;
    public final FilterClickListener2 owner;

    public SortOptionClickListener(FilterClickListener2 filterClickListener2, PopupWindow popupWindow, int option) {
        this.option = option;
        this.owner = filterClickListener2;
        this.popupWindow = popupWindow;

    }


    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                FilterClickListener2 filterClickListener2 = this.owner;
                // getClass on a null fragment throws NullPointerException, so a missing fragment
                // stops the click before any sorting.
                filterClickListener2.owner.getClass();
                FontDownloadFragment2 fontDownloadFragment2 = filterClickListener2.owner;
                fontDownloadFragment2.applyDefaultFilter();
                fontDownloadFragment2.updateFilterColors(ViewIds5.txt_op_default);
                fontDownloadFragment2.getClass();
                PopupWindow popupWindow = this.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The saved index matches the option chosen, except that every option other than 0
                // and 1 is saved as 2.
                SessionManager.getInstanceE().setSearchFilter(0);
                return;
            case 1:
                FilterClickListener2 filterClickListener22 = this.owner;
                filterClickListener22.owner.getClass();
                FontDownloadFragment2 fontDownloadFragment22 = filterClickListener22.owner;
                fontDownloadFragment22.sortAscending();
                fontDownloadFragment22.updateFilterColors(ViewIds5.txt_op_sort_AZ);
                fontDownloadFragment22.getClass();
                PopupWindow popupWindow22 = this.popupWindow;
                if (popupWindow22 != null) {
                    popupWindow22.dismiss();
                }
                SessionManager.getInstanceE().setSearchFilter(1);
                return;
            // Any option other than 0 or 1 lands here and sorts descending.
            default:
                FilterClickListener2 filterClickListener23 = this.owner;
                filterClickListener23.owner.getClass();
                FontDownloadFragment2 fontDownloadFragment23 = filterClickListener23.owner;
                fontDownloadFragment23.sortDescending();
                fontDownloadFragment23.updateFilterColors(ViewIds5.txt_op_sort_ZA);
                fontDownloadFragment23.getClass();
                PopupWindow popupWindow23 = this.popupWindow;
                if (popupWindow23 != null) {
                    popupWindow23.dismiss();
                }
                SessionManager.getInstanceE().setSearchFilter(2);
                return;
        }
    }
}
