package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/**
 * The platform Menu view of a support menu, handed to a framework ActionMode.Callback
 * (ImageLoader2's action mode role); wrap does the same for one item.
 */
public class MenuWrapper extends MenuWrapperICS {
    public final Context context;

    public MenuWrapper(Context context, MenuBuilder menu) {
        super(context, menu);
        this.context = context;
    }

    public MenuItem wrap(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            return new MenuItemWrapperICS(context, (SupportMenuItem) item);
        }
        return item;
    }
}
