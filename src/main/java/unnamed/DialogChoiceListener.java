package unnamed;

import android.content.DialogInterface;

/**
 * Told which button of a dialog was pressed (DialogInterface.BUTTON_POSITIVE, _NEGATIVE, ...).
 */
public interface DialogChoiceListener {
    void onChoice(DialogInterface dialog, int which);
}
