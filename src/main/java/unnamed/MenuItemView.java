package unnamed;

/**
 * Row view that is bound to a menu item together with the menu type it is shown in.
 */
public interface MenuItemView {
    MenuItem2 getItemData();

    void initialize(MenuItem2 itemData, int menuType);
}
