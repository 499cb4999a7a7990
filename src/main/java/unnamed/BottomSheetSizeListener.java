/*
 * Makes a bottom-sheet dialog's sheet open fully expanded at 95% of the screen height once its
 * content has been laid out. It runs once as a global layout listener on the content view. It then
 * finds the dialog's sheet container and sets its BottomSheetBehavior to no peek, expanded, not
 * draggable and hideable. It also resizes the container and attaches a SheetDismissCallback built
 * from this listener.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CollagePhotoPickerSheet sheetFragment;
    public final View contentView;

    public BottomSheetSizeListener(CollagePhotoPickerSheet sheetFragment, View contentView) {
        this.sheetFragment = sheetFragment;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first limits this to the first layout pass, because the resize below
        // causes another layout that would call back here again.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        CollagePhotoPickerSheet sheet = sheetFragment;
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            behavior.setPeekHeight(0);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            behavior.setDraggable(false);

            behavior.setHideable(true);

            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Without a context the metrics keep their default heightPixels of 0, so the sheet is
            // given a height of 0.
            if (sheet.getContext() != null) {
                ViewMathUtils.loadDisplayMetrics((Activity) sheet.getContext(), displayMetrics);
            }
            // The sheet takes 95% of the screen height
            int screenHeight = displayMetrics.heightPixels;
            // Integer math: a 2000 px tall screen gives 2000 * 95 / 100 = 1900 px.
            int setHeight = screenHeight * 95 / 100;

            layoutParams.height = setHeight;

            bottomSheet.requestLayout();

            behavior.addBottomSheetCallback(new SheetDismissCallback(this));
        }
    }
}
