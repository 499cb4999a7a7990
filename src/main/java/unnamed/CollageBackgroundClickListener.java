/*
 * Click handler for the collage grid's background menu, with one instance per option chosen by
 * onClickType. Type 0 opens an image background picker, 1 a colour sheet, 2 a gradient sheet, and
 * any other value a pattern grid. The first label of the analytics event names the option. Results
 * come back through callbacks bound to the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

public final class CollageBackgroundClickListener implements View.OnClickListener {

    public final ObCollageGrid_CollageActivity activity;
    public final int onClickType;

    public CollageBackgroundClickListener(ObCollageGrid_CollageActivity collageActivity, int i) {
        this.onClickType = i;
        this.activity = collageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch logs an analytics event with these two labels, even when isBusy blocks
        // the action.
        ObCollageGrid_CollageActivity collageActivity = this.activity;
        String str = "background_option";
        String str2 = "college_grid_menu_background";

        switch (this.onClickType) {
            case 0:
                // isBusy is checked and postResetDelayed called first so rapid taps don't
                // open a picker twice.
                if (!collageActivity.isBusy) {
                    collageActivity.postResetDelayed();
                    // The global AdConfig listener is cast to CollageGridListener and cached on
                    // the activity. If none is registered, no picker opens, but the event is still
                    // logged.
                    CollageGridListener gridListener = (CollageGridListener) AdConfig.getInstance().listener;
                    collageActivity.collageGridListener = gridListener;
                    if (gridListener != null) {
                        // The listener must be a HomeToolsFragment; any other implementation
                        // throws ClassCastException here.
                        HomeToolsFragment businessCardFragment = (HomeToolsFragment) gridListener;
                        Log.i("gA", "onBgImgClick: ");
                        if (AppUtils.isContextValid(businessCardFragment.hostActivity)) {
                            Intent intent = new Intent(businessCardFragment.hostActivity, BackgroundActivityPortrait.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_come_from_collage_grid_tool", true);
                            bundle.putBoolean("is_come_from_tools_option", false);
                            intent.putExtra("bundle", bundle);
                            // The picker is started from the fragment, so its result returns to
                            // that fragment's onActivityResult with this request code, not to the
                            // collage activity.
                            businessCardFragment.startActivityForResult(intent, 270123);
                        }
                        // A fresh shared CollageState replaces any earlier one and is observed
                        // with the activity as owner through a CollageCallback. This runs even
                        // when the picker was not launched because the context check failed.
                        ObCollageGrid_CollageActivity.sharedState = new CollageState();
                        ObCollageGrid_CollageActivity.sharedState.observe(collageActivity, new CollageCallback(collageActivity));
                    }
                }
                MatrixUtils.logEvent("image", str, str2);
                return;
            case 1:
                if (!collageActivity.isBusy) {
                    collageActivity.postResetDelayed();
                    if (Logger.isValid(collageActivity)) {
                        try {
                            // A new sheet is built on every accepted tap and stored on the
                            // activity, replacing any earlier reference. The empty Bundle becomes
                            // its arguments.
                            collageActivity.colorSheet = new CollageColorBottomSheet();
                            Bundle bundle = new Bundle();
                            if (!collageActivity.colorSheet.isAdded()) {
                                collageActivity.colorSheet.setCancelable(true);
                                // Colour choices are delivered through a SettingsDialogListener
                                // bound to the activity, and setCancelable(true) lets the user
                                // dismiss the sheet.
                                collageActivity.colorSheet.colorSelector = new SettingsDialogListener(collageActivity);
                                collageActivity.colorSheet.setArguments(bundle);
                                collageActivity.colorSheet.show(collageActivity.getSupportFragmentManager(), "LQ");
                            }
                        } catch (Throwable th) {
                            // Any failure creating or showing the sheet is printed and swallowed,
                            // and the analytics event below still fires.
                            th.printStackTrace();
                        }
                    }
                }
                MatrixUtils.logEvent("color", str, str2);
                return;
            case 2:
                if (!collageActivity.isBusy) {
                    collageActivity.postResetDelayed();
                    if (Logger.isValid(collageActivity)) {
                        try {
                            // Follows the same flow as the colour sheet, but selections go to a
                            // CollageDialogClickListener.
                            collageActivity.gradientSheet = new GradientPickerSheet();
                            Bundle args = new Bundle();
                            if (!collageActivity.gradientSheet.isAdded()) {
                                collageActivity.gradientSheet.setCancelable(true);
                                collageActivity.gradientSheet.settingsHolder = new CollageDialogClickListener(collageActivity);
                                collageActivity.gradientSheet.setArguments(args);
                                collageActivity.gradientSheet.show(collageActivity.getSupportFragmentManager(), "NQ");
                            }
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                }
                MatrixUtils.logEvent("gradient", str, str2);
                return;
            default:
                if (!collageActivity.isBusy) {
                    collageActivity.postResetDelayed();
                    if (Logger.isValid(collageActivity)) {
                        CollageGridFragment collageGridFragment = new CollageGridFragment();
                        // Pattern choices come back through a CollageCallback, the same callback
                        // type used for image backgrounds.
                        collageGridFragment.listener = new CollageCallback(collageActivity);
                        collageGridFragment.show(collageActivity.getSupportFragmentManager(), collageGridFragment.getTag());
                    }
                }
                MatrixUtils.logEvent("pattern", str, str2);
                return;
        }
    }
}
