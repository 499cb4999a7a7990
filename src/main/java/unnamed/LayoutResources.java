/*
 * Holds layout ids of the rate-us dialogs, the collage background colour lists and the ob_cs
 * gradient, pattern and shape rows as static constants copied from R.layout under the same names.
 * A removed or renamed layout makes this class fail to compile, and because the class is abstract
 * with only static members it needs no instance.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Layout ids of the shape crop, collage background and rate-us screens.
 */
public abstract class LayoutResources {
    /**
     * The include_ob_rate_us entries are the rate-us dialog and bottom-sheet layouts; their name
     * suffixes are kept exactly as they appear in R.
     */
    public static final int include_ob_rate_us_bottom_dialog = R.layout.include_ob_rate_us_bottom_dialog;
    public static final int include_ob_rate_us_dialog_five_star = R.layout.include_ob_rate_us_dialog_five_star;
    public static final int include_ob_rate_us_dialog_full_screen = R.layout.include_ob_rate_us_dialog_full_screen;
    public static final int include_ob_rate_us_dialog_konfttie = R.layout.include_ob_rate_us_dialog_konfttie;
    public static final int include_ob_rate_us_dialog_lottie = R.layout.include_ob_rate_us_dialog_lottie;
    public static final int include_ob_rate_us_dialog_threshold = R.layout.include_ob_rate_us_dialog_threshold;
    public static final int include_ob_rate_us_hope_bottom_dialog = R.layout.include_ob_rate_us_hope_bottom_dialog;
    public static final int include_ob_rate_us_hope_v2_bottom_dialog = R.layout.include_ob_rate_us_hope_v2_bottom_dialog;
    /**
     * The collage grid background colour item, its header and its gradient variant are three
     * separate resources.
     */
    public static final int ob_collage_grid_background_default_color_item = R.layout.ob_collage_grid_background_default_color_item;
    public static final int ob_collage_grid_background_default_color_item_header = R.layout.ob_collage_grid_background_default_color_item_header;
    public static final int ob_collage_grid_background_default_gradient_color_item = R.layout.ob_collage_grid_background_default_gradient_color_item;
    /**
     * The ob_cs gradient card has a plain layout and a custom layout, and each has its own id.
     */
    public static final int ob_cs_bg_card_gradient = R.layout.ob_cs_bg_card_gradient;
    public static final int ob_cs_bg_card_gradient_custom = R.layout.ob_cs_bg_card_gradient_custom;
    public static final int ob_cs_bg_pattern_list = R.layout.ob_cs_bg_pattern_list;
    public static final int ob_cs_hori_shape_item = R.layout.ob_cs_hori_shape_item;
    /**
     * The horizontal loading and refresh rows are distinct resources from the vertical ob_cs rows
     * kept in another id holder.
     */
    public static final int ob_cs_view_loading_item_horizontal = R.layout.ob_cs_view_loading_item_horizontal;
    public static final int ob_cs_view_refresh_item_horizontal = R.layout.ob_cs_view_refresh_item_horizontal;
}
