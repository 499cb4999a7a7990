/*
 * Callback for a dialog choice, receiving the dialog and the chosen value.
 */
package unnamed;

import android.content.DialogInterface;

public interface OnDialogClickListener {
    void onChoice(DialogInterface dialogInterface, int which);
}
