package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar-backed action bar: the toolbar that shows its menus and the window told about them. */
public final class MenuTarget {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public MenuTarget(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** Wraps the toolbar the action bar draws into. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
