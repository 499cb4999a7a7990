/*
 * Holds int string ids as public static final fields of an abstract class, read statically as
 * StringIds.name and never created with new. The literal fields, from
 * abc_action_bar_home_description to status_bar_notification_info_overflow, are compile-time
 * constants: Java copies their values into each class that uses them, so a changed literal reaches
 * a caller only after that caller is recompiled, and they can serve as switch case labels. The
 * fields after them take their values from the app's generated R.string class instead, so their
 * numbers are not written here.
 */
package unnamed;

/**
 * Each literal below is larger than the one declared above it, from 2131951673 up to 2131953336,
 * so no two literals share a value; placing new literals by value keeps that easy to check by eye.
 */
public abstract class StringIds {
    /**
     * The 27 abc_ entries take the consecutive values 2131951673 to 2131951699, each one higher
     * than the last, ending at abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131951673;
    public static final int abc_action_bar_up_description = 2131951674;
    public static final int abc_action_menu_overflow_description = 2131951675;
    public static final int abc_action_mode_done = 2131951676;
    public static final int abc_activity_chooser_view_see_all = 2131951677;
    public static final int abc_activitychooserview_choose_application = 2131951678;
    public static final int abc_capital_off = 2131951679;
    public static final int abc_capital_on = 2131951680;
    public static final int abc_menu_alt_shortcut_label = 2131951681;
    public static final int abc_menu_ctrl_shortcut_label = 2131951682;
    public static final int abc_menu_delete_shortcut_label = 2131951683;
    public static final int abc_menu_enter_shortcut_label = 2131951684;
    public static final int abc_menu_function_shortcut_label = 2131951685;
    public static final int abc_menu_meta_shortcut_label = 2131951686;
    public static final int abc_menu_shift_shortcut_label = 2131951687;
    public static final int abc_menu_space_shortcut_label = 2131951688;
    public static final int abc_menu_sym_shortcut_label = 2131951689;
    public static final int abc_prepend_shortcut_label = 2131951690;
    public static final int abc_search_hint = 2131951691;
    public static final int abc_searchview_description_clear = 2131951692;
    public static final int abc_searchview_description_query = 2131951693;
    public static final int abc_searchview_description_search = 2131951694;
    public static final int abc_searchview_description_submit = 2131951695;
    public static final int abc_searchview_description_voice = 2131951696;
    public static final int abc_shareactionprovider_share_with = 2131951697;
    public static final int abc_shareactionprovider_share_with_application = 2131951698;
    public static final int abc_toolbar_collapse_description = 2131951699;
    /**
     * app_name stands alone at 2131951724, 25 above the last abc_ value 2131951699, and
     * appbar_scrolling_view_behavior follows 10 higher at 2131951734.
     */
    public static final int app_name = 2131951724;
    public static final int appbar_scrolling_view_behavior = 2131951734;
    /**
     * bottom_sheet_behavior and the five bottomsheet_ entries form one consecutive run of six,
     * 2131951779 to 2131951784.
     */
    public static final int bottom_sheet_behavior = 2131951779;
    public static final int bottomsheet_action_collapse = 2131951780;
    public static final int bottomsheet_action_expand = 2131951781;
    public static final int bottomsheet_action_expand_halfway = 2131951782;
    public static final int bottomsheet_drag_handle_clicked = 2131951783;
    public static final int bottomsheet_drag_handle_content_description = 2131951784;
    /**
     * The three character_counter_ entries run 2131951907 to 2131951909;
     * clear_text_end_icon_content_description follows five higher at 2131951914.
     */
    public static final int character_counter_content_description = 2131951907;
    public static final int character_counter_overflowed_content_description = 2131951908;
    public static final int character_counter_pattern = 2131951909;
    public static final int clear_text_end_icon_content_description = 2131951914;
    /**
     * The two error_ entries are consecutive, 2131952053 and 2131952054; the entries after them up
     * to item_view_role_description are spread out, at 2131952108, the pair 2131952110 and
     * 2131952111, then 2131952168, 2131952193 and 2131952213.
     */
    public static final int error_a11y_label = 2131952053;
    public static final int error_icon_content_description = 2131952054;
    public static final int exposed_dropdown_menu_content_description = 2131952108;
    public static final int fab_transformation_scrim_behavior = 2131952110;
    public static final int fab_transformation_sheet_behavior = 2131952111;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952168;
    public static final int icon_content_description = 2131952193;
    public static final int item_view_role_description = 2131952213;
    /**
     * The 16 m3_ entries take the consecutive values 2131952258 to 2131952273, so the last,
     * m3_sys_motion_easing_standard_decelerate, is 15 above m3_exceed_max_badge_text_suffix.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131952258;
    public static final int m3_ref_typeface_brand_medium = 2131952259;
    public static final int m3_ref_typeface_brand_regular = 2131952260;
    public static final int m3_ref_typeface_plain_medium = 2131952261;
    public static final int m3_ref_typeface_plain_regular = 2131952262;
    public static final int m3_sys_motion_easing_emphasized = 2131952263;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952264;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952265;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952266;
    public static final int m3_sys_motion_easing_legacy = 2131952267;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952268;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952269;
    public static final int m3_sys_motion_easing_linear = 2131952270;
    public static final int m3_sys_motion_easing_standard = 2131952271;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952272;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952273;
    /**
     * The 22 material_ entries are consecutive from 2131952279 to 2131952300, starting six above
     * the last m3_ value.
     */
    public static final int material_clock_display_divider = 2131952279;
    public static final int material_clock_toggle_content_description = 2131952280;
    public static final int material_hour_24h_suffix = 2131952281;
    public static final int material_hour_selection = 2131952282;
    public static final int material_hour_suffix = 2131952283;
    public static final int material_minute_selection = 2131952284;
    public static final int material_minute_suffix = 2131952285;
    public static final int material_motion_easing_accelerated = 2131952286;
    public static final int material_motion_easing_decelerated = 2131952287;
    public static final int material_motion_easing_emphasized = 2131952288;
    public static final int material_motion_easing_linear = 2131952289;
    public static final int material_motion_easing_standard = 2131952290;
    public static final int material_slider_range_end = 2131952291;
    public static final int material_slider_range_start = 2131952292;
    public static final int material_slider_value = 2131952293;
    public static final int material_timepicker_am = 2131952294;
    public static final int material_timepicker_clock_mode_description = 2131952295;
    public static final int material_timepicker_hour = 2131952296;
    public static final int material_timepicker_minute = 2131952297;
    public static final int material_timepicker_pm = 2131952298;
    public static final int material_timepicker_select_time = 2131952299;
    public static final int material_timepicker_text_input_mode_description = 2131952300;
    /**
     * The 62 mtrl_ entries run without gaps from 2131952320 to 2131952381, through the badge,
     * checkbox, chip, exceed, picker, switch and timepicker names in that order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952320;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952321;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952322;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952323;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952324;
    public static final int mtrl_checkbox_button_path_checked = 2131952325;
    public static final int mtrl_checkbox_button_path_group_name = 2131952326;
    public static final int mtrl_checkbox_button_path_name = 2131952327;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952328;
    public static final int mtrl_checkbox_state_description_checked = 2131952329;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952330;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952331;
    public static final int mtrl_chip_close_icon_content_description = 2131952332;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952333;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952334;
    public static final int mtrl_picker_a11y_next_month = 2131952335;
    public static final int mtrl_picker_a11y_prev_month = 2131952336;
    public static final int mtrl_picker_announce_current_range_selection = 2131952337;
    public static final int mtrl_picker_announce_current_selection = 2131952338;
    public static final int mtrl_picker_announce_current_selection_none = 2131952339;
    public static final int mtrl_picker_cancel = 2131952340;
    public static final int mtrl_picker_confirm = 2131952341;
    public static final int mtrl_picker_date_header_selected = 2131952342;
    public static final int mtrl_picker_date_header_title = 2131952343;
    public static final int mtrl_picker_date_header_unselected = 2131952344;
    public static final int mtrl_picker_day_of_week_column_header = 2131952345;
    public static final int mtrl_picker_end_date_description = 2131952346;
    public static final int mtrl_picker_invalid_format = 2131952347;
    public static final int mtrl_picker_invalid_format_example = 2131952348;
    public static final int mtrl_picker_invalid_format_use = 2131952349;
    public static final int mtrl_picker_invalid_range = 2131952350;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952351;
    public static final int mtrl_picker_navigate_to_year_description = 2131952352;
    public static final int mtrl_picker_out_of_range = 2131952353;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952354;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952355;
    public static final int mtrl_picker_range_header_selected = 2131952356;
    public static final int mtrl_picker_range_header_title = 2131952357;
    public static final int mtrl_picker_range_header_unselected = 2131952358;
    public static final int mtrl_picker_save = 2131952359;
    public static final int mtrl_picker_start_date_description = 2131952360;
    public static final int mtrl_picker_text_input_date_hint = 2131952361;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952362;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952363;
    public static final int mtrl_picker_text_input_day_abbr = 2131952364;
    public static final int mtrl_picker_text_input_month_abbr = 2131952365;
    public static final int mtrl_picker_text_input_year_abbr = 2131952366;
    public static final int mtrl_picker_today_description = 2131952367;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952368;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952369;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952370;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952371;
    public static final int mtrl_switch_thumb_group_name = 2131952372;
    public static final int mtrl_switch_thumb_path_checked = 2131952373;
    public static final int mtrl_switch_thumb_path_morphing = 2131952374;
    public static final int mtrl_switch_thumb_path_name = 2131952375;
    public static final int mtrl_switch_thumb_path_pressed = 2131952376;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952377;
    public static final int mtrl_switch_track_decoration_path = 2131952378;
    public static final int mtrl_switch_track_path = 2131952379;
    public static final int mtrl_timepicker_cancel = 2131952380;
    public static final int mtrl_timepicker_confirm = 2131952381;
    /**
     * The 20 obIconsPicker_ entries run from 2131952532 to 2131952551, 151 above
     * mtrl_timepicker_confirm at 2131952381.
     */
    public static final int obIconsPicker_back = 2131952532;
    public static final int obIconsPicker_clear = 2131952533;
    public static final int obIconsPicker_err_failed_to_pick_img = 2131952534;
    public static final int obIconsPicker_err_img_too_large = 2131952535;
    public static final int obIconsPicker_err_img_type = 2131952536;
    public static final int obIconsPicker_failed_choose_image = 2131952537;
    public static final int obIconsPicker_feedback = 2131952538;
    public static final int obIconsPicker_get_custom_icon = 2131952539;
    public static final int obIconsPicker_goto_setting = 2131952540;
    public static final int obIconsPicker_mic = 2131952541;
    public static final int obIconsPicker_msg_hint_search = 2131952542;
    public static final int obIconsPicker_need_permission = 2131952543;
    public static final int obIconsPicker_need_permission_message = 2131952544;
    public static final int obIconsPicker_no_icon_provided = 2131952545;
    public static final int obIconsPicker_not_find = 2131952546;
    public static final int obIconsPicker_pls_wait = 2131952547;
    public static final int obIconsPicker_search = 2131952548;
    public static final int obIconsPicker_speech_not_supported = 2131952549;
    public static final int obIconsPicker_text_cancel = 2131952550;
    public static final int obIconsPicker_toolbar_title = 2131952551;
    /**
     * password_toggle_content_description and the four path_password_ entries are consecutive,
     * 2131953121 to 2131953125.
     */
    public static final int password_toggle_content_description = 2131953121;
    public static final int path_password_eye = 2131953122;
    public static final int path_password_eye_mask_strike_through = 2131953123;
    public static final int path_password_eye_mask_visible = 2131953124;
    public static final int path_password_strike_through = 2131953125;
    /**
     * search_menu_title stands alone at 2131953298; the searchbar_ entry and the two searchview_
     * entries then take 2131953301 to 2131953303.
     */
    public static final int search_menu_title = 2131953298;
    public static final int searchbar_scrolling_view_behavior = 2131953301;
    public static final int searchview_clear_text_content_description = 2131953302;
    public static final int searchview_navigation_content_description = 2131953303;
    /**
     * The two side_sheet_ entries are consecutive, 2131953328 and 2131953329.
     */
    public static final int side_sheet_accessibility_pane_title = 2131953328;
    public static final int side_sheet_behavior = 2131953329;
    /**
     * At 2131953336 this is the largest literal; the fields below carry no written values, so the
     * rising order above says nothing about them.
     */
    public static final int status_bar_notification_info_overflow = 2131953336;
    // The rate-us dialog's labels (RateUsDialogConfig), taken from R as they have no fixed id here.
    public static final int obrateus_dialog_confirm_rating_title = com.nra.productmarketingmaker.R.string.obrateus_dialog_confirm_rating_title;
    public static final int obrateus_dialog_full_screen_confirm_sub_title = com.nra.productmarketingmaker.R.string.obrateus_dialog_full_screen_confirm_sub_title;
    public static final int obrateus_dialog_confirm_no = com.nra.productmarketingmaker.R.string.obrateus_dialog_confirm_no;
    public static final int obrateus_dialog_confirm_yes = com.nra.productmarketingmaker.R.string.obrateus_dialog_confirm_yes;
    public static final int obrateus_dialog_title_rate = com.nra.productmarketingmaker.R.string.obrateus_dialog_title_rate;
    public static final int obrateus_dialog_sub_title_rate = com.nra.productmarketingmaker.R.string.obrateus_dialog_sub_title_rate;
    public static final int obrateus_dialog_rate = com.nra.productmarketingmaker.R.string.obrateus_dialog_rate;
    public static final int obrateus_dialog_sub_title_rate_after_purchase = com.nra.productmarketingmaker.R.string.obrateus_dialog_sub_title_rate_after_purchase;
    public static final int obrateus_dialog_title_feedback = com.nra.productmarketingmaker.R.string.obrateus_dialog_title_feedback;
    public static final int obrateus_dialog_sub_title_feedback = com.nra.productmarketingmaker.R.string.obrateus_dialog_sub_title_feedback;
    public static final int obrateus_dialog_send_feedback = com.nra.productmarketingmaker.R.string.obrateus_dialog_send_feedback;
    public static final int obrateus_dialog_feedback_hint = com.nra.productmarketingmaker.R.string.obrateus_dialog_feedback_hint;
    /**
     * This entry and the rest to the end of the class are also read from R.string, but carry
     * ob_font_ and ob_cs_ prefixes instead of obrateus_dialog_.
     */
    public static final int ob_font_err_process_webView = com.nra.productmarketingmaker.R.string.ob_font_err_process_webView;
    public static final int ob_font_tutorial_video = com.nra.productmarketingmaker.R.string.ob_font_tutorial_video;
    public static final int ob_font_gboard_keybord = com.nra.productmarketingmaker.R.string.ob_font_gboard_keybord;
    public static final int ob_font_swift_keybord = com.nra.productmarketingmaker.R.string.ob_font_swift_keybord;
    public static final int ob_font_samsung_keybord = com.nra.productmarketingmaker.R.string.ob_font_samsung_keybord;
    public static final int ob_cs_err_error_list = com.nra.productmarketingmaker.R.string.ob_cs_err_error_list;
}
