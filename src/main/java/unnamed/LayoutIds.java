/*
 * Holds layout ids from several feature screens as static constants, so code can name them through
 * this class. Each value is read from R.layout under the same name, so removing or renaming a
 * layout resource stops this class from compiling.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (layouts of the feature libraries); each equals the app's R field of the same name.
 */
public abstract class LayoutIds {
    /**
     * The fields are sorted by name, not grouped by screen; a new entry should keep the name of
     * the R field it copies, as every entry here does.
     */
    public static final int layout_ob_mock_card_cat_img = R.layout.layout_ob_mock_card_cat_img;
    public static final int ob_bg_remove_first_time_user = R.layout.ob_bg_remove_first_time_user;
    public static final int ob_bg_remover_activity_main = R.layout.ob_bg_remover_activity_main;
    public static final int ob_bg_remover_bottom_sheet_feedback = R.layout.ob_bg_remover_bottom_sheet_feedback;
    public static final int ob_bg_remover_bottom_sheet_rating = R.layout.ob_bg_remover_bottom_sheet_rating;
    public static final int ob_bg_remover_dialog_help = R.layout.ob_bg_remover_dialog_help;
    public static final int ob_bg_remover_dialog_save = R.layout.ob_bg_remover_dialog_save;
    public static final int ob_bg_remover_info_item_one = R.layout.ob_bg_remover_info_item_one;
    public static final int ob_bg_remover_info_item_two = R.layout.ob_bg_remover_info_item_two;
    /**
     * The loading and refresh row layouts appear under two prefixes here (ob_cs and view_ob_mock),
     * and each of these is a separate resource with its own id.
     */
    public static final int ob_cs_rotate_ui_control_fragment = R.layout.ob_cs_rotate_ui_control_fragment;
    public static final int ob_cs_shape_image_item = R.layout.ob_cs_shape_image_item;
    public static final int ob_cs_view_loading_item = R.layout.ob_cs_view_loading_item;
    public static final int ob_cs_view_refresh_item = R.layout.ob_cs_view_refresh_item;
    public static final int ob_drawing_brush_type_fragment = R.layout.ob_drawing_brush_type_fragment;
    public static final int ob_font_how_to_use_keyboard_fragment = R.layout.ob_font_how_to_use_keyboard_fragment;
    public static final int ob_font_tutorial_video_fragment = R.layout.ob_font_tutorial_video_fragment;
    public static final int view_ob_mock_loading_item = R.layout.view_ob_mock_loading_item;
    public static final int view_ob_mock_refresh_item = R.layout.view_ob_mock_refresh_item;
}
