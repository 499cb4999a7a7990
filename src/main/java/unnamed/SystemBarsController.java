/*
 * Controls system bar visibility and light appearance through a WindowInsetsController. When a
 * window has been set, the light setters also change the decor view's legacy system UI visibility
 * bits before updating the controller. Hiding and showing the bars also go through the owner's
 * target, which must be a ViewCallbackAdapter.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends Logger {
    public final WindowInsetsController insetsController;
    public final DelegatingCallback owner;
    /**
     * Null until assigned from outside. While it is null, only the insets controller is updated.
     */
    public Window window;

    public SystemBarsController(WindowInsetsController windowInsetsController, DelegatingCallback delegatingCallback) {
        this.insetsController = windowInsetsController;
        this.owner = delegatingCallback;
    }

    @Override
    public final void hideBars() {
        // The keyboard is hidden through the owner's target before the controller is asked to hide
        // bars.
        DelegatingCallback delegatingCallback = this.owner;
        ((ViewCallbackAdapter) delegatingCallback.target).hideKeyboard();
        this.insetsController.hide(0);
    }

    @Override
    public final boolean isLightStatusBar() {
        // refresh the appearance before reading it
        InsetsAppearanceHelper.refreshAppearance(this.insetsController);
        // Tests bit 8 of the appearance mask after the refresh.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBar(boolean light) {
        if (light) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // OR with 16 sets that bit, and the else path's AND with -17 (which equals ~16)
                // clears only that bit, leaving other visibility flags alone.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsAppearanceHelper.setLightNavigationBars(this.insetsController);
            return;
        }
        Window window = this.window;
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-17));
        }
        InsetsAppearanceHelper.clearLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBar(boolean light) {
        if (light) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is set here and cleared below with -8193, its complement.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsAppearanceHelper.setLightStatusBars(this.insetsController);
            return;
        }
        Window window = this.window;
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-8193));
        }
        InsetsAppearanceHelper.clearLightStatusBars(this.insetsController);
    }

    @Override
    public final void showBars() {
        DelegatingCallback delegatingCallback = this.owner;
        ((ViewCallbackAdapter) delegatingCallback.target).requestViewFocus();
        this.insetsController.show(0);
    }
}
