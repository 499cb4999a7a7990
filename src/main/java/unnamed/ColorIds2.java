package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (colours of the font picker); each equals the app's R field of the same name.
 */
public abstract class ColorIds2 {
    public static final int colorAccent = R.color.colorAccent;
    public static final int obFontColorEnd = R.color.obFontColorEnd;
    public static final int obFontColorStart = R.color.obFontColorStart;
    public static final int obfontpicker_color_toolbar_title = R.color.obfontpicker_color_toolbar_title;
}
