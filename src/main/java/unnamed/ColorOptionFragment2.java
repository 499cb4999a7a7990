package unnamed;

import android.content.Context;

/**
 * Colour tab of the shadow options panel: ColorFragment's colour list, refreshed when the panel
 * shows it again. It marks the shadow's colour, which the sticker panel keeps in
 * EditorDefaults.shadowColor.
 */
public class ColorOptionFragment2 extends ColorFragment {
    @Override
    public void onAttach(Context context) {
        ColorFragment2.markColor(EditorDefaults.shadowColor);
        super.onAttach(context);
    }

    public void refreshValue() {
        ColorFragment2.markColor(EditorDefaults.shadowColor);
        refreshSelection();
    }
}
