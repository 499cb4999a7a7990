/*
 * On a click, forwards this tab to the owner's tabSelectListener, but only when the tab is
 * non-null, a listener is set, and the owner's selectedTabId equals this listener's tabId; any
 * other click does nothing.
 */
package unnamed;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public final FilterResponse.FilterItem tab;

    public final BackgroundFilterAdapter owner;

    public final Integer tabId;

    public TabClickListener(BackgroundFilterAdapter owner, FilterResponse.FilterItem tab, Integer tabId) {
        this.owner = owner;
        this.tab = tab;
        this.tabId = tabId;
    }


    @Override
    public final void onClick(View v) {
        if (this.tab != null) {
            // equals compares the Integer values, so equal ids match even when they are separate
            // boxed objects.
            if (this.owner.selectedTabId != null && this.owner.selectedTabId.equals(this.tabId)) {
                TabSelectListener listener = this.owner.tabSelectListener;
                if (listener != null) {
                    listener.onTabSelect(this.tab);
                }
            }
        }
    }
}
