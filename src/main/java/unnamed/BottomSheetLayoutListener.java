/*
 * Sets up an ImagePickerFragment's bottom-sheet dialog once, after its view has been laid out. It
 * opens the sheet fully expanded with no peek height and turns off dragging while still allowing
 * the sheet to hide. It then sizes the sheet to 92% of the display height and attaches a hide
 * callback built from this listener.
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

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImagePickerFragment sheet;
    public final View rootView;

    public BottomSheetLayoutListener(ImagePickerFragment sheet, View view) {
        this.sheet = sheet;
        this.rootView = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes this a one-shot setup; otherwise every later layout pass,
        // including the one caused by requestLayout below, would run it again and add another
        // callback.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ImagePickerFragment imagePickerFragment = this.sheet;
        // The container is found by the Material bottom-sheet id, and getDialog() must return a
        // BottomSheetDialog or the cast fails.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) imagePickerFragment.getDialog()).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
            from.setPeekHeight(0);
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setDraggable(false);
            from.setHideable(true);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            imagePickerFragment.getClass();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The context is cast to Activity, so it must be one; with no context the metrics stay
            // unfilled, heightPixels reads 0 and the sheet height becomes 0.
            if (imagePickerFragment.getContext() != null) {
                ViewMathUtils.loadDisplayMetrics((Activity) imagePickerFragment.getContext(), displayMetrics);
            }
            // Integer math truncates: a 2340 px tall display gives 2340 * 92 / 100 = 2152 px.
            layoutParams.height = (displayMetrics.heightPixels * 92) / 100;
            frameLayout.requestLayout();
            from.addBottomSheetCallback(new DismissOnHideCallback(this));
        }
    }
}
