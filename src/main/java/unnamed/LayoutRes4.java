/*
 * Holds the layout ids of the collage grid screens as static constants copied from R.layout under
 * the same names. Code reads the ids through this class, and a removed or renamed layout resource
 * makes the class fail to compile. The class is abstract and has only static members, so it needs
 * no instance.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Layout ids of the collage grid module, read under the app's R names.
 */
public abstract class LayoutRes4 {
    /**
     * The entries are sorted by name, and each constant takes the id that R.layout holds for the
     * same name, so the ids follow the resources at every build.
     */
    public static final int ob_collage_grid_album_list_item = R.layout.ob_collage_grid_album_list_item;
    public static final int ob_collage_grid_background_pattern_list_new = R.layout.ob_collage_grid_background_pattern_list_new;
    public static final int ob_collage_grid_bg_card_sticker = R.layout.ob_collage_grid_bg_card_sticker;
    public static final int ob_collage_grid_bg_pattern = R.layout.ob_collage_grid_bg_pattern;
    public static final int ob_collage_grid_card_sticker = R.layout.ob_collage_grid_card_sticker;
    public static final int ob_collage_grid_card_tag_new = R.layout.ob_collage_grid_card_tag_new;
    public static final int ob_collage_grid_custom_tab_layout = R.layout.ob_collage_grid_custom_tab_layout;
    /**
     * The two bottom sheet layouts, one for a plain colour and one for a gradient, are separate
     * resources even though their names differ by only one word.
     */
    public static final int ob_collage_grid_dialog_bg_color_bottom_sheet = R.layout.ob_collage_grid_dialog_bg_color_bottom_sheet;
    public static final int ob_collage_grid_dialog_bg_gradient_bottom_sheet = R.layout.ob_collage_grid_dialog_bg_gradient_bottom_sheet;
    public static final int ob_collage_grid_dialog_coll_img_edit = R.layout.ob_collage_grid_dialog_coll_img_edit;
    public static final int ob_collage_grid_dialog_image_limited_access = R.layout.ob_collage_grid_dialog_image_limited_access;
    public static final int ob_collage_grid_fragment_photo_picker_img_opt = R.layout.ob_collage_grid_fragment_photo_picker_img_opt;
    public static final int ob_collage_grid_popup_unit_window = R.layout.ob_collage_grid_popup_unit_window;
    public static final int ob_collage_grid_rv_ratio = R.layout.ob_collage_grid_rv_ratio;
    public static final int ob_collage_grid_sticker_search_fragment = R.layout.ob_collage_grid_sticker_search_fragment;
    /**
     * The loading and refresh rows of this module are resources of their own, distinct from the
     * rows with the same suffixes under other prefixes in the other id holders.
     */
    public static final int ob_collage_grid_view_loading_item = R.layout.ob_collage_grid_view_loading_item;
    public static final int ob_collage_grid_view_refresh_item = R.layout.ob_collage_grid_view_refresh_item;
}
