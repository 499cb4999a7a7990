package unnamed;

import android.content.DialogInterface;

/**
 * Callback interface used to inform that an item has been chosen
 * from a list presented by the dialog.
 *
 */
public interface DialogClickListener3 {

    /**
     * Called when an item has been chosen.
     *
     * @param dialog the dialog that received the click.
     * @param which  the chosen item.
     */
    void onChoice(DialogInterface dialog, int which);

}
