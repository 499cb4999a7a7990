/*
 * Base fragment that keeps its host activity and a progress dialog for subclasses to use. The
 * dialog is dismissed in onDestroy, which runs before onDetach, so the reference is still there to
 * dismiss. onDetach then clears both references.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class ProgressDialogFragment extends Fragment {
    public Activity activity;
    public ProgressDialog progressDialog;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept only when the context is an Activity; otherwise the field keeps its
        // previous value, which is null on the first attach.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissal happens before super.onDestroy, while the dialog reference is still set.
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Both references are cleared on detach, so the fragment holds neither the activity nor
        // the dialog afterwards.
        this.activity = null;
        this.progressDialog = null;
        super.onDetach();
    }
}
