package unnamed;

import android.content.DialogInterface;

/**
 * Button handler of a message dialog; kind picks the screen it answers for. Kind 4: the frame
 * tool's storage permission dialog, whose positive button opens the app settings.
 */
public final class DialogCallbackHandler implements DialogClickListener3 {
    public final Object target;
    public final int kind;

    public DialogCallbackHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChoice(DialogInterface dialog, int which) {
        switch (kind) {
            case 4:
                if (dialog != null) {
                    dialog.cancel();
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    FrameToolFragment.openAppSettings((FrameToolFragment) target);
                }
                return;
            default:
                return;
        }
    }
}
