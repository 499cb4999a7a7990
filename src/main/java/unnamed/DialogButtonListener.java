package unnamed;

import android.content.DialogInterface;

/**
 * Called with the dialog and the index of the chosen button.
 */
public interface DialogButtonListener {
    /**
     * Called when a dialog button is chosen.
     *
     * @param dialog the dialog
     * @param which  the chosen button
     */
    void onChoice(DialogInterface dialog, int which);
}
