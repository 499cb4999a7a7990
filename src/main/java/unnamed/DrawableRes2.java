/*
 * Holds the drawable ids of the collage grid, drawing and image-loader screens, each read from the
 * R field of the same name when the class is first initialised. The class is final but declares no
 * constructor, so Java gives it a public default one; an instance would still hold nothing,
 * because every field is static. Callers reach these resources through this class rather than
 * through R, so a resource that is renamed or removed has to be changed here as well.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawable ids of the collage grid, drawing and image-loader screens. */
public final class DrawableRes2 {
    /**
     * Two bordered backgrounds, one black and one gray, both named for a 3 radius.
     */
    public static final int ob_collage_grid_bg_black_border_point_2_px_with_3_radius = R.drawable.ob_collage_grid_bg_black_border_point_2_px_with_3_radius;
    public static final int ob_collage_grid_bg_gray_border_point_1_px_with_3_radius = R.drawable.ob_collage_grid_bg_gray_border_point_1_px_with_3_radius;
    /**
     * Collage thumbnails follow the pattern ob_collage_grid_collage_1_N. N has gaps, for example
     * 3, 5, 6, 9 and 11, so only a layout with a field here can be read through this class. A new
     * layout needs a new field that points at its R drawable.
     */
    public static final int ob_collage_grid_collage_1_0 = R.drawable.ob_collage_grid_collage_1_0;
    public static final int ob_collage_grid_collage_1_1 = R.drawable.ob_collage_grid_collage_1_1;
    public static final int ob_collage_grid_collage_1_10 = R.drawable.ob_collage_grid_collage_1_10;
    public static final int ob_collage_grid_collage_1_12 = R.drawable.ob_collage_grid_collage_1_12;
    public static final int ob_collage_grid_collage_1_13 = R.drawable.ob_collage_grid_collage_1_13;
    public static final int ob_collage_grid_collage_1_17 = R.drawable.ob_collage_grid_collage_1_17;
    /**
     * The fields are in string order, not numeric order, so 1_2 comes after 1_17 and before 1_20,
     * and 1_4, 1_7 and 1_8 come near the end.
     */
    public static final int ob_collage_grid_collage_1_2 = R.drawable.ob_collage_grid_collage_1_2;
    public static final int ob_collage_grid_collage_1_20 = R.drawable.ob_collage_grid_collage_1_20;
    public static final int ob_collage_grid_collage_1_22 = R.drawable.ob_collage_grid_collage_1_22;
    public static final int ob_collage_grid_collage_1_24 = R.drawable.ob_collage_grid_collage_1_24;
    public static final int ob_collage_grid_collage_1_27 = R.drawable.ob_collage_grid_collage_1_27;
    public static final int ob_collage_grid_collage_1_28 = R.drawable.ob_collage_grid_collage_1_28;
    public static final int ob_collage_grid_collage_1_29 = R.drawable.ob_collage_grid_collage_1_29;
    public static final int ob_collage_grid_collage_1_30 = R.drawable.ob_collage_grid_collage_1_30;
    public static final int ob_collage_grid_collage_1_31 = R.drawable.ob_collage_grid_collage_1_31;
    public static final int ob_collage_grid_collage_1_33 = R.drawable.ob_collage_grid_collage_1_33;
    public static final int ob_collage_grid_collage_1_34 = R.drawable.ob_collage_grid_collage_1_34;
    public static final int ob_collage_grid_collage_1_36 = R.drawable.ob_collage_grid_collage_1_36;
    public static final int ob_collage_grid_collage_1_37 = R.drawable.ob_collage_grid_collage_1_37;
    public static final int ob_collage_grid_collage_1_38 = R.drawable.ob_collage_grid_collage_1_38;
    public static final int ob_collage_grid_collage_1_4 = R.drawable.ob_collage_grid_collage_1_4;
    public static final int ob_collage_grid_collage_1_41 = R.drawable.ob_collage_grid_collage_1_41;
    public static final int ob_collage_grid_collage_1_42 = R.drawable.ob_collage_grid_collage_1_42;
    public static final int ob_collage_grid_collage_1_43 = R.drawable.ob_collage_grid_collage_1_43;
    public static final int ob_collage_grid_collage_1_44 = R.drawable.ob_collage_grid_collage_1_44;
    public static final int ob_collage_grid_collage_1_7 = R.drawable.ob_collage_grid_collage_1_7;
    public static final int ob_collage_grid_collage_1_8 = R.drawable.ob_collage_grid_collage_1_8;
    /**
     * Grid screen icons: the marker for the current item, and the white down and up arrows.
     */
    public static final int ob_collage_grid_ic_current = R.drawable.ob_collage_grid_ic_current;
    public static final int ob_collage_grid_ic_down_arrow_white = R.drawable.ob_collage_grid_ic_down_arrow_white;
    public static final int ob_collage_grid_ic_up_arrow_white = R.drawable.ob_collage_grid_ic_up_arrow_white;
    /**
     * Stroke drawables used as borders: a color-selection border, a ratio border, and white and
     * black borders, both named for r6.
     */
    public static final int ob_collage_grid_ob_strok_color_selection = R.drawable.ob_collage_grid_ob_strok_color_selection;
    public static final int ob_collage_grid_ob_strok_ratio = R.drawable.ob_collage_grid_ob_strok_ratio;
    public static final int ob_collage_grid_ob_strok_white_r6 = R.drawable.ob_collage_grid_ob_strok_white_r6;
    public static final int ob_collage_grid_strok_black_r6 = R.drawable.ob_collage_grid_strok_black_r6;
    /**
     * The straight-line tool's icon, one drawable for its disabled state and one for its enabled
     * state.
     */
    public static final int ob_drawing_ic_straight_line_disabled = R.drawable.ob_drawing_ic_straight_line_disabled;
    public static final int ob_drawing_ic_straight_line_enabled = R.drawable.ob_drawing_ic_straight_line_enabled;
    /**
     * The same loader id that DrawableIds2 and DrawableRes also hold.
     */
    public static final int ob_glide_app_img_loader = R.drawable.ob_glide_app_img_loader;
}
