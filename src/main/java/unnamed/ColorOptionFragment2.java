package unnamed;

/**
 * Colour tab of the shadow options panel: ColorFragment's colour list, refreshed when the panel
 * shows it again.
 */
public class ColorOptionFragment2 extends ColorFragment {
    public void refreshValue() {
        refreshSelection();
    }
}
