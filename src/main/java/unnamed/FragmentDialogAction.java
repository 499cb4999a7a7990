package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that acts on a fragment; kind picks the action:
 * 7 - "Go to settings" of ImageOptionFragment's permission dialog: closes the dialog and opens
 *     the app's settings page.
 */
public final class FragmentDialogAction implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentDialogAction(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (kind) {
            case 7:
                ImageOptionFragment.openAppSettings((ImageOptionFragment) fragment);
                return;
            default:
        }
    }
}
