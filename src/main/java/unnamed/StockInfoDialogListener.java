/*
 * Dialog click listener for the stock image list fragment. On the positive button it opens the
 * info link, a URL held in a string resource, in a viewing activity and then logs that the link
 * was opened; other buttons do nothing. setViewVisible shows or hides the fragment's bottom-to-top
 * button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class StockInfoDialogListener implements DialogClickListener4 {
  public final StockImageListFragment host;

  public StockInfoDialogListener(StockImageListFragment host) {
    this.host = host;
  }

  @Override
  public void onDialogClick(DialogInterface dialog, int buttonId) {
    if (buttonId == DialogInterface.BUTTON_POSITIVE) {
      int infoResId = StockLandscapeStrings.OB_STOCK_IMG_INFO;
      StockImageListFragment fragment = this.host;

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(infoResId)));
      // startActivity throws ActivityNotFoundException if no installed app can handle the
      // ACTION_VIEW intent.
      fragment.startActivity(intent);

      String tag = StockImageListFragment.TAG;
      ActivityUtils2.logLinkOpened();
    }
  }

  public void setViewVisible(boolean visible) {
    final StockImageListFragment f = this.host;

    // Does nothing when the button is absent, and calls setVisibility only when the state actually
    // differs.
    if (f.btnBottomTop != null) {
      if (visible) {
        if (f.btnBottomTop.getVisibility() != View.VISIBLE) f.btnBottomTop.setVisibility(View.VISIBLE);
      } else {
        if (f.btnBottomTop.getVisibility() != View.GONE) f.btnBottomTop.setVisibility(View.GONE);
      }
    }
  }
}
