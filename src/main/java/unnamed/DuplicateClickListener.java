package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Duplicate action in a saved design's options sheet: closes the sheet, logs the tap and has the
 * screen copy the selected design.
 */
public final class DuplicateClickListener implements View.OnClickListener {
    public final ShareFragment owner;
    public final BottomSheetDialog dialog;

    public DuplicateClickListener(ShareFragment owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle params = ListUtils.bundleOf("source", "BottomSheetDialog");
        EventLogger.getInstance().logEvent(params, "btnDuplicate");
        owner.duplicateDesign();
    }
}
