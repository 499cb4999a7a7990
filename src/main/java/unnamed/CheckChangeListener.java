/*
 * Reacts to a checkbox change on the rating dialog. It logs the new state, sets the dialog's
 * do-not-show checkbox to the same state and saves it as the don't-ask-again preference on the
 * session instance.
 */
package unnamed;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * {@link android.widget.CompoundButton.OnCheckedChangeListener} that mirrors the checked state
 * onto the {@link RatingDialog} checkbox and stores it.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Both switch branches run the same steps, so every mode value behaves alike.
     */
    public final int mode;
    public final RatingDialog owner;

    public CheckChangeListener(RatingDialog owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RatingDialog owner = this.owner;
        int i = this.mode;
        switch (i) {
            case 0:
                        int i2 = RatingDialog.NO_FLAG;
                        Log.i("VX", "onCheckedChanged: isChecked " + isChecked);
                        // CompoundButton notifies listeners only when its state actually changes,
                        // so setting a box to the state it already holds does not fire again.
                        owner.doNotShowCheckBox.setChecked(isChecked);
                        ImageLoader2.getSessionInstance().saveDontAskAgain(isChecked);
                        return;

            default:
                        int i3 = RatingDialog.NO_FLAG;
                        Log.i("VX", "onCheckedChanged: isChecked " + isChecked);
                        owner.doNotShowCheckBox.setChecked(isChecked);
                        ImageLoader2.getSessionInstance().saveDontAskAgain(isChecked);
                        return;
        }
    }
}
