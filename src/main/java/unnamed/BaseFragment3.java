/*
 * Base fragment that holds the host activity and two progress dialogs for its subclasses.
 * onAttach(Context) stores the activity. showDefaultProgressDialogWithoutHide creates or updates
 * the horizontal dialog, then dismisses the other one. onDestroy dismisses both dialogs, and
 * onDetach later clears all three references, so anything shown must be dismissed before the
 * fields are nulled.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract  class BaseFragment3 extends Fragment {

    public ProgressDialog hiddenProgressDialog;
    public ProgressDialog progressDialog;
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is set only when the context is an Activity; otherwise it keeps its previous
        // value, which is null before the first attach.
        if(context instanceof Activity) {
            this.activity = (Activity) context;
            AppUtils.logVerbose("DefaultFragment",  "******   onAttach   *******");
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public final void hideProgressBar_() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissal happens here, before onDetach nulls the fields, while the dialog references
        // are still available.
        hideProgressBar_();

        if (hiddenProgressDialog != null) {
            hiddenProgressDialog.setProgress(0);
            hiddenProgressDialog.dismiss();

        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        this.progressDialog = null;
        this.hiddenProgressDialog = null;
       super.onDetach();
    }

    /**
     * Builds the dialog once and reuses it; the progress should lie in 0..100 because of
     * setMax(100). msg must be non-null because isEmpty is called on it, and an empty msg keeps
     * the current title. Any failure is caught and printed.
     */
    public final void showDefaultProgressDialogWithoutHide(String msg, String tag, int progress) {
        try {
            // Only touch the dialog while the activity is usable
            if (ActivityUtils2.isUsable(activity)) {

                if (hiddenProgressDialog == null) {
                    hiddenProgressDialog = new ProgressDialog(activity, ProgressDialogStyles.obFontPickerProgressDialog);
                    hiddenProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    if (hiddenProgressDialog != null) {
                        if (!msg.isEmpty()) hiddenProgressDialog.setTitle(msg);
                    }
                    hiddenProgressDialog.setMax(100);
                    hiddenProgressDialog.setProgress(progress);
                    hiddenProgressDialog.setCancelable(false);
                    hiddenProgressDialog.show();

                } else if (hiddenProgressDialog.isShowing()) {
                    if (hiddenProgressDialog != null) {
                        if (!msg.isEmpty())hiddenProgressDialog.setTitle(msg);
                    }
                    hiddenProgressDialog.setProgress(progress);

                } else if (!hiddenProgressDialog.isShowing()){
                    if (hiddenProgressDialog != null) {
                        if (!msg.isEmpty()) hiddenProgressDialog.setTitle(msg);
                    }
                    hiddenProgressDialog.setProgress(progress);
                    hiddenProgressDialog.show();
                }
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Runs even when the activity is unusable or an exception was caught, so the other dialog
        // is always dismissed after this call.
        hideProgressBar_();
    }


}
