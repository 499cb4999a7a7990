package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;

/**
 * The two resize buttons of a saved design's options sheet: mode 0 resizes the canvas by hand,
 * mode 1 opens the auto-resize screen for every page.
 */
public final class CanvasResizeClickListener implements View.OnClickListener {
    public final ShareFragment owner;
    public final BottomSheetDialog dialog;
    public final int mode;

    public CanvasResizeClickListener(ShareFragment owner, BottomSheetDialog dialog, int mode) {
        this.owner = owner;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ShareFragment fragment = owner;
        if (mode == 0) {
            fragment.openCanvasResize();
            return;
        }
        MyDesign design = fragment.selectedDesign;
        // Only a saved design (re-edit id set) with pages can be auto-resized.
        if (design == null || design.getReEdit_Id() == null || design.getReEdit_Id().intValue() == -1
                || design.getJsonListObjArrayList() == null || design.getJsonListObjArrayList().size() == 0
                || !AppUtils.isContextUsable(fragment.activity)) {
            return;
        }
        // Every page must carry a numbered resize ratio for the resize data to count as known.
        int withRatio = 0;
        for (JsonListObj page : design.getJsonListObjArrayList()) {
            if (page != null && page.getResizeRatioItem() != null && page.getResizeRatioItem().getNo() != null) {
                withRatio++;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("re_edit_id", design.getReEdit_Id());
        bundle.putBoolean("is_available_canvas_resize_data", withRatio == design.getJsonListObjArrayList().size());
        bundle.putBoolean("is_come_from_my_design_click", true);
        Intent intent = new Intent(fragment.activity, CanvasAutoPostActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
