/*
 * Gathers the colour resource ids used by the collage grid and the in-app update messages under
 * one class, each copied from R.color when the class is loaded.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Colour ids of the collage grid and in-app update screens. */
public final class ColorRes2 {
    /**
     * The three obInAppUpdateSnack ids belong together: the background, message text and action
     * text colours of one message.
     */
    public static final int obInAppUpdateSnackActionTxtColor = R.color.obInAppUpdateSnackActionTxtColor;
    public static final int obInAppUpdateSnackBgColor = R.color.obInAppUpdateSnackBgColor;
    public static final int obInAppUpdateSnackMsgTxtColor = R.color.obInAppUpdateSnackMsgTxtColor;
    public static final int ob_collage_grid_black = R.color.ob_collage_grid_black;
    public static final int ob_collage_grid_color_accent = R.color.ob_collage_grid_color_accent;
    public static final int ob_collage_grid_color_disable_color = R.color.ob_collage_grid_color_disable_color;
    public static final int ob_collage_grid_color_enable_color = R.color.ob_collage_grid_color_enable_color;
    public static final int ob_collage_grid_color_end = R.color.ob_collage_grid_color_end;
    public static final int ob_collage_grid_color_start = R.color.ob_collage_grid_color_start;
    public static final int ob_collage_grid_dark_brown = R.color.ob_collage_grid_dark_brown;
    public static final int ob_collage_grid_font_white = R.color.ob_collage_grid_font_white;
    /**
     * white is the only id here without an ob prefix; like the others, it simply mirrors
     * R.color.white.
     */
    public static final int white = R.color.white;
}
