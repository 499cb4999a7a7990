package unnamed;

/**
 * Told when a menu closes and when one of its sub menus opens.
 */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    /**
     * Returns true when the callback handled the sub menu itself.
     */
    boolean onOpenSubMenu(MenuBuilder subMenu);
}
