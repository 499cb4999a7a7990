/*
 * Click handler for a SettingFragment dialog whose behaviour is chosen by the action number passed
 * in. Action 0 opens the alarm-permission settings screen and then dismisses the dialog; any other
 * value only dismisses it. The dialog is read from the owner at click time, and a null dialog is
 * skipped.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int action;
    public final SettingFragment owner;

    public DismissClickListener2(SettingFragment settingFragment, int action) {
        this.action = action;
        this.owner = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingFragment settingFragment = this.owner;
                // The settings request is made before the dismissal.
                settingFragment.openAlarmPermissionSettings();
                if (settingFragment.dialog != null) {
                    settingFragment.dialog.dismiss();
                    return;
                }
                return;
            case 1:
                SettingFragment settingFragment2 = this.owner;
                if (settingFragment2.dialog != null) {
                    settingFragment2.dialog.dismiss();
                    return;
                }
                return;
            default:
                SettingFragment settingFragment3 = this.owner;
                if (settingFragment3.dialog != null) {
                    settingFragment3.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
