package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar whose navigation button ClickDispatcher(ToolbarHost) serves: the click is sent to the
 * window callback as the home menu item titled menu, while menuEnabled is set.
 */
public class ToolbarHost {
    public Toolbar toolbar;
    public CharSequence menu;
    public Window.Callback callback;
    public boolean menuEnabled;
}
