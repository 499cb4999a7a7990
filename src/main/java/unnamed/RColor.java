/*
 * Collects the collage grid screen's colour resource ids as constants, each equal to the app's
 * R.color field of the same name. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Colours of the collage grid screen. */
public final class RColor {
    public static final int ob_collage_grid_collage_footer_button_color_normal = R.color.ob_collage_grid_collage_footer_button_color_normal;
    public static final int ob_collage_grid_color_accent = R.color.ob_collage_grid_color_accent;
    public static final int ob_collage_grid_font_white = R.color.ob_collage_grid_font_white;
    public static final int ob_collage_grid_lite_black = R.color.ob_collage_grid_lite_black;

    private RColor() {
    }
}
