package unnamed;

import android.content.DialogInterface;

/**
 * Callback for clicks on a dialog.
 */
public interface DialogClickListener4 {

  /**
   * @param dialog  Dialog interface.
   * @param which   Clicked button.
   */
  void onDialogClick(final DialogInterface dialog, final int which);
}
