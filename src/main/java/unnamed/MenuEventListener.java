/*
 * Receives menu events: an item click and an item change, each with its MenuBuilder.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuEventListener
{
    void onItemClicked(MenuBuilder menu, MenuItem item);

    void onMenuItemChanged(MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);
}
