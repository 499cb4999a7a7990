package unnamed;

/**
 * Colour callback of a swatch adapter; kind picks the screen. 1: the tint page of the image
 * adjustment screen, where a picked swatch becomes the tint colour (at the default intensity 50)
 * and the swatch list shows it as selected.
 */
public final class AdapterCallback {
    public final Object target;
    public final int kind;

    public AdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onColorSelected(int color) {
        TintAdjustmentFragment fragment = (TintAdjustmentFragment) target;
        if (fragment.intensityListener != null) {
            fragment.intensityListener.onColorSelect(color, 50);
        }
        fragment.updateSelectedColor();
    }
}
