package unnamed;

import com.nra.productmarketingmaker.R;

/** Selection borders of the drawing tool's colour and pattern swatches. */
public final class DrawingDrawables {
    public static final int ob_drawing_bkg_pattern_border_default = R.drawable.ob_drawing_bkg_pattern_border_default;
    public static final int ob_drawing_bkg_pattern_border_disselected = R.drawable.ob_drawing_bkg_pattern_border_disselected;
    public static final int ob_drawing_select_bkg_pattern_border = R.drawable.ob_drawing_select_bkg_pattern_border;
    public static final int ob_drawing_select_color_border_white_2_radius = R.drawable.ob_drawing_select_color_border_white_2_radius;

    private DrawingDrawables() {
    }
}
