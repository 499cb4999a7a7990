package unnamed;

/** Told when an action bar menu closes or opens a sub menu. */
public interface MenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
