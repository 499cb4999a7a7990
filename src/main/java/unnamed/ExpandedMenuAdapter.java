/*
 * Feeds menu items from a MenuBuilder to a list view, either the non-action items only or all
 * visible items, and hides the single item that is currently expanded. updateExpandedIndex records
 * where that item sits, getCount drops one row for it, and getItem shifts later positions past it,
 * so the list shows no gap. notifyDataSetChanged recomputes the index before the list redraws.
 * getView binds each row and shows a group divider when the row's group differs from the one above
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class ExpandedMenuAdapter extends BaseAdapter {
    public final LayoutInflater inflater;

    /** The menu from which to retrieve items. */
    public final MenuBuilder menu;

    /** Whether to only display non-action items. */
    public final boolean nonActionItemsOnly;

    /** The layout resource used to inflate menu items. */
    public final int itemLayoutRes;

    /** The index of the currently expanded menu item. */
    public int expandedIndex = -1;

    /** Whether to force showing the icons. */
    public boolean forceShowIcon;


    /**
     * The expanded index is computed here, so getCount and getItem are correct before the first
     * notifyDataSetChanged.
     */
    public ExpandedMenuAdapter(MenuBuilder menu, LayoutInflater inflater,
                               boolean nonActionItemsOnly, int itemLayoutRes) {
        this.nonActionItemsOnly = nonActionItemsOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;

        updateExpandedIndex();
    }

    /**
     * The index is always searched for in the non-action list. It stays -1 when nothing is
     * expanded or the expanded item is not in that list.
     */
    public final void updateExpandedIndex() {
        final androidx.appcompat.view.menu.MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            final ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items = menu.getNonActionItems();
            final int count = items.size();
            for (int i = 0; i < count; i++) {
                final androidx.appcompat.view.menu.MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    expandedIndex = i;
                    return;
                }
            }
        }

        expandedIndex = -1;
    }

    @Override
    public final androidx.appcompat.view.menu.MenuItemImpl getItem(int position) {
        final ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items = nonActionItemsOnly
                ? menu.getNonActionItems()
                : menu.getVisibleItems();

        // With expandedIndex 2, position 1 maps to item 1 and position 2 maps to item 3, which
        // skips the hidden item.
        if (expandedIndex >= 0 && position >= expandedIndex) {
            position++;
        }

        return items.get(position);
    }

    @Override
    public final int getCount() {
        final ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items = nonActionItemsOnly
                ? menu.getNonActionItems()
                : menu.getVisibleItems();

        if (expandedIndex < 0) {
            return items.size();
        }

        // One row fewer, for the hidden expanded item.
        return items.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the adapter position, not the menu item's own id.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }
        // Bind the current menu item view to the underlying model.
        final androidx.appcompat.view.menu.MenuItemImpl item = getItem(position);
        int uiGroup = item.getGroupId();

        // If there is a previous item, then check whether we should show a divider.
        int previousGroupId = (position - 1 >= 0) ? getItem(position - 1).getGroupId() : uiGroup;
        final ListMenuItemView itemView = (ListMenuItemView) convertView;
        // The first row uses its own group as the previous group, so it never gets a divider.
        itemView.setGroupDividerEnabled(
                menu.isGroupDividerEnabled() && uiGroup != previousGroupId);
        final MenuItemView itemsaw = (MenuItemView) itemView;
        // Only turns icons on; a recycled view that already has forced icons keeps them.
        if (forceShowIcon) {
            itemView.setForceShowIcon(true);
        }

        itemsaw.initialize(getItem(position), 0);

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index must be refreshed before the base notification, because the list re-queries
        // getCount and getItem right away.
        updateExpandedIndex();

        super.notifyDataSetChanged();
    }
}
