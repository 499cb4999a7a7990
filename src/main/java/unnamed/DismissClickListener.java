/*
 * Dismisses the bottom sheet dialog it was built with when the view is clicked, and does nothing
 * if that dialog is null. Both branches of the type switch do the same thing, so the type code
 * does not change the behaviour.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int type;

    public DismissClickListener(BottomSheetDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetDialog bottomSheetDialog = this.dialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    return;
                }
                return;
            default:
                BottomSheetDialog sheet = this.dialog;
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
        }
    }
}
