/*
 * Single-method callback that receives a dialog and an int when a choice is made.
 */
package unnamed;

import android.content.DialogInterface;

public interface ChoiceListener {
    void onChoice(DialogInterface dialogInterface, int i);
}
