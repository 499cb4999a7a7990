/*
 * On tap, dismisses the bottom sheet and logs a "btnMakeCopy" event. It then stores the owner's
 * selected design as JSON in the database. A positive new row id is written onto the design, which
 * is inserted at position 1 of the owner's list before the adapter is refreshed. Any other id
 * shows a message instead. Nothing beyond logging happens when the database helper or selected
 * design is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;

public final class SaveCopyClickListener implements View.OnClickListener {

    public final ShareFragment owner;

    public final BottomSheetDialog dialog;

    public SaveCopyClickListener(ShareFragment shareFragment, BottomSheetDialog bottomSheetDialog) {
        this.owner = shareFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        Bundle bundle = ListUtils.bundleOf("source", "BottomSheetDialog");
        Analytics.getInstance().logEvent(bundle, "btnMakeCopy");
        ShareFragment shareFragment = this.owner;
        if (shareFragment.databaseHelper != null && shareFragment.selectedDesign != null) {
            String string = shareFragment.getGson().toJson(shareFragment.selectedDesign);
            // Integer.parseInt throws NumberFormatException if insertDesign returns text that is
            // not a number.
            int parseInt = Integer.parseInt(shareFragment.databaseHelper.insertDesign(string));
            if (parseInt > 0) {
                shareFragment.selectedDesign.setReEdit_Id(parseInt);
                shareFragment.designList.add(1, shareFragment.selectedDesign);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = shareFragment.designAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            String message = shareFragment.getString(R.string.my_design_delete_template);
            ShareFragment.showMessage(shareFragment, message);
        }
    }
}
