/*
 * Bottom-sheet callback that moves the bottomContainer of a CollageColorBottomSheet while its
 * sheet is dragged, by rewriting the top margin of the sheet's shared layoutParams; state changes
 * are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CollageColorBottomSheet sheet;

    public BottomSheetSlideCallback(CollageColorBottomSheet collageColorBottomSheet) {
        this.sheet = collageColorBottomSheet;
    }

    @Override
    public void onStateChanged(View view, int i) {
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        CollageColorBottomSheet collageColorBottomSheet = this.sheet;
        if (!(collageColorBottomSheet.layoutParams == null || collageColorBottomSheet.bottomContainer == null)) {
            if (slideOffset > 0.0f) {
                // Interpolates linearly from savedColorA at offset 0 to savedColorC minus
                // savedColorB at offset 1; e.g. A=100, C=900, B=200 and offset 0.5 give
                // (700-100)*0.5+100 = 400, truncated to int.
                int min = CollageColorBottomSheet.savedColorC - CollageColorBottomSheet.savedColorB;
                int i = CollageColorBottomSheet.savedColorA;
                collageColorBottomSheet.layoutParams.topMargin = (int) ((((float) (min - i)) * slideOffset) + ((float) i));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("onSlide: ELSE  : ");
                ViewMathUtils.appendAndLog(sb, CollageColorBottomSheet.savedColorA, "LQ");
                // An offset of zero or below, as while the sheet hides, snaps the margin back to
                // savedColorA.
                collageColorBottomSheet.layoutParams.topMargin = CollageColorBottomSheet.savedColorA;
            }
            // Setting the params again is what makes the changed margin take effect in layout.
            collageColorBottomSheet.bottomContainer.setLayoutParams(collageColorBottomSheet.layoutParams);
        }
    }
}
