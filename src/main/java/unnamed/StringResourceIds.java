/*
 * Defines named int constants, all static final, with nothing else in the class. The names are in
 * alphabetical order and the values rise in that same order, so a new entry keeps both orders only
 * if its value falls between those of its neighbours. Each value is a compile-time constant, which
 * Java inlines into the classes that read it, so changing a value takes effect in those classes
 * only after they are recompiled.
 */
package unnamed;

/**
 * Declared abstract with no methods, so it cannot be instantiated directly and is used only
 * through its static fields.
 */
public abstract class StringResourceIds {
   /**
    * These 27 abc_ entries use consecutive values: 2131951699 − 2131951673 = 26, so the run from
    * 117 to 143 has no gap.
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
    * The values jump by 35 from the previous line, so the sequence has gaps between name groups;
    * no value is required to follow the one before it by exactly 1.
    */
   public static final int appbar_scrolling_view_behavior = 2131951734;
   /**
    * Runs from 2131951779 to 2131951784 without a break across these six bottom sheet entries.
    */
   public static final int bottom_sheet_behavior = 2131951779;
   public static final int bottomsheet_action_collapse = 2131951780;
   public static final int bottomsheet_action_expand = 2131951781;
   public static final int bottomsheet_action_expand_halfway = 2131951782;
   public static final int bottomsheet_drag_handle_clicked = 2131951783;
   public static final int bottomsheet_drag_handle_content_description = 2131951784;
   /**
    * Three consecutive values follow here, then a gap of 5 before the next run of three that
    * starts at 154.
    */
   public static final int character_counter_content_description = 2131951907;
   public static final int character_counter_overflowed_content_description = 2131951908;
   public static final int character_counter_pattern = 2131951909;
   public static final int clear_text_end_icon_content_description = 2131951914;
   public static final int close_drawer = 2131951915;
   public static final int close_sheet = 2131951916;
   public static final int common_google_play_services_unknown_issue = 2131951931;
   public static final int copy_toast_msg = 2131951943;
   public static final int default_error_message = 2131951958;
   public static final int default_popup_window_title = 2131951960;
   public static final int dropdown_menu = 2131952007;
   public static final int error_a11y_label = 2131952053;
   public static final int error_icon_content_description = 2131952054;
   public static final int exposed_dropdown_menu_content_description = 2131952108;
   public static final int fab_transformation_scrim_behavior = 2131952110;
   public static final int fab_transformation_sheet_behavior = 2131952111;
   public static final int fallback_menu_item_copy_link = 2131952114;
   public static final int fallback_menu_item_open_in_browser = 2131952115;
   public static final int fallback_menu_item_share_link = 2131952116;
   public static final int hide_bottom_view_on_scroll_behavior = 2131952168;
   public static final int icon_content_description = 2131952193;
   public static final int in_progress = 2131952199;
   public static final int indeterminate = 2131952201;
   public static final int item_view_role_description = 2131952213;
   /**
    * The m3_ and material_ entries form two consecutive runs, 2131952258 to 2131952273 and
    * 2131952279 to 2131952300, with a gap of 6 between them at 191.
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
    * The 62 mtrl_ entries from here to 274 are consecutive, since 2131952381 − 2131952320 = 61.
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
   public static final int navigation_menu = 2131952398;
   public static final int not_selected = 2131952412;
   /**
    * This name sorts before the obrateus_ names because an underscore comes before the letter r,
    * which matches its lower value of 2131952941 against 2131952954 on the next line.
    */
   public static final int ob_rate_us_dialog_err_no_app_found = 2131952941;
   /**
    * The 82 obrateus_ entries up to 359 are consecutive, from 2131952954 to 2131953035. Names such
    * as obrateus_err_string_lenght must be kept exactly as spelled, because the constant is found
    * by that name.
    */
   public static final int obrateus_close = 2131952954;
   public static final int obrateus_dialog_bottom_bed = 2131952955;
   public static final int obrateus_dialog_bottom_done = 2131952956;
   public static final int obrateus_dialog_bottom_done_feedback = 2131952957;
   public static final int obrateus_dialog_bottom_done_feedback_subtitle = 2131952958;
   public static final int obrateus_dialog_bottom_excellent = 2131952959;
   public static final int obrateus_dialog_bottom_feedback_hint_title = 2131952960;
   public static final int obrateus_dialog_bottom_feedback_title = 2131952961;
   public static final int obrateus_dialog_bottom_five_star = 2131952962;
   public static final int obrateus_dialog_bottom_five_star_excellent = 2131952963;
   public static final int obrateus_dialog_bottom_five_star_title = 2131952964;
   public static final int obrateus_dialog_bottom_four_star_title = 2131952965;
   public static final int obrateus_dialog_bottom_good = 2131952966;
   public static final int obrateus_dialog_bottom_okay = 2131952967;
   public static final int obrateus_dialog_bottom_one_star = 2131952968;
   public static final int obrateus_dialog_bottom_one_star_poor = 2131952969;
   public static final int obrateus_dialog_bottom_one_start_title = 2131952970;
   public static final int obrateus_dialog_bottom_rate_us_sub_title = 2131952971;
   public static final int obrateus_dialog_bottom_rate_us_title = 2131952972;
   public static final int obrateus_dialog_bottom_sub_five_star_title = 2131952973;
   public static final int obrateus_dialog_bottom_sub_four_star_title = 2131952974;
   public static final int obrateus_dialog_bottom_sub_one_star_title = 2131952975;
   public static final int obrateus_dialog_bottom_sub_three_star_title = 2131952976;
   public static final int obrateus_dialog_bottom_sub_title = 2131952977;
   public static final int obrateus_dialog_bottom_sub_two_star_title = 2131952978;
   public static final int obrateus_dialog_bottom_submit_feedback = 2131952979;
   public static final int obrateus_dialog_bottom_submit_go_rating = 2131952980;
   public static final int obrateus_dialog_bottom_terrible = 2131952981;
   public static final int obrateus_dialog_bottom_three_start_title = 2131952982;
   public static final int obrateus_dialog_bottom_title = 2131952983;
   public static final int obrateus_dialog_bottom_two_start_title = 2131952984;
   public static final int obrateus_dialog_confirm_lottie_rating_title = 2131952985;
   public static final int obrateus_dialog_confirm_no = 2131952986;
   public static final int obrateus_dialog_confirm_rating_title = 2131952987;
   public static final int obrateus_dialog_confirm_threshold_rating_title_first = 2131952988;
   public static final int obrateus_dialog_confirm_threshold_rating_title_four = 2131952989;
   public static final int obrateus_dialog_confirm_threshold_rating_title_second = 2131952990;
   public static final int obrateus_dialog_confirm_threshold_rating_title_third = 2131952991;
   public static final int obrateus_dialog_confirm_yes = 2131952992;
   public static final int obrateus_dialog_dont_ask = 2131952993;
   public static final int obrateus_dialog_feedback_hint = 2131952994;
   public static final int obrateus_dialog_five_star_cancel = 2131952995;
   public static final int obrateus_dialog_five_star_et_hint = 2131952996;
   public static final int obrateus_dialog_five_star_not_now = 2131952997;
   public static final int obrateus_dialog_five_star_submit = 2131952998;
   public static final int obrateus_dialog_five_star_submit_feedback = 2131952999;
   public static final int obrateus_dialog_five_star_title = 2131953000;
   public static final int obrateus_dialog_full_screen_confirm_sub_title = 2131953001;
   public static final int obrateus_dialog_later = 2131953002;
   public static final int obrateus_dialog_never = 2131953003;
   public static final int obrateus_dialog_rate = 2131953004;
   public static final int obrateus_dialog_send_feedback = 2131953005;
   public static final int obrateus_dialog_sub_title_feedback = 2131953006;
   public static final int obrateus_dialog_sub_title_rate = 2131953007;
   public static final int obrateus_dialog_sub_title_rate_after_purchase = 2131953008;
   public static final int obrateus_dialog_threshold_sub_title_rate = 2131953009;
   public static final int obrateus_dialog_threshold_title_rate = 2131953010;
   public static final int obrateus_dialog_title_feedback = 2131953011;
   public static final int obrateus_dialog_title_main = 2131953012;
   public static final int obrateus_dialog_title_rate = 2131953013;
   public static final int obrateus_err_string_lenght = 2131953014;
   public static final int obrateus_hope_bsd_feedback_hint_title = 2131953015;
   public static final int obrateus_hope_bsd_feedback_title = 2131953016;
   public static final int obrateus_hope_bsd_five_star_sub_title = 2131953017;
   public static final int obrateus_hope_bsd_five_star_title = 2131953018;
   public static final int obrateus_hope_bsd_four_star_sub_title = 2131953019;
   public static final int obrateus_hope_bsd_four_star_title = 2131953020;
   public static final int obrateus_hope_bsd_one_star_sub_title = 2131953021;
   public static final int obrateus_hope_bsd_one_star_title = 2131953022;
   public static final int obrateus_hope_bsd_sub_title = 2131953023;
   public static final int obrateus_hope_bsd_sub_title_v2 = 2131953024;
   public static final int obrateus_hope_bsd_text_after_threshould = 2131953025;
   public static final int obrateus_hope_bsd_text_before_threshould = 2131953026;
   public static final int obrateus_hope_bsd_three_star_sub_title = 2131953027;
   public static final int obrateus_hope_bsd_three_star_title = 2131953028;
   public static final int obrateus_hope_bsd_title = 2131953029;
   public static final int obrateus_hope_bsd_two_star_sub_title = 2131953030;
   public static final int obrateus_hope_bsd_two_star_title = 2131953031;
   public static final int obrateus_hope_bsd_v2_confirm_title = 2131953032;
   public static final int obrateus_hope_bsd_v2_feedback_desc = 2131953033;
   public static final int obrateus_hope_bsd_v2_feedback_title = 2131953034;
   public static final int obrateus_hope_bsd_v2_title = 2131953035;
   /**
    * Short names like off and on keep their alphabetical place by value: 2131953097 comes before
    * 2131953106.
    */
   public static final int off = 2131953097;
   public static final int on = 2131953106;
   /**
    * The password entries form a run of five consecutive values, and the range entries at 367 and
    * 368 form a run of two.
    */
   public static final int password_toggle_content_description = 2131953121;
   public static final int path_password_eye = 2131953122;
   public static final int path_password_eye_mask_strike_through = 2131953123;
   public static final int path_password_eye_mask_visible = 2131953124;
   public static final int path_password_strike_through = 2131953125;
   public static final int range_end = 2131953223;
   public static final int range_start = 2131953224;
   public static final int search_menu_title = 2131953298;
   /**
    * Three consecutive search view values follow, from 2131953301 to 2131953303.
    */
   public static final int searchbar_scrolling_view_behavior = 2131953301;
   public static final int searchview_clear_text_content_description = 2131953302;
   public static final int searchview_navigation_content_description = 2131953303;
   public static final int selected = 2131953313;
   public static final int side_sheet_accessibility_pane_title = 2131953328;
   public static final int side_sheet_behavior = 2131953329;
   public static final int status_bar_notification_info_overflow = 2131953336;
   public static final int switch_role = 2131953381;
   public static final int tab = 2131953382;
   /**
    * This entry holds the highest value, 2131953386, so an entry added after it in name order
    * would need a larger value to keep the ascending order.
    */
   public static final int template_percent = 2131953386;
}
