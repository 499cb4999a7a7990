package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/** The home (navigation) menu item of a ToolbarHost, titled with its title. */
public class MenuItemData extends ActionMenuItem {
    public MenuItemData(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
