/*
 * Contract for a view bound to a menu item and a menu type.
 */
package unnamed;

public interface MenuItemView {
    androidx.appcompat.view.menu.MenuItemImpl getItemData();

    void initialize(androidx.appcompat.view.menu.MenuItemImpl itemData, int menuType);
}
