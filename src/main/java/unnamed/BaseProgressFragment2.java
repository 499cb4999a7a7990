/*
 * Base fragment that gives subclasses the host activity's toolbar and two progress dialogs: an
 * indeterminate spinner and a horizontal percentage dialog with a maximum of 100. The host is
 * captured in onAttach and cleared in onDetach. Each dialog is built on its first show and reused
 * after that, and onDestroy dismisses both. The toolbar methods dereference baseActivity directly,
 * so they must be called only while the fragment is attached.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

public class BaseProgressFragment2 extends Fragment implements FragmentProvider2 {

    /**
     * Set only in onAttach and nulled in onDetach; the show methods pass it to
     * ContextUtils.isContextValid before using it.
     */
    protected ObFontBaseFragmentActivity baseActivity;
    /**
     * Spinner dialog, built by showProgressBarWithoutHide and dismissed by hideProgressBar.
     */
    private ProgressDialog progress;
    /**
     * Horizontal percentage dialog, built and updated by showDefaultProgressDialogWithoutHide.
     */
    private ProgressDialog progressPer;

    public void setToolbarTitle(String toolbarTitle) {
        TextView toolBarTitle = baseActivity.toolBarTitle;
        if (null != toolBarTitle) {
            toolBarTitle.setText(toolbarTitle);
        }
    }
    
    public void setToolbarTitle(int toolbarTitle) {
        TextView toolBarTitle = baseActivity.toolBarTitle;
        if (null != toolBarTitle) {
            toolBarTitle.setText(toolbarTitle);
        }
    }
    
    @Override
    public BaseProgressFragment2 createFragment(Bundle args) {
        return null;
    }

    /**
     * Hides both dialogs; the percentage is reset to 0 before dismissing, so a reused dialog does
     * not reopen at its old value.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar();
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }

    public void hideProgressBar() {
        Dialog progress = this.progress;
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void hideToolbar(){
       if ( baseActivity.getSupportActionBar()!=null)
       {
           baseActivity.getSupportActionBar().hide();
       }
    }
    
    /**
     * The host must be an ObFontBaseFragmentActivity, otherwise this cast throws a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        baseActivity = (ObFontBaseFragmentActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDefaultProgressBar();
    }

    /**
     * Clears the activity reference so the detached fragment does not hold the activity;
     * both dialogs are dropped and are created again on the next show.
     */
    @Override
    public void onDetach() {
        baseActivity = null;
        progress = null;
        progressPer = null;
        super.onDetach();
    }

    /**
     * Handles three cases: no dialog yet, so one is built, configured and shown; a dialog already
     * showing, whose text and percent are updated; a hidden dialog, which is updated and shown
     * again. title and message must not be null because isEmpty is called on them, and an empty
     * string leaves the current text unchanged. Any exception thrown while doing this is caught
     * and printed.
     */
    public void showDefaultProgressDialogWithoutHide(String title, String message, int percent) {
        try {
            if (ContextUtils.isContextValid(baseActivity)) {
                if (progressPer == null) {
                    progressPer = new ProgressDialog(baseActivity, ProgressDialogStyles.obFontPickerProgressDialog);
                    progressPer.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    if (null != progressPer && !title.isEmpty()) {
                        progressPer.setTitle(title);
                    }
                    if (null != progressPer && !message.isEmpty()) {
                        progressPer.setTitle(message);
                    }

                    progressPer.setMax(100);
                    progressPer.setProgress(percent);
                    progressPer.setCancelable(false);
                    progressPer.show();
                }else if (progressPer.isShowing()) {

                    if (null != progressPer && !title.isEmpty()) {
                        progressPer.setTitle(title);
                    }
                    if (null != progressPer && !message.isEmpty()) {
                        progressPer.setTitle(message);
                    }
                    progressPer.setProgress(percent);
                }else if (!progressPer.isShowing()) {

                    if (null != progressPer && !title.isEmpty()) {
                        progressPer.setTitle(title);
                    }
                    if (null != progressPer && !message.isEmpty()) {
                        progressPer.setTitle(message);
                    }
                    progressPer.setProgress(percent);
                    progressPer.show();
                }
            }
        }catch (Throwable e){

            e.printStackTrace();
        }
        // Runs even when the context check failed or an exception was caught, so the spinner is
        // never left on screen beside the percentage dialog.
        hideProgressBar();
    }
    
    
    /**
     * Does nothing when the activity is not valid; otherwise it shows the existing spinner again
     * or builds one that cannot be cancelled.
     */
    public void showProgressBarWithoutHide() {
        if (ContextUtils.isContextValid(baseActivity)) {

            if (progress == null) {
                // The theme is chosen only when the dialog is first built; a later change to
                // syncInProgress does not restyle the reused dialog.
                if (FontConfigManager.getInstance().syncInProgress) {
                    progress = new ProgressDialog(baseActivity, ProgressDialogStyles.ObFontRoundedProgressDialog);
                } else {
                    progress = new ProgressDialog(baseActivity);
                }
                progress.setMessage(getString(FontStringRes.ob_font_please_wait));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.show();

            } else if (!progress.isShowing()) {
                progress.show();
            }
        }
    }
}
