/*
 * Holds 46 R.string ids as static int fields so screens can read them as StringRes.name. Each
 * field stores only the id; the text is fetched from the app's resources when it is used, so it
 * follows the device's current configuration, such as locale. The class has no methods and no
 * state beyond these constants.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's string ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class StringRes {
    /**
     * Fields run in alphabetical order of name, from adv_cat_id to test_rewarded_video_ad1; adding
     * a new field in its place keeps the list easy to scan.
     */
    public static final int adv_cat_id = R.string.adv_cat_id;
    public static final int app_name = R.string.app_name;
    /**
     * The names banner_ad1 through rewarded_video_ad1 cover eight ad ids: two banner, five
     * interstitial and one rewarded video.
     */
    public static final int banner_ad1 = R.string.banner_ad1;
    public static final int banner_ad2_exit_dialog = R.string.banner_ad2_exit_dialog;
    public static final int err_error_list = R.string.err_error_list;
    public static final int err_no_app_found = R.string.err_no_app_found;
    public static final int interstitial_ad1_card_click = R.string.interstitial_ad1_card_click;
    public static final int interstitial_ad2_save = R.string.interstitial_ad2_save;
    public static final int interstitial_ad3_inside_editor = R.string.interstitial_ad3_inside_editor;
    public static final int interstitial_ad4 = R.string.interstitial_ad4;
    public static final int interstitial_ad5 = R.string.interstitial_ad5;
    /**
     * The ob_cs_ pair and the ob_drawing_ run below hold visible labels: slider names, menu names,
     * loading text and yes/no dialog text.
     */
    public static final int ob_cs_rotate = R.string.ob_cs_rotate;
    public static final int ob_cs_size = R.string.ob_cs_size;
    public static final int ob_drawing_dialog_confirm = R.string.ob_drawing_dialog_confirm;
    public static final int ob_drawing_draw_line_description = R.string.ob_drawing_draw_line_description;
    public static final int ob_drawing_draw_line_title = R.string.ob_drawing_draw_line_title;
    public static final int ob_drawing_eraser_brush_size = R.string.ob_drawing_eraser_brush_size;
    public static final int ob_drawing_loading_ad = R.string.ob_drawing_loading_ad;
    public static final int ob_drawing_menu_name_brush = R.string.ob_drawing_menu_name_brush;
    public static final int ob_drawing_menu_name_color = R.string.ob_drawing_menu_name_color;
    public static final int ob_drawing_menu_name_eraser = R.string.ob_drawing_menu_name_eraser;
    public static final int ob_drawing_menu_name_offset = R.string.ob_drawing_menu_name_offset;
    public static final int ob_drawing_menu_name_opacity = R.string.ob_drawing_menu_name_opacity;
    public static final int ob_drawing_menu_name_size = R.string.ob_drawing_menu_name_size;
    public static final int ob_drawing_please_wait = R.string.ob_drawing_please_wait;
    /**
     * The reset dialog has its own yes/no ids (ob_drawing_reset_txt_*), separate from
     * ob_drawing_txt_yes and ob_drawing_txt_no, so each dialog's buttons can be worded on their
     * own.
     */
    public static final int ob_drawing_reset_dialog_confirm = R.string.ob_drawing_reset_dialog_confirm;
    public static final int ob_drawing_reset_stop_drawing_dialog = R.string.ob_drawing_reset_stop_drawing_dialog;
    public static final int ob_drawing_reset_txt_no = R.string.ob_drawing_reset_txt_no;
    public static final int ob_drawing_reset_txt_yes = R.string.ob_drawing_reset_txt_yes;
    public static final int ob_drawing_stop_drawing_dialog = R.string.ob_drawing_stop_drawing_dialog;
    public static final int ob_drawing_txt_no = R.string.ob_drawing_txt_no;
    /**
     * Straight-line mode uses two separate strings for its on and off states rather than one
     * formatted string.
     */
    public static final int ob_drawing_txt_straightline_off = R.string.ob_drawing_txt_straightline_off;
    public static final int ob_drawing_txt_straightline_on = R.string.ob_drawing_txt_straightline_on;
    public static final int ob_drawing_txt_yes = R.string.ob_drawing_txt_yes;
    /**
     * Names such as obadmob_rewarded_ad_failt_to_load and plateform_id are spelled exactly as in
     * the resource file; renaming a field here does not rename the resource it points to.
     */
    public static final int obadmob_rewarded_ad_failt_to_load = R.string.obadmob_rewarded_ad_failt_to_load;
    public static final int obadmob_rewarded_ad_failt_to_show = R.string.obadmob_rewarded_ad_failt_to_show;
    public static final int plateform_id = R.string.plateform_id;
    public static final int rewarded_video_ad1 = R.string.rewarded_video_ad1;
    /**
     * Each test_ field has a same-named partner among the eight ad ids above, one for one.
     */
    public static final int test_banner_ad1 = R.string.test_banner_ad1;
    public static final int test_banner_ad2_exit_dialog = R.string.test_banner_ad2_exit_dialog;
    public static final int test_interstitial_ad1_card_click = R.string.test_interstitial_ad1_card_click;
    public static final int test_interstitial_ad2_save = R.string.test_interstitial_ad2_save;
    public static final int test_interstitial_ad3_inside_editor = R.string.test_interstitial_ad3_inside_editor;
    public static final int test_interstitial_ad4 = R.string.test_interstitial_ad4;
    public static final int test_interstitial_ad5 = R.string.test_interstitial_ad5;
    public static final int test_rewarded_video_ad1 = R.string.test_rewarded_video_ad1;
}
