package unnamed;

import android.widget.CompoundButton;

/**
 * Switches of the background remover's sheets; kind 1 is the rating sheet's "don't ask again"
 * switch, which turns the "ask_again" preference off while it is checked.
 */
public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SwitchToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 1 && CollageGridPrefs.getInstance().editor != null) {
            CollageGridPrefs.getInstance().editor.putBoolean("ask_again", !isChecked).apply();
        }
    }
}
