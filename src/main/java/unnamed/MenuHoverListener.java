package unnamed;

/**
 * Told when the pointer enters or leaves an item of a drop-down menu (to open or close its
 * submenu); the appcompat menu hover contract.
 */
public interface MenuHoverListener extends androidx.appcompat.widget.MenuItemHoverListener {
}
