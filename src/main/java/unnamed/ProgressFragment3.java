package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Class Info : base class that holds the attached activity and the progress dialog and releases them.
 */
public class ProgressFragment3 extends Fragment {

    /**
     * Set only when the attached context is an Activity; cleared in onDetach.
     */
    public Activity activity;
    public ProgressDialog progressDialog;


    /**
     * Keep the given context as the activity object when it is one.
     *
     * @param context Context object
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Only forwards to the base implementation.
     *
     * @param activity Activity object
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * Dismiss the progress dialog before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // Dismissed in onDestroy, then dropped in onDetach, which runs after it.
        Dialog dialog = progressDialog;
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }


    /**
     * Release resources and nullify the objects.
     */
    @Override
    public void onDetach() {
        activity = null;
        progressDialog = null;
        super.onDetach();
    }
}
