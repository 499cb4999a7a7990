/*
 * Handles clicks for ObBgRemoverMainActivity's first-time dialog, with the behaviour chosen by the
 * action code given at construction. Every action dismisses owner.firstTimeDialog when it exists.
 * Action 1 first calls callback.onOpenBgRemoveFragment(), but only while the activity is alive and
 * a callback is set.
 */
package unnamed;

import android.view.View;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class DialogClickListener7 implements View.OnClickListener
{
    public final ObBgRemoverMainActivity activity;
    public final int action;

    public DialogClickListener7(ObBgRemoverMainActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ObBgRemoverMainActivity owner = this.activity;
        // Action 0 and any unknown action do nothing beyond dismissing the dialog.
        switch (action)
        {
            case 0:
            {
                androidx.appcompat.app.AlertDialog dialog = owner.firstTimeDialog;
                if (dialog != null)
                {
                    dialog.dismiss();
                }

                return;
            }
            case 1:
            {
                int initialState = ObBgRemoverMainActivity.INITIAL_STATE;
                // When the activity is not alive or has no callback, action 1 still dismisses the
                // dialog below.
                if (ActivityUtils2.isActivityAlive(owner))
                {
                    ActivityCallback callback = owner.callback;
                    if (callback != null)
                    {
                        BgRemoverLauncher companion = BgRemoverLauncher.getInstance();
                        String tempPath;
                        tempPath = companion.tempPath;
                        callback.onOpenBgRemoveFragment();
                    }
                }

                // The dialog is dismissed only after the callback has run.
                androidx.appcompat.app.AlertDialog dialog = owner.firstTimeDialog;
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                return;
            }
            default:
            {
                androidx.appcompat.app.AlertDialog dialog = owner.firstTimeDialog;
                if (dialog != null)
                {
                    dialog.dismiss();
                }
            }
        }
    }
}
