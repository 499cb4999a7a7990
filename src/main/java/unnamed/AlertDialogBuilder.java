package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat alert dialog builder, with the app's or a given dialog theme. */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
