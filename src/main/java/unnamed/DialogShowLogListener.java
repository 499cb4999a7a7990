/*
 * Logs an info message each time the dialog it is attached to is shown, and changes no state.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

public final class DialogShowLogListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        Log.i("SelectImageActivity", "<<< onShow >>> : showed real -> ");
    }
}
