package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the editor settings sheet once it is dragged down to hidden, so the fragment does not
 * stay behind an invisible sheet.
 */
public final class SettingsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final EditorSettingsBottomSheet sheet;

    public SettingsSheetCallback(EditorSettingsBottomSheet sheet) {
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
