package unnamed;

import android.content.DialogInterface;

/**
 * Listener of the adjustment screen: Yes in the stop-editing dialog closes the screen, and a touch
 * outside the canvas colour picker removes the picker.
 */
public final class ExitConfirmListener implements DialogClickListener3, OnCompleteListener2 {
    public final PhotoFragment fragment;

    public ExitConfirmListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOutsideTouch() {
        fragment.hideColorPickerFromCanvas();
    }

    @Override
    public final void onChoice(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(fragment.activity)) {
            fragment.activity.finish();
        }
    }
}
