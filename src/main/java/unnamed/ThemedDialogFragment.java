package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    // Default constructor
    public ThemedDialogFragment() {
    }

    /**
     * Creates the dialog instance using the AppCompatDialog class.
     *
     * @param savedInstanceState Bundle containing the dialog's previously saved state, if any.
     * @return A custom Dialog instance.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every dialog is a AppCompatDialog, so setupDialog always takes the first branch.
        return new androidx.appcompat.app.AppCompatDialog(getContext(), getTheme());
    }

    /**
     * Configures the dialog based on the style (mode).
     * Adds custom window flags and features depending on the style specified.
     *
     * @param dialog The dialog instance to configure.
     * @param style  The style of the dialog (STYLE_NO_TITLE, STYLE_NO_FRAME or STYLE_NO_INPUT are handled here)
     */
    @Override
    public void setupDialog(android.app.Dialog dialog, int style) {
        // Handles the case where the dialog is a AppCompatDialog.
        if (dialog instanceof androidx.appcompat.app.AppCompatDialog) {
            androidx.appcompat.app.AppCompatDialog progressDialog = (androidx.appcompat.app.AppCompatDialog) dialog;

            // Configure specific flags and window features based on the style
            switch (style) {
                // Falls through intentionally: STYLE_NO_INPUT also gets the no-title feature
                // below.
                case DialogFragment.STYLE_NO_INPUT:
                    // Together these flags stop the window from taking focus or touches.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                case DialogFragment.STYLE_NO_TITLE:
                case DialogFragment.STYLE_NO_FRAME:
                    // STYLE_NORMAL reaches none of the cases, so it adds no features here.
                    progressDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }

        } else {
            // If it's a standard Android Dialog (not AppCompatDialog), use the superclass implementation
            super.setupDialog(dialog, style);
        }
    }

    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
