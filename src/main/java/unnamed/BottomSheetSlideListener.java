/*
 * Keeps the picker's bottom container moving with the bottom sheet as it is dragged. Each slide
 * event turns the offset into a top margin on the shared MarginLayoutParams held by
 * GradientPickerSheet and applies it again. State changes are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
    public final GradientPickerSheet holder;

    public BottomSheetSlideListener(GradientPickerSheet gradientPickerSheet) {
        this.holder = gradientPickerSheet;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // Both the params and the container must be non-null, or the event is dropped.
        ViewGroup.MarginLayoutParams layoutParams = holder.mainListener;
        if (layoutParams != null) {
            if (holder.bottomContainer != null) {
                int spacing = GradientPickerSheet.ITEM_SPACING;
                int itemExtent = GradientPickerSheet.ITEM_SIZE - GradientPickerSheet.ITEM_PADDING;
                
                // Positive offsets move the margin from spacing toward itemExtent. If spacing were
                // 10 and itemExtent 50, an offset of 0.5 gives 10 + 0.5 × 40 = 30, and the int
                // cast truncates any fraction. A zero or negative offset keeps the margin at
                // spacing.
                if (slideOffset > 0.0f) {
                    layoutParams.topMargin = (int) ((slideOffset * ((float) (itemExtent - spacing))) + ((float) spacing));
                } else {
                    
                    ViewMathUtils.appendAndLog(new StringBuilder("onSlide: ELSE  : "), GradientPickerSheet.ITEM_SPACING, "NQ");
                    holder.mainListener.topMargin = spacing;
                }
                holder.bottomContainer.setLayoutParams(holder.mainListener);
            }
        }
    }

    @Override
    public void onStateChanged(View view, int i) {
    }
}
