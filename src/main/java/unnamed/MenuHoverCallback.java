package unnamed;

import android.view.MenuItem;

/**
 * Hover over the items of a cascading menu: entering an item may open its submenu, leaving the
 * menu cancels what entering scheduled.
 */
public interface MenuHoverCallback {
    void onItemHoverEnter(MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
