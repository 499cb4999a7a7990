package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * The keyboard controller for API 30 and above: it hides the soft keyboard through the window's
 * insets controller, and falls back to the input method manager of the older releases when no
 * controller can be had.
 */
public class InsetsControllerApi30 extends ViewCallbackAdapter {
    public View view;
    public WindowInsetsController insetsController;

    public InsetsControllerApi30(View view, int componentType) {
        super(view, componentType);
        this.view = view;
    }

    @Override
    public void hideKeyboard() {
        WindowInsetsController controller = this.insetsController;
        if (controller == null && view != null) {
            controller = view.getWindowInsetsController();
        }
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }
}
