package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as the screen's action bar, with the window callback that fills its menu;
 * SwitchRunnable kind 21 rebuilds the menu through it.
 */
public final class ToolbarMenuHolder {
    public final Toolbar toolbar;
    public final Window.Callback callback;

    public ToolbarMenuHolder(Toolbar toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
