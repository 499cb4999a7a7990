/*
 * Click listener that asks a BgRemoverLauncher to show its feedback sheet for the captured
 * activity, then dismisses the launcher's mainSheet when one exists.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * Every value, whether 0, 1 or anything else, runs the same three steps in onClick.
     */
    public final int variant;
    public final Activity activity;
    public final BgRemoverLauncher dialogHost;
    /**
     * The only constructor sets this to null, so showFeedBackSheet always receives the activity
     * with no fragment.
     */
    public final Fragment fragment;

    /**
     * The background-remover main activity is stored as the plain Activity that is passed on to
     * the launcher.
     */
    public DialogClickListener2(BgRemoverLauncher bgRemoverLauncher, ObBgRemoverMainActivity obBgRemoverMainActivity, int variant) {
        this.variant = variant;
        this.dialogHost = bgRemoverLauncher;
        this.activity = obBgRemoverMainActivity;
        this.fragment = null;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BgRemoverLauncher bgRemoverLauncher = this.dialogHost;
                bgRemoverLauncher.showFeedBackSheet(this.activity, this.fragment);
                // mainSheet is read after showFeedBackSheet returns, so the dismissal acts on
                // whatever sheet the launcher holds at that point; a null sheet is skipped.
                androidx.appcompat.app.AppCompatDialog progressDialog2 = bgRemoverLauncher.mainSheet;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                return;
            case 1:
                BgRemoverLauncher bgRemoverLauncher2 = this.dialogHost;
                bgRemoverLauncher2.showFeedBackSheet(this.activity, this.fragment);
                androidx.appcompat.app.AppCompatDialog progressDialog22 = bgRemoverLauncher2.mainSheet;
                if (progressDialog22 != null) {
                    progressDialog22.dismiss();
                }
                return;
            default:
                BgRemoverLauncher bgRemoverLauncher3 = this.dialogHost;
                bgRemoverLauncher3.showFeedBackSheet(this.activity, this.fragment);
                androidx.appcompat.app.AppCompatDialog progressDialog23 = bgRemoverLauncher3.mainSheet;
                if (progressDialog23 != null) {
                    progressDialog23.dismiss();
                }
                return;
        }
    }
}
