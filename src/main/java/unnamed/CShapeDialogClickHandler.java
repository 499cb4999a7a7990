/*
 * Serves ObCShapeMainActivity both as a dialog-button listener and as a gradient-picker listener.
 * A dialog click cancels the dialog and clears the activity's dialogShown flag, and the positive
 * button also finishes the activity. Picking a gradient stores it in ScreenUtils.selectedGradient,
 * applies it through onGradientSelected, refreshes the background fragment and logs an analytics
 * event.
 */
package unnamed;

import android.content.DialogInterface;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class CShapeDialogClickHandler implements OnDialogButtonListener, FontActionListener {

    public final ObCShapeMainActivity activity;

    public CShapeDialogClickHandler(ObCShapeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickCancelled() {
        // Only reads a static flag; cancelling the pick changes no state.
        int state = ObCShapeMainActivity.DEFAULT_FLAG;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ObCShapeMainActivity obCShapeMainActivity = this.activity;
        // Any button other than negative or positive, such as neutral, returns without cancelling
        // the dialog or changing dialogShown.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (dialog != null) {
                    dialog.cancel();
                }
                // The activity finishes before dialogShown is cleared; the flag is still reset on
                // the finishing activity.
                obCShapeMainActivity.finish();
                obCShapeMainActivity.dialogShown = false;
                return;
            }
            return;
        }
        if (dialog != null) {
            dialog.cancel();
        }
        obCShapeMainActivity.dialogShown = false;
    }

    @Override
    public void onItemSelected(OS backgroundGradientModel, int position) {
        ScreenUtils.selectedGradient = backgroundGradientModel;
        ObCShapeMainActivity obCShapeMainActivity = activity;
        obCShapeMainActivity.onGradientSelected(null, -11, backgroundGradientModel);
        ObCShapeMainActivity.refreshBackgroundFragment(obCShapeMainActivity);
        ActivityUtils.logAnalyticsEvent("gradient_color_click", "cropshape_menu_background_gradient", ShapeCropConfig.getInstance().shapeSource);
    }
}
