package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (pattern border drawables); each equals the app's R field of the same name.
 */
public abstract class DrawingDrawableIds {
    public static final int ob_drawing_bkg_pattern_border_default = R.drawable.ob_drawing_bkg_pattern_border_default;
    public static final int ob_drawing_bkg_pattern_border_disselected = R.drawable.ob_drawing_bkg_pattern_border_disselected;
    public static final int ob_drawing_select_bkg_pattern_border = R.drawable.ob_drawing_select_bkg_pattern_border;
    public static final int ob_drawing_select_color_border_white_2_radius = R.drawable.ob_drawing_select_color_border_white_2_radius;
}
