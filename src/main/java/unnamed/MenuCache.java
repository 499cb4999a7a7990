package unnamed;

import android.view.Menu;

import java.util.HashMap;

/**
 * The platform menus already built for support menus, so an action mode's create and prepare
 * calls hand its callback the same Menu object.
 */
public final class MenuCache extends HashMap<MenuBuilder, Menu> {
}
