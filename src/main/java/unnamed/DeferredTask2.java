/*
 * Runs one of three deferred actions chosen by kind, each using the stored int value on a target
 * whose type depends on the kind. Kind 0 applies a picked background colour from a colour bottom
 * sheet. Kind 1 reports a font retrieval failure with the value. Any other kind sets a side
 * sheet's state to the value.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class DeferredTask2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DeferredTask2(int value, int kind, Object target) {
        this.value = value;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int i = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                DispatchListener dispatchListener = (DispatchListener) obj;
                CollageColorBottomSheet sheet = (CollageColorBottomSheet) dispatchListener.target;
                sheet.colorTransButton.setBackgroundResource(0);
                ObCollageGrid_CollageActivity.transparentBackground = false;
                // The colour is applied only when it differs from CollageConfig.selectedColor.
                // Picking the current colour again still resets the transparent button and clears
                // the transparent-background flag above.
                if (CollageConfig.selectedColor != i) {
                    CollageConfig.selectedColor = i;
                    SettingsDialogListener colorSelector = sheet.colorSelector;
                    ObCollageGrid_CollageActivity activity = colorSelector.activity;
                    ObCollageGrid_CollageActivity.applyBackgroundType("COLOR");
                    activity.setPatternColor(i);
                }
                return;
            case 1:
                ((FontRetrieveCallback) obj).onFontRetrievalFailed(i);
                return;
            default:
                ((SideSheetBehavior) obj).setState(i);
                return;
        }
    }
}
