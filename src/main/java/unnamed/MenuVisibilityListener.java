/*
 * Passes an action provider's visibility changes on to the menu that owns the linked item. Nothing
 * happens until item is set. isVisible is not forwarded; the menu is only told which item changed.
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuVisibilityListener implements ActionProvider.VisibilityListener {
    public final MenuPresenter menu;
    public final ActionProvider actionProvider;
    public DispatchListener item;

    public MenuVisibilityListener(MenuPresenter menu, ActionProvider actionProvider) {
        this.menu = menu;
        this.actionProvider = actionProvider;
    }

    @Override
    public void onActionProviderVisibilityChanged(boolean isVisible) {
        if (item != null) {
            androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl) this.item.target;
            item.menu.onItemVisibleChanged(item);
        }
    }
}
