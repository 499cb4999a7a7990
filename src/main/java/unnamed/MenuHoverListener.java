package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a drop-down menu (to open or close its
 * submenu).
 */
public interface MenuHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItem item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
