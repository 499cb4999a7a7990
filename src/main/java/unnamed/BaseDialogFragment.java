package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's message and option dialogs. Subclasses build their dialog in
 * onCreateDialog(Context) or createDialog(Context) and report button presses to listener, which
 * each subclass casts to the callback type it expects.
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String TAG = "BaseDialogFragment";

    /** The kind given by the subclass (0 for message/list dialogs, 1 for result dialogs). */
    public final int kind;
    /** Receives the dialog's clicks; each subclass casts it to its own callback type. */
    public Object listener;

    public BaseDialogFragment(int kind) {
        this.kind = kind;
    }

    public Dialog onCreateDialog(Context context) {
        return createDialog(context);
    }

    public Dialog createDialog(Context context) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog(requireActivity());
        // A subclass that cannot build its dialog (missing arguments) gets the plain one.
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    /** Shows the dialog on the activity's fragment manager, tagged with its class name. */
    public static void showDialog(BaseDialogFragment dialog, Context context) {
        if (dialog == null || !(context instanceof FragmentActivity)) {
            Log.e(TAG, "show: dialog getting null.");
            return;
        }
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), dialog.getClass().getName());
    }

    public static void show(BaseDialogFragment dialog, Context context) {
        showDialog(dialog, context);
    }
}
