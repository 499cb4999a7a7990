/*
 * Applies one of two deferred changes to a ColorPickerFragment. Mode 0 clears isSelectionEnabled.
 * Any other mode hides contentView through setPanelVisible.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final int mode;
    public final ColorPickerFragment owner;

    public ResetRunnable(ColorPickerFragment colorPickerDialog, int mode) {
        this.mode = mode;
        this.owner = colorPickerDialog;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                this.owner.isSelectionEnabled = false;
                return;
            default:
                ColorPickerFragment colorPickerDialog = this.owner;
                colorPickerDialog.setPanelVisible(colorPickerDialog.contentView, false);
                return;
        }
    }
}
