/*
 * Click handler bound to one BackgroundFragment, with a mode fixed at construction that picks
 * between only closing the fragment's progress dialog and also opening the purchase screen; the
 * fragment's fields are read at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

  public final BackgroundFragment dialog;

  public final int mode;

  public DialogClickListener(BackgroundFragment dialog, int r) {
    this.mode = r;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {

    BackgroundFragment d = this.dialog;

    // Mode 0 cancels the rewarded-ad retry and dismisses the progress dialog; every other mode
    // also opens the purchase screen.
    switch (this.mode) {
      case 0:
        AdManager.getInstance().cancelRetryRewardedAd();
        if (d.progressDialog5 != null) {
          d.progressDialog5.dismiss();
        }
        return;
      default:
        AdManager.getInstance().cancelRetryRewardedAd();
        // Unless the pager's current page is a BackgroundListFragment, nothing happens after the
        // cancel and the progress dialog stays open.
        if (d.pagerAdapter != null && d.pagerAdapter.currentFragment != null) {
          if (d.pagerAdapter.currentFragment instanceof BackgroundListFragment) {
            ((BackgroundListFragment) d.pagerAdapter.currentFragment).openPurchaseScreen();

            if (d.progressDialog5 != null) {
              d.progressDialog5.dismiss();
            }
          }
        }

    }
  }

}
