/*
 * Resource ids that the image compressor and drawing screens read through one holder. Each field
 * copies the app's R value of the same name when the class is initialized. These are ids, not text
 * or colour values: a caller resolves them with a Context (getString or getColor). The class has
 * no instances.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings and colours of the image compressor and drawing screens. */
public final class ResourceIds {
    /**
     * The fields down to ob_compressor_text_image_limited_access are string ids.
     */
    public static final int app_name = R.string.app_name;
    /**
     * ob_compressor_CANCEL and ob_compressor_cancel differ only in case. They are separate ids and
     * may resolve to different text.
     */
    public static final int ob_compressor_CANCEL = R.string.ob_compressor_CANCEL;
    public static final int ob_compressor_Compress = R.string.ob_compressor_Compress;
    public static final int ob_compressor_Image_limit = R.string.ob_compressor_Image_limit;
    public static final int ob_compressor_Image_limit_20_mb = R.string.ob_compressor_Image_limit_20_mb;
    public static final int ob_compressor_Path_Not_Exist = R.string.ob_compressor_Path_Not_Exist;
    /**
     * ob_compressor_Please_select_valid_file and ob_compressor_plz_select_valid_file are two
     * distinct ids. Changing the text of one leaves the other as it was.
     */
    public static final int ob_compressor_Please_select_valid_file = R.string.ob_compressor_Please_select_valid_file;
    /**
     * Names such as bracket_num and selection_counter suggest format arguments. Check the string
     * resource before passing values.
     */
    public static final int ob_compressor_bracket_num = R.string.ob_compressor_bracket_num;
    public static final int ob_compressor_cancel = R.string.ob_compressor_cancel;
    public static final int ob_compressor_compressed = R.string.ob_compressor_compressed;
    public static final int ob_compressor_compressing = R.string.ob_compressor_compressing;
    public static final int ob_compressor_confirm_dialog_title = R.string.ob_compressor_confirm_dialog_title;
    public static final int ob_compressor_confirm_msg_dialog = R.string.ob_compressor_confirm_msg_dialog;
    public static final int ob_compressor_dialog_confirm = R.string.ob_compressor_dialog_confirm;
    public static final int ob_compressor_error_compress = R.string.ob_compressor_error_compress;
    public static final int ob_compressor_exporting = R.string.ob_compressor_exporting;
    public static final int ob_compressor_goto_setting = R.string.ob_compressor_goto_setting;
    public static final int ob_compressor_grid_yes = R.string.ob_compressor_grid_yes;
    public static final int ob_compressor_jpeg = R.string.ob_compressor_jpeg;
    public static final int ob_compressor_jpg = R.string.ob_compressor_jpg;
    public static final int ob_compressor_loading_ad = R.string.ob_compressor_loading_ad;
    public static final int ob_compressor_min_selection = R.string.ob_compressor_min_selection;
    public static final int ob_compressor_need_permission = R.string.ob_compressor_need_permission;
    public static final int ob_compressor_no = R.string.ob_compressor_no;
    public static final int ob_compressor_not_enough_storage = R.string.ob_compressor_not_enough_storage;
    public static final int ob_compressor_ok = R.string.ob_compressor_ok;
    public static final int ob_compressor_path = R.string.ob_compressor_path;
    public static final int ob_compressor_permission_setting = R.string.ob_compressor_permission_setting;
    public static final int ob_compressor_please_Select_image = R.string.ob_compressor_please_Select_image;
    public static final int ob_compressor_plz_select_valid_file = R.string.ob_compressor_plz_select_valid_file;
    public static final int ob_compressor_png = R.string.ob_compressor_png;
    public static final int ob_compressor_saved = R.string.ob_compressor_saved;
    public static final int ob_compressor_saved_0_byte = R.string.ob_compressor_saved_0_byte;
    public static final int ob_compressor_sel_photo = R.string.ob_compressor_sel_photo;
    public static final int ob_compressor_select_images = R.string.ob_compressor_select_images;
    public static final int ob_compressor_selected_img_title = R.string.ob_compressor_selected_img_title;
    public static final int ob_compressor_selection_counter = R.string.ob_compressor_selection_counter;
    public static final int ob_compressor_skip = R.string.ob_compressor_skip;
    public static final int ob_compressor_skipped = R.string.ob_compressor_skipped;
    public static final int ob_compressor_stop_editing_dialog = R.string.ob_compressor_stop_editing_dialog;
    public static final int ob_compressor_text_image_limited_access = R.string.ob_compressor_text_image_limited_access;
    /**
     * From here on, the fields are colour ids from R.color, not strings. They must be resolved
     * with a colour lookup.
     */
    public static final int ob_drawing_showcase_contain = R.color.ob_drawing_showcase_contain;
    public static final int ob_drawing_showcase_erase_pointer = R.color.ob_drawing_showcase_erase_pointer;
    public static final int ob_drawing_showcase_title = R.color.ob_drawing_showcase_title;
    public static final int ob_drawing_straight_line_center_color = R.color.ob_drawing_straight_line_center_color;
    public static final int ob_drawing_straight_line_stroke_center_color = R.color.ob_drawing_straight_line_stroke_center_color;
    public static final int ob_drawing_straight_line_text_color = R.color.ob_drawing_straight_line_text_color;

    /**
     * The private constructor allows no instances; the class only holds constants.
     */
    private ResourceIds() {
    }
}
