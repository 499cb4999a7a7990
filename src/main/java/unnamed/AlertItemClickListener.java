/*
 * Forwards a tap on a row of a dialog list to the controller's click listener, passing the row
 * position as the item index. It then dismisses the dialog unless the controller asks to keep it
 * open.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
   public final DialogController controller;
   public final DialogHolder dialog;

   public AlertItemClickListener(DialogController controller, DialogHolder dialog) {
      this.controller = controller;
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      DialogController controller = this.controller;
      DialogInterface.OnClickListener listener = controller.onClickListener;
      DialogHolder dialog = this.dialog;
      // The position is passed straight through, so tapping the first row reports index 0.
      listener.onClick(dialog.dialog, position);
      // Dismissal comes after the callback, so the listener runs while the dialog is still
      // showing.
      if (!controller.keepOpenOnClick) {
         dialog.dialog.dismiss();
      }
   }
}
