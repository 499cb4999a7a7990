/*
 * Base fragment that holds its host activity and a single ProgressDialog reused by three show
 * helpers. The dialog is created on the first show with a spinner that cannot be cancelled, and
 * later calls only change its message or show it again. onDestroy dismisses it, and onDetach drops
 * the host references and the dialog, so a show after reattachment builds a new dialog for the new
 * host.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;

public class ProgressFragment2  extends Fragment
{
    /**
     * Null until the first show and again after onDetach; shared by all three show helpers and by
     * hideProgressBar_.
     */
    public ProgressDialog progressDialog;

    /*
     * Attached activity
     * */
    public Activity activity;
    // The host again when it is one of the app's BaseActivity screens, for the subclasses.
    public BaseActivity baseActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured from the Context overload, so both references are set when the host is an
        // Activity, and baseActivity only when it is a BaseActivity.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) context;
        }
    }

    /*
     * create progress dialog
     * */
    public final void showDefaultProgressBarWithoutHide(String message) {
        // Throwable is caught so that failing to build or show the dialog is only printed and
        // never reaches the caller.
        try {
            if (AppUtils.isContextValid(activity)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity,R.style.RoundedProgressDialog);
                    progressDialog.setMessage(message);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // show the progress dialog with the loading-ad message
    public final void showDefaultProgressBarWithoutHide(int unused) {
        try {
            if (AppUtils.isContextValid(activity)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity,R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // show the progress dialog with the please-wait message
    public final void showPleaseWaitDialog() {
        try {
            if (AppUtils.isContextValid(activity)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity,R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * hide the progress dialog
     */
    public final void hideProgressBar_() {
        // Only dismisses; the dialog object is kept so the next show reuses it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public void hideProgressDialog() {
        hideProgressBar_();
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the fragment's
        // view.
        hideProgressBar_();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clearing the dialog reference here makes the next show after reattachment build a new
        // dialog rather than reuse one bound to the old activity.
        activity = null;
        baseActivity = null;
        progressDialog = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }
}
