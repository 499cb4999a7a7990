package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Delete action in a saved design's options sheet: closes the sheet, logs the tap and asks the
 * screen to confirm before the design is deleted.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final ShareFragment owner;
    public final BottomSheetDialog dialog;

    public DeleteClickListener(ShareFragment owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle params = ListUtils.bundleOf("source", "BottomSheetDialog");
        EventLogger.getInstance().logEvent(params, "btnDelete");
        owner.showDeleteDesignDialog();
    }
}
