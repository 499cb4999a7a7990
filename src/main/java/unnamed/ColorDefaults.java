/*
 * Mutable static defaults shared across the app: a white background, an optional gradient theme,
 * colour and index slots, empty text fields, a text size of 10, a corner radius of 15, a stroke
 * width of 4 and a spacing of 2.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorDefaults {
    public static int backgroundColor = Color.parseColor("#FFFFFF");
    public static GradientColor theme = null;
    public static int defaultColor = -1;
    public static int offsetX = 0;
    public static String label = "";
    public static int gravity = 1;
    public static int selectedColor = -1;
    public static String title = "";
    public static String message = "";
    public static int primaryIndex = 0;
    public static int secondaryIndex = 0;
    public static float textSize = 10;
    public static int cornerRadius = 15;
    public static int strokeWidth = 4;
    public static int spacing = 2;
}
