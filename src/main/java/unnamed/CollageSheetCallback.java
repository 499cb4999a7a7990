package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the collage colour sheet once it is dragged down out of sight.
 */
public final class CollageSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CollageColorBottomSheet sheet;

    public CollageSheetCallback(CollageColorBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet.isAdded()) {
            sheet.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
