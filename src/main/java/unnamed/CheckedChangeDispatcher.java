/*
 * Routes a compound button's checked-state change to one of five helper calls on the owning
 * SettingFragment, picked by the action code given at construction. Action 0 acts only when the
 * button becomes checked. Codes 1 to 3, and any other value, act on each change whatever the new
 * state.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SettingFragment owner;

    public CheckedChangeDispatcher(SettingFragment settingFragment, int i) {
        this.action = i;
        this.owner = settingFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                if (z) {
                    SettingFragment._access$000(this.owner);
                }
                return;
            case 1:
                SettingFragment._access$100(this.owner);
                return;
            case 2:
                SettingFragment._access$200(this.owner);
                return;
            case 3:
                SettingFragment._access$300(this.owner);
                return;
            // Any code outside 0 to 3 lands here, so an unexpected action still reaches the fifth
            // helper rather than being dropped.
            default:
                SettingFragment._access$400(this.owner);
                return;
        }
    }
}
