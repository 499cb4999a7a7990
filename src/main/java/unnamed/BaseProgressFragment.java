/*
 * Gives fragments two progress dialogs on the host activity, an indeterminate spinner and a
 * horizontal percentage dialog, plus toolbar helpers. Each dialog is built on its first show and
 * then reused: its text and progress are updated in place, or it is shown again if it was hidden.
 * Each show call also dismisses the other dialog, so switching from one style to the other leaves
 * only the new one on screen. onDestroy dismisses both dialogs, and onDetach then drops them along
 * with the host, so a later attach builds fresh dialogs for the new activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

public class BaseProgressFragment extends Fragment implements FragmentProvider {
    /**
     * Null until onAttach sees a BaseFragmentActivity host, and null again after onDetach; the
     * toolbar methods read it without a check, so they need an attached host of that type.
     */
    protected BaseFragmentActivity baseActivity;
    /**
     * Spinner dialog; it cannot be cancelled, so only the hide methods or showing the percentage
     * dialog close it.
     */
    private ProgressDialog progress;

    /**
     * Horizontal dialog on a 0 to 100 scale, reset to 0 whenever the spinner side dismisses it.
     */
    private ProgressDialog progressPer;

    public void setToolbarTitle(String title) {
        if (baseActivity.titleView != null) {
            baseActivity.titleView.setText(title);
        }
    }


    /**
     * There are three cases: with no dialog yet, one is built and shown; a dialog already showing
     * only gets the new message; a hidden one gets the message and is shown again. Any Throwable
     * is printed, not thrown.
     */
    public void showDefaultProgressBarWithoutHide(String message) {
        try {
            if (AppUtils.isContextValid(baseActivity)) {

                if (progress == null) {
                    progress = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                    progress.setMessage(message);
                    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.show();
                } else {
                    if (progress.isShowing()) {
                        progress.setMessage(message);
                    } else {
                        if (!progress.isShowing()) {
                            progress.setMessage(message);
                            progress.show();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Runs even when the context check failed or the show threw, so the percentage dialog is
        // closed either way.
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }

    }

    public void setToolbarTitle(int titleRes) {
        if (baseActivity.titleView != null) {
            baseActivity.titleView.setText(titleRes);
        }
    }


    /** The spinner with the plain "please wait" message (the font picker's web pages). */
    public void showProgressBarWithoutHide() {
        showDefaultProgressBarWithoutHide(R.string.please_wait);
    }

    /**
     * A stringId of 0 shows nothing, yet the percentage dialog below is still dismissed. An
     * exception from getString is caught below.
     */
    public void showDefaultProgressBarWithoutHide(int stringId) {
        try {
            if (AppUtils.isContextValid(baseActivity)) {
                if (stringId != 0) {
                    if (progress == null) {
                        progress = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                        progress.setMessage(getString(stringId));
                        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progress.setIndeterminate(true);
                        progress.setCancelable(false);
                        progress.show();
                    } else {
                        if (progress.isShowing()) {
                            progress.setMessage(getString(stringId));
                        } else {
                            if (!progress.isShowing()) {
                                progress.setMessage(getString(stringId));
                                progress.show();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }


    /**
     * Returns null; a caller gets a fragment only from a subclass that overrides this.
     */
    @Override
    public BaseProgressFragment createFragment(Bundle args) {
        return null;
    }


    /**
     * Closes both dialogs and resets the percentage to 0; the dialog objects are kept for reuse.
     */
    public void hideDefaultProgressBar() {
        hideProgressBar_();
        if (progressPer != null) {
            progressPer.setProgress(0);
            progressPer.dismiss();
        }
    }


    /**
     * Dismisses only the spinner and keeps it for the next show; hideProgressBar_ has the same
     * body.
     */
    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }


    public void hideProgressBar_() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Hides the toolbar view, and also the support action bar when one is set.
     */
    public void hideToolbar() {
        if (baseActivity.toolbar != null) {
            baseActivity.toolbar.setVisibility(View.GONE);
        }

        if (baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment host screens are BaseFragmentActivity; BackgroundListFragment's host (the
        // background screen) is not, and leaves baseActivity null.
        if (context instanceof BaseFragmentActivity) baseActivity = (BaseFragmentActivity) context;
    }

    /**
     * Dismisses both dialogs before onDetach nulls them, since after that they could no longer be
     * reached to close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        hideDefaultProgressBar();

    }

    @Override
    public void onDetach() {
        baseActivity = null;
        progress = null;
        progressPer = null;
        super.onDetach();
    }

    /**
     * msg and title both become the dialog title, and title is applied second, so it wins when
     * both are non-empty: msg "Saving" with title "" shows "Saving", while msg "Saving" with title
     * "Export" shows "Export". A null msg or title throws on isEmpty, and the throw is caught, but
     * the spinner is still hidden at the end.
     */
    public void showDefaultProgressDialogWithoutHide(String msg, String title, int percentage) {
        try {
            if (AppUtils.isContextValid(baseActivity)) {
                if (progressPer == null) {
                    progressPer = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                    progressPer.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    if (progressPer != null && !msg.isEmpty()) {
                        progressPer.setTitle(msg);
                    }
                    if (progressPer != null && !title.isEmpty()) {
                        progressPer.setTitle(title);
                    }
                    // A maximum of 100 lets percentage be read directly, so 45 fills 45 percent of
                    // the bar.
                    progressPer.setMax(100);
                    progressPer.setProgress(percentage);
                    progressPer.setCancelable(false);
                    progressPer.show();
                } else {
                    if (progressPer.isShowing()) {
                        if (progressPer != null && !msg.isEmpty()) {
                            progressPer.setTitle(msg);
                        }
                        if (progressPer != null && !title.isEmpty()) {
                            progressPer.setTitle(title);
                        }
                        progressPer.setProgress(percentage);
                    } else {
                        if (!progressPer.isShowing()) {
                            if (progressPer != null && !msg.isEmpty()) {
                                progressPer.setTitle(msg);
                            }
                            if (progressPer != null && !title.isEmpty()) {
                                progressPer.setTitle(title);
                            }
                            progressPer.setProgress(percentage);
                            progressPer.show();
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Hides the spinner on every call, even when the context check failed.
        hideProgressBar_();
    }
}
