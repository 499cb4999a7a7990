/*
 * Callback for a dialog button press, given the dialog and an int.
 */
package unnamed;

import android.content.DialogInterface;

public interface OnDialogButtonListener {

    public void onClick(DialogInterface dialogInterface, int i);
}
