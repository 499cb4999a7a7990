/*
 * A popup menu list that reports hover changes and handles the two horizontal arrow keys for
 * cascading submenus. onHoverEvent maps the pointer to an item of the ExpandedMenuAdapter,
 * unwrapping a header wrapper when present. It tells hoverListener whenever the hovered item
 * changes, and hoveredItem keeps the last reported item between events. onKeyDown uses the two key
 * codes fixed in the constructor: previousKeyCode clicks the selected row to open its submenu, and
 * nextKeyCode closes the whole menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class CascadingMenuListView extends PopupListView {
    public final int nextKeyCode;
    public final int previousKeyCode;
    /**
     * Optional; while null, onHoverEvent skips all item tracking and only forwards the event to
     * the superclass.
     */
    public MenuHoverListener hoverListener;
    /**
     * Last item passed to onItemHoverEnter, or null. It is compared by reference, so callbacks
     * fire only when the item really changes.
     */
    public androidx.appcompat.view.menu.MenuItemImpl hoveredItem;

    public CascadingMenuListView(Context context, boolean z) {
        super(context);
        // 21 = KEYCODE_DPAD_LEFT, 22 = KEYCODE_DPAD_RIGHT; swapped for right-to-left layouts
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.previousKeyCode = 21;
            this.nextKeyCode = 22;
        } else {
            this.previousKeyCode = 22;
            this.nextKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        androidx.appcompat.view.menu.MenuItemImpl item;
        int pointToPosition;
        MenuHoverListener listener = this.hoverListener;
        if (listener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount = 0;
            ExpandedMenuAdapter expandedMenuAdapter = null;
            // The adapter must be an ExpandedMenuAdapter, either directly or wrapped in a
            // HeaderViewListAdapter; any other adapter type makes the cast throw.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                expandedMenuAdapter = (ExpandedMenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                ExpandedMenuAdapter plainAdapter = (ExpandedMenuAdapter) adapter;
                expandedMenuAdapter = plainAdapter;
            }
            // Stays -1 unless the pointer hits a row; for example, with one header row, list
            // position 3 becomes wrapped-adapter position 2.
            int position = -1;
            // ACTION_HOVER_EXIT clears the hovered item; header rows are
            // subtracted so the position indexes the wrapped adapter, and out-of-range positions
            // also give null.
            if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT && (pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1 && (position = pointToPosition - headersCount) >= 0 && position < expandedMenuAdapter.getCount()) {
                item = expandedMenuAdapter.getItem(position);
            } else {
                item = null;
            }
            androidx.appcompat.view.menu.MenuItemImpl previousItem = this.hoveredItem;
            // The exit callback for the old item runs before the enter callback for the new one;
            // when both are null, or are the same item, neither runs.
            if (previousItem != item) {
                MenuBuilder menuBuilder = expandedMenuAdapter.menu;
                if (previousItem != null) {
                    listener.onItemHoverExit(menuBuilder, previousItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    listener.onItemHoverEnter(menuBuilder, item);
                }
            }
        }
        // The hover event always reaches the superclass, whether or not a listener is set, so
        // default hover handling still happens.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The key is consumed whenever a row is selected, even if the item is disabled or has no
        // submenu, so the superclass never sees it in that case.
        if (listMenuItemView != null && i == this.previousKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                // Opening the submenu goes through the normal item-click path, using the selected
                // row's position and id.
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && i == this.nextKeyCode) {
            // Selection is cleared first, then close(false) is called on the adapter's menu, again
            // unwrapping a header adapter if one is present.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            (adapter instanceof HeaderViewListAdapter ? (ExpandedMenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (ExpandedMenuAdapter) adapter).menu.close(false);
            return true;
        }
        // Any other key, or either direction key with no selected row, gets the default list
        // handling.
        return super.onKeyDown(i, keyEvent);
    }

    public void setHoverListener(MenuHoverListener listener) {
        this.hoverListener = listener;
    }
}
