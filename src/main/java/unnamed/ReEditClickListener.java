/*
 * Handles the edit action of a saved design's options sheet: it dismisses the sheet, logs the tap,
 * then opens EditActivity for the fragment's selected design by its stored re-edit id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ui.activity.EditActivity;

/**
 * "Edit" in a saved design's options sheet: closes the sheet and opens the design in the editor
 * from its stored row.
 */
public final class ReEditClickListener implements View.OnClickListener {
    public final ShareFragment fragment;
    public final BottomSheetDialog dialog;

    public ReEditClickListener(ShareFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Analytics.getInstance().logEvent(ListUtils.bundleOf("source", "BottomSheetDialog"), "btnReEdit");
        MyDesign design = fragment.selectedDesign;
        // Stops here when no design is selected, the design has no re-edit id, or the activity is
        // unusable. In each of these cases the sheet is already closed and the tap already logged.
        if (design == null || design.getReEdit_Id() == null || !AppUtils.isContextUsable(fragment.activity)) {
            return;
        }
        fragment.openMode = 1;
        Intent intent = new Intent(fragment.activity, EditActivity.class);
        // The null check above keeps intValue from throwing on a missing id.
        intent.putExtra("re_edit_id", design.getReEdit_Id().intValue());
        intent.putExtra("is_come_from_my_design", true);
        fragment.startActivity(intent);
    }
}
