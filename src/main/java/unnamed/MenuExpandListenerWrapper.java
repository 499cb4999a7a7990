/*
 * Adapts a platform action-expand listener to a menu wrapper. Each expand or collapse event passes
 * the item through menu.wrap before reaching the wrapped listener, and its boolean result is
 * returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuWrapper menu;
    public final MenuItem.OnActionExpandListener listener;

    public MenuExpandListenerWrapper(MenuWrapper menuWrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.menu = menuWrapper;
        this.listener = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return this.listener.onMenuItemActionCollapse(this.menu.wrap(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menu.wrap(menuItem));
    }
}
