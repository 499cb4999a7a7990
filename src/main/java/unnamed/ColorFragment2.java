package unnamed;

/**
 * The sticker panel's colour tab: ColorFragment's colour list, refreshed by the panel when the
 * selected sticker changes.
 */
public class ColorFragment2 extends ColorFragment {
    /** Re-marks the current colour after the panel's sticker changed. */
    public void refreshColorPanel() {
        refreshSelection();
    }

    /** Marks the current colour and scrolls it into view. */
    public void refreshSelectedColor() {
        selectAndScrollToColor();
    }
}
