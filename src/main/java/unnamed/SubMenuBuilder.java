package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * A sub menu: a menu opened from one item of a parent menu. Closing and the root lookup go
 * through the parent.
 */
public class SubMenuBuilder extends MenuBuilder {
    public final androidx.appcompat.view.menu.MenuBuilder parentMenu;
    public final MenuItem item;

    public SubMenuBuilder(Context context, androidx.appcompat.view.menu.MenuBuilder parentMenu, MenuItem item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    /**
     * The item of the parent menu that opens this sub menu.
     */
    public MenuItem getItem() {
        return item;
    }

    @Override
    public androidx.appcompat.view.menu.MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
