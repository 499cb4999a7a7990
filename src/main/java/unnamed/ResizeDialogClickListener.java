/*
 * Click handler for a bottom sheet option, where mode picks the branch: 0 starts auto-post type 2
 * in the host fragment, and any other value opens CanvasAutoPostActivity for the host's re-edit
 * design. Both branches first dismiss the sheet, use the host's isPosting flag to ignore repeated
 * clicks, and post the host's autoPostRunnable 500 ms later.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;

public final class ResizeDialogClickListener implements View.OnClickListener
{
    public final int mode;
    public final BottomSheetDialog dialog;
    public final MyDesignFragment host;

    public ResizeDialogClickListener(MyDesignFragment myDesignFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.host = myDesignFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                MyDesignFragment hostFragment = this.host;
                // A click while isPosting is set does nothing beyond dismissing, so a double tap
                // cannot start a second post.
                if (hostFragment.isPosting) {
                    return;
                }
                hostFragment.isPosting = true;
                Handler postHandler = hostFragment.handler;
                if (postHandler != null && hostFragment.autoPostRunnable != null) {
                    postHandler.postDelayed(hostFragment.autoPostRunnable, 500L);
                }
                // The flag and the delayed runnable are set before this check, so an invalid
                // context still leaves them in place.
                boolean isContextValid = AppUtils.isContextValid(hostFragment.context);

                if (!isContextValid) {
                    return;
                }

                hostFragment.autoPostType = 2;
                hostFragment.startAutoPost();
                return;
            default:
                this.dialog.dismiss();
                MyDesignFragment fragment = this.host;
                if (fragment.isPosting) {
                    return;
                }
                fragment.isPosting = true;
                Handler handler = fragment.handler;
                if (handler != null && fragment.autoPostRunnable != null) {
                    handler.postDelayed(fragment.autoPostRunnable, 500L);
                }
                MultiPageJsonList multiPageJsonList = fragment.multiPageJsonList;
                // Navigation needs a re-edit id other than -1 and at least one page; otherwise the
                // branch ends after the flag and runnable are set.
                if (multiPageJsonList != null && multiPageJsonList.getReEdit_Id().intValue() != -1 && fragment.multiPageJsonList.getJsonListObjArrayList() != null && fragment.multiPageJsonList.getJsonListObjArrayList().size() > 0) {
                    boolean allAvailableCanvas = false;
                    int numberOfAvailableCanvas = 0;
                    // Counts pages whose resize ratio item carries a number; the flag is true only
                    // when every page does, so 3 pages with 2 numbered give false.
                    for (int i = 0; i < fragment.multiPageJsonList.getJsonListObjArrayList().size(); i++) {
                        if (fragment.multiPageJsonList.getJsonListObjArrayList().get(i) != null && fragment.multiPageJsonList.getJsonListObjArrayList().get(i).getResizeRatioItem() != null && fragment.multiPageJsonList.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                            numberOfAvailableCanvas++;
                        }
                    }
                    if (numberOfAvailableCanvas == fragment.multiPageJsonList.getJsonListObjArrayList().size()) {
                        allAvailableCanvas = true;
                    }
                    // The extras carry the re-edit id, whether all pages have resize data, and
                    // is_come_from_my_design_click set to true.
                    Bundle bundle = new Bundle();
                    bundle.putInt("re_edit_id", fragment.multiPageJsonList.getReEdit_Id());
                    bundle.putBoolean("is_available_canvas_resize_data", allAvailableCanvas);
                    bundle.putBoolean("is_come_from_my_design_click", true);
                    Intent intent = new Intent(fragment.context, CanvasAutoPostActivity.class);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                    return;
                }
        }
    }
}
