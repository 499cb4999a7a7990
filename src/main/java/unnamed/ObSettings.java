/*
 * Process-wide, lazily created holder of the current text styling choices, read and written
 * through public fields. getInstance builds it once with default values and afterwards returns the
 * same mutable object.
 */
package unnamed;

import android.graphics.Color;

public final class  ObSettings {
    public static   ObSettings instance;


    public String text;
    public PictogramIconFragment fontFamily;
    public int textColor;
    public int strokeColor;
    public int opacity;
    public SizeUnit unit;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    // The icon library's purchase flag: set when the pictogram panel opens and on every purchase change.
    public boolean shadow;
    public boolean allCaps;

    public static ObSettings getInstance() {
        // Defaults are 100 opacity, black text and stroke, DP units, every flag off and empty
        // text; fontFamily stays null. Because the field is public, setting it to null makes the
        // next call build a fresh default instance.
        if (instance == null) {
            instance = new ObSettings();
            instance.opacity = 100;
            instance.textColor = Color.BLACK;
            instance.strokeColor = Color.BLACK;
            instance.unit = SizeUnit.DP;
            instance.bold = false;
            instance.italic = false;
            instance.underline = false;
            instance.shadow = false;
            instance.allCaps = false;
            instance.text = "";
        }
        return instance;
    }
}
