/*
 * Click handler for a delete action in a bottom sheet. It closes the sheet, logs a btnDelete
 * analytics event tagged with its source, and then asks the user to confirm the deletion in a
 * yes/no dialog. The answer goes to a ViewActionListener bound to this handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;

public final class CardDeleteClickListener implements View.OnClickListener {
    public final MyDesignFragment owner;
    public final BottomSheetDialog dialog;

    public CardDeleteClickListener(MyDesignFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.owner = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyDesignFragment fragment = this.owner;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // The sheet reference may be null; the event and the confirmation dialog still follow.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        Bundle bundle = StringUtils.createBundle("source", "BottomSheetDialog");
        EventLogger.getInstance().logEvent(bundle, "btnDelete");
        try {
            String title = fragment.getString(R.string.del_card_title);
            String message = fragment.getString(R.string.del_card_dialog);
            String yesLabel = fragment.getString(R.string.yes);
            String noLabel = fragment.getString(R.string.no);
            PermissionDialog permissionDialog = PermissionDialog.newOkCancelInstance(title, message, yesLabel, noLabel);
            permissionDialog.listener = new ViewActionListener(this, 0);
            // The dialog is shown only while the fragment's activity passes the validity check.
            // The string lookups and showing are wrapped so that any failure is only printed.
            if (AppUtils.isContextValid(fragment.activity)) {
                PermissionDialog.showDialog(permissionDialog, fragment.activity);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
