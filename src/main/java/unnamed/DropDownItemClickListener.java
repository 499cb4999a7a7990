/*
 * Handles a tap on a popup row: it selects that position on the popup's spinner, fires the
 * spinner's item-click listener if one is set, then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
  public final SpinnerPopupWindow popup;

  public DropDownItemClickListener(SpinnerPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    popup.spinner.setSelection(position);
    if (popup.spinner.getOnItemClickListener() != null) {
      popup.spinner.performItemClick(
          view, position, popup.adapter.getItemId(position));
    }
    popup.dismiss();
  }
}
