package unnamed;

import android.graphics.Color;

/**
 * Settings of the icon picker, set by the screen that opens it: how a picked icon is drawn
 * (unit, size, colour), where the pick came from for analytics, and whether the user has bought
 * the icons.
 */
public final class IconPickerConfig {
    public static IconPickerConfig instance;

    /** PX draws the icon at a fixed 100 px; DP uses iconSize in dp. */
    public enum SizeUnit {
        PX,
        DP
    }

    public boolean isPurchased;
    public SizeUnit sizeUnit = SizeUnit.DP;
    public int iconColor = Color.BLACK;
    public int iconSize = 24;
    public String clickFrom = "";

    public static IconPickerConfig getInstance() {
        if (instance == null) {
            instance = new IconPickerConfig();
        }
        return instance;
    }
}
