/*
 * Bottom-sheet callback that moves bottomContainer's top margin as the sheet slides. The margin
 * runs linearly from stateRetryCount at offset 0 toward stateReloadLimit - stateMaxRetries at
 * offset 1. State changes are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CollageGridFragment sheet;

    public SheetSlideCallback(CollageGridFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        CollageGridFragment collageGridFragment = this.sheet;
        if (collageGridFragment.rewardCallback != null && collageGridFragment.bottomContainer != null) {
            // For example, with retry count 100, reload limit 1000 and max retries 200, offset 0.5
            // gives 0.5 * 700 + 100 = 450.
            if (slideOffset > 0.0f) {
                this.sheet.rewardCallback.topMargin = (int) ((slideOffset * ((CollageGridFragment.stateReloadLimit - CollageGridFragment.stateMaxRetries) - CollageGridFragment.stateRetryCount)) + CollageGridFragment.stateRetryCount);
            } else {
                LogUtil.logWithValue(new StringBuilder("onSlide: ELSE  : "), CollageGridFragment.stateRetryCount, "IQ");
                this.sheet.rewardCallback.topMargin = CollageGridFragment.stateRetryCount;
            }
            // The params are reapplied so the layout picks up the new margin.
            this.sheet.bottomContainer.setLayoutParams(this.sheet.rewardCallback);
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }
}
