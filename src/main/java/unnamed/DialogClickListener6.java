/*
 * Single-method callback interface that receives a DialogInterface and an int.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogClickListener6 {
    void onChoice(DialogInterface dialog, int which);
}
