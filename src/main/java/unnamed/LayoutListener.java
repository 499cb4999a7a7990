package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Once the how-to video sheet is laid out, opens it fully expanded so the whole video shows.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InfoDialogFragment fragment;
    public final View view;

    public LayoutListener(InfoDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the state change below does not call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!(fragment.getDialog() instanceof BottomSheetDialog)) {
            return;
        }
        FrameLayout sheet = fragment.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
