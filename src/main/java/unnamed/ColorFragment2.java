package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * The sticker panel's colour tab: ColorFragment's colour list, refreshed by the panel when the
 * selected sticker changes. The panel keeps the sticker's colour in EditorDefaults.stickerColor
 * (applyStickerProperties) while ColorFragment marks frameColor (the frame panel's), so each mark is
 * handed the kept colour there first.
 */
public class ColorFragment2 extends ColorFragment {
    /** A kept colour as ColorFragment's mark: "" (none) is its -2. */
    public static void markColor(String color) {
        EditorDefaults.frameColor = color == null || color.isEmpty() ? -2 : Color.parseColor(AppUtils.normalizeColorCode(color));
    }

    @Override
    public void onAttach(Context context) {
        markColor(EditorDefaults.stickerColor);
        super.onAttach(context);
    }

    /** Re-marks the current colour after the panel's sticker changed. */
    public void refreshColorPanel() {
        markColor(EditorDefaults.stickerColor);
        refreshSelection();
    }

    /** Marks the current colour and scrolls it into view. */
    public void refreshSelectedColor() {
        markColor(EditorDefaults.stickerColor);
        selectAndScrollToColor();
    }
}
