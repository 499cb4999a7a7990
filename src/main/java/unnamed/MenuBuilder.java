package unnamed;

import android.content.Context;

/**
 * The app's menu model for its popup and action-mode menus: AppCompat's menu implementation,
 * under the name the menu helpers here use.
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
