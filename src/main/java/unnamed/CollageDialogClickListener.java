package unnamed;

import android.content.DialogInterface;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class CollageDialogClickListener implements ChoiceListener {
  public final ObCollageGrid_CollageActivity activity;

  public CollageDialogClickListener(ObCollageGrid_CollageActivity activity) {
    this.activity = activity;
  }

  /**
   * Positive closes the activity. Both buttons clear isExitDialogShown so the dialog can be shown again.
   * Any other button value leaves the flag set.
   */
  @Override
  public void onChoice(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      String tag = ObCollageGrid_CollageActivity.TAG;
      activity.finish();
      activity.isExitDialogShown = false;
    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
      activity.isExitDialogShown = false;
    }
  }
}
