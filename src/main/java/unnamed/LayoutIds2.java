/*
 * Holds the layout ids of the ob_font screens as static constants copied from R.layout under the
 * same names. Code reads the ids from here instead of from R, and a removed or renamed layout
 * resource makes this class fail to compile.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (layouts of the font picker); each equals the app's R field of the same name.
 */
public abstract class LayoutIds2 {
    /**
     * Each field is a plain int id and says nothing about which screen inflates the layout;
     * because the class is abstract and has only static members, it needs no instance.
     */
    public static final int ob_font_base_activity = R.layout.ob_font_base_activity;
    public static final int ob_font_card_download = R.layout.ob_font_card_download;
    public static final int ob_font_card_search_history = R.layout.ob_font_card_search_history;
    public static final int ob_font_card_search_tag = R.layout.ob_font_card_search_tag;
    public static final int ob_font_category_fragment = R.layout.ob_font_category_fragment;
    public static final int ob_font_custom_fragment = R.layout.ob_font_custom_fragment;
    public static final int ob_font_download_fragment = R.layout.ob_font_download_fragment;
    public static final int ob_font_download_native_ad_dialog = R.layout.ob_font_download_native_ad_dialog;
    public static final int ob_font_how_to_use_main_fragment = R.layout.ob_font_how_to_use_main_fragment;
    public static final int ob_font_main_activity = R.layout.ob_font_main_activity;
    public static final int ob_font_popup_filter_window = R.layout.ob_font_popup_filter_window;
    public static final int ob_font_step_custom_fragment = R.layout.ob_font_step_custom_fragment;
    public static final int ob_font_step_download_fragment = R.layout.ob_font_step_download_fragment;
    public static final int ob_font_sub_list = R.layout.ob_font_sub_list;
    public static final int ob_font_view_aspect_ratio_font_img = R.layout.ob_font_view_aspect_ratio_font_img;
    /**
     * These loading and refresh rows are distinct resources from the rows with the same suffixes
     * kept under other prefixes in the other id holders.
     */
    public static final int ob_font_view_loading_item = R.layout.ob_font_view_loading_item;
    public static final int ob_font_view_refresh_item = R.layout.ob_font_view_refresh_item;
}
