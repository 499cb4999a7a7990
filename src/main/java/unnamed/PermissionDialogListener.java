/*
 * Handles buttons and outside touches for dialogs in ObCShapeMainActivity. The negative button
 * cancels the dialog. The positive button cancels it and, while the activity is alive, opens this
 * app's details page in system settings for a result. Touching outside clears the activity's color
 * picker.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class PermissionDialogListener implements OnCompleteListener2, OnDialogButtonListener
{
    public final ObCShapeMainActivity activity;

    public PermissionDialogListener(ObCShapeMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is compared with DialogInterface.BUTTON_NEGATIVE (-2) and BUTTON_POSITIVE (-1);
        // any other value does nothing.
        if (which != -2)
        {
            if (which == -1)
            {
                if (dialog != null)
                {
                    dialog.cancel();
                }

                int defaultFlag = ObCShapeMainActivity.DEFAULT_FLAG;
                ObCShapeMainActivity owner = activity;

                try
                {
                    if (ActivityUtils.isActivityAlive(owner))
                    {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI points the settings screen at this app, and the result
                        // returns to the activity with request code 123.
                        intent.setData(Uri.fromParts("package", owner.getPackageName(), null));
                        owner.startActivityForResult(intent, 123);
                    }
                }
                catch (Throwable e)
                {
                    // Any failure to open the settings screen is printed and not rethrown.
                    e.printStackTrace();
                    return;
                }
            }
        }
        else if (dialog != null)
        {
            dialog.cancel();
            return;
        }

    }

    @Override
    public void onOutsideTouch()
    {
        int defaultFlag = ObCShapeMainActivity.DEFAULT_FLAG;
        activity.clearColorPicker();
    }
}
