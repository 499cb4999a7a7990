package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as handed from a view to its children: the system window insets on each side.
 */
public final class WindowInsetsData {
    public final WindowInsetsCompat impl;

    public WindowInsetsData(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window insets. */
    public WindowInsetsData replaceInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsData(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
