/*
 * Static helper that sets whether the window's decor view fits the system windows.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCompat {

    public static void setDecorFits(final Window window, boolean decorFitsSystemWindows) {

        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
