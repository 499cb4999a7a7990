/*
 * Names a long list of int ids, one per entry, so that other code can refer to them by field name
 * instead of by raw number. Most fields get a literal in their declaration. Others are declared
 * blank and receive their literal in the static block at the end, and five copy their values from
 * another class's string id fields. The class has no methods, and being abstract it is never
 * instantiated with new, so the constants are reached only through the class name. Leaving out the
 * five copied fields, each value is larger than the one declared before it, with gaps where no
 * field is declared.
 */
package unnamed;

// String resource ids.
public abstract class StringResIds {
    /**
     * These three ids are separate from ob_collage_grid_OB_LAB_DEVELOPER_ID and
     * ob_collage_grid_OB_LAB_PLAYSTORE_LINK further down, for example 2131951647 here against
     * 2131952560 there, so the two sets point at different entries. Each of the three is
     * initialized with a literal, which makes it a compile-time constant: javac copies the number
     * into every class that reads it, so a changed value only reaches those callers after they are
     * recompiled.
     */
    public static final int OB_LAB_DEVELOPER_ID = 2131951647;
    public static final int OB_LAB_PLAYSTORE_LINK = 2131951648;
    public static final int OB_LAB_PRIVACY_POLICY = 2131951649;
    public static final int a3;
    public static final int a4;
    public static final int a5;
    public static final int a6;
    public static final int a7;
    public static final int a8;
    /**
     * The abc_ fields form an unbroken run from 2131951673 to 2131951699, one id per name. The run
     * continues straight after the last blank field assigned in the static block, which holds
     * 2131951672. A name added inside this run needs a number no other field uses; reusing a
     * neighbour's value would make two names resolve to one entry.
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
     * The sequence jumps from 2131951699 to 2131951703 here. Nothing in this class relies on ids
     * being adjacent, so such gaps carry no meaning for the code shown.
     */
    public static final int ad_mob_app_id = 2131951703;
    public static final int ad_text = 2131951704;
    public static final int adv_cat_id = 2131951713;
    public static final int android_animations_lib_name = 2131951720;
    public static final int androidx_startup = 2131951721;
    public static final int app_content_provider = 2131951723;
    /**
     * app_name is a blank final: it has no initializer and receives 2131951724 in the static
     * block. Unlike the literal-initialized fields it is not a constant variable, so javac does
     * not inline it into callers. A read from another class triggers initialization of this class,
     * and the field cannot serve as a case label in a switch. Giving it an initializer here while
     * the static block still assigns it would not compile.
     */
    public static final int app_name;
    /**
     * app_open_ad1 has a counterpart named test_app_open_ad1, with 2131951726 here and 2131953404
     * there. The two are distinct ids, and nothing in this class picks between them.
     */
    public static final int app_open_ad1 = 2131951726;
    public static final int appbar_scrolling_view_behavior = 2131951734;
    public static final int apps_formate = 2131951736;
    /**
     * The background ids are three distinct numbers: background_search_sub_cat_id is 2131951758
     * (assigned in the static block), bg_cat_id is 2131951767 and bg_sub_cat_id is 2131951774. The
     * search and plain sub-category names therefore refer to separate entries.
     */
    public static final int background_search_sub_cat_id;
    public static final int banner_ad1 = 2131951759;
    public static final int banner_ad2_exit_dialog = 2131951760;
    public static final int bg_cat_id;
    public static final int bg_sub_cat_id = 2131951774;
    /**
     * The *_behavior fields here and elsewhere each get their own literal id. Because every field
     * is a plain int, the compiler cannot tell one kind of id from another, so passing one of
     * these where a different id is expected still compiles.
     */
    public static final int bottom_sheet_behavior = 2131951779;
    public static final int bottomsheet_action_collapse = 2131951780;
    public static final int bottomsheet_action_expand = 2131951781;
    public static final int bottomsheet_action_expand_halfway = 2131951782;
    public static final int bottomsheet_drag_handle_clicked = 2131951783;
    public static final int bottomsheet_drag_handle_content_description = 2131951784;
    /**
     * business_card_std, business_card_us and every field whose name ends in two numbers, such as
     * cover_image_1200_380 or landscape_1200_628, are blank finals filled in the static block.
     * None of them can be a switch case label, so code branching on them must compare with ==.
     * business_card_std and business_card_us are one apart, at 2131951886 and 2131951887.
     */
    public static final int business_card_std;
    public static final int business_card_us;
    public static final int business_cover_1536_768;
    /**
     * category_app_id and category_game_id are adjacent at 2131951902 and 2131951903. Both are
     * plain ints, so swapping one for the other by mistake still compiles.
     */
    public static final int category_app_id = 2131951902;
    public static final int category_game_id = 2131951903;
    public static final int centimeters = 2131951904;
    public static final int channel_art_image_2560_1440;
    public static final int channel_icon_800_800;
    /**
     * The character counter ids run from 2131951907 to 2131951909, right after
     * channel_icon_800_800 at 2131951906, which is assigned in the static block. Literal and
     * static-block values share one number sequence, so a new value in either place has to avoid
     * both.
     */
    public static final int character_counter_content_description = 2131951907;
    public static final int character_counter_overflowed_content_description = 2131951908;
    public static final int character_counter_pattern = 2131951909;
    public static final int cinematic_1600_900;
    public static final int clear_text_end_icon_content_description = 2131951914;
    public static final int cm;
    /**
     * The common_google_play_services_ ids run from 2131951923 to 2131951937 without gaps, and
     * common_open_on_phone follows at 2131951938.
     */
    public static final int common_google_play_services_enable_button = 2131951923;
    public static final int common_google_play_services_enable_text = 2131951924;
    public static final int common_google_play_services_enable_title = 2131951925;
    public static final int common_google_play_services_install_button = 2131951926;
    public static final int common_google_play_services_install_text = 2131951927;
    public static final int common_google_play_services_install_title = 2131951928;
    public static final int common_google_play_services_notification_channel_name = 2131951929;
    public static final int common_google_play_services_notification_ticker = 2131951930;
    public static final int common_google_play_services_unknown_issue = 2131951931;
    public static final int common_google_play_services_unsupported_text = 2131951932;
    public static final int common_google_play_services_update_button = 2131951933;
    public static final int common_google_play_services_update_text = 2131951934;
    public static final int common_google_play_services_update_title = 2131951935;
    public static final int common_google_play_services_updating_text = 2131951936;
    public static final int common_google_play_services_wear_update_text = 2131951937;
    public static final int common_open_on_phone = 2131951938;
    /**
     * common_paper_size gets its value, 2131951939, only in the static block. Even so it falls
     * between common_open_on_phone (2131951938) and common_signin_button_text (2131951940),
     * because the rising numbers follow declaration order, not the place where a field is
     * assigned.
     */
    public static final int common_paper_size;
    public static final int common_signin_button_text = 2131951940;
    public static final int common_signin_button_text_long = 2131951941;
    public static final int copy_toast_msg = 2131951943;
    public static final int cover_image_1200_380;
    public static final int cover_image_640_360;
    public static final int cover_image_800_200;
    public static final int current_ratio;
    /**
     * custom_canvas_size (2131951953, literal) and custom_size (2131951954, blank) are separate
     * ids. current_ratio, just above them, is also blank and takes 2131951951.
     */
    public static final int custom_canvas_size = 2131951953;
    public static final int custom_size;
    /**
     * Five font path ids have distinct values: default_all_font_path is 2131951956,
     * default_all_font_path1 is 2131951957 and default_title_font_path is 2131951961. Further
     * down, font_path is 2131952130 and font_path1 is 2131952131. In each pair the name ending in
     * 1 is a separate entry.
     */
    public static final int default_all_font_path = 2131951956;
    public static final int default_all_font_path1 = 2131951957;
    public static final int default_notification_channel_id = 2131951959;
    public static final int default_title_font_path = 2131951961;
    public static final int dl;
    public static final int door_hanger;
    /**
     * dpi_300 (2131951998) and dpi_96 (2131951999) are literal constants. By contrast, the later
     * ratio_dialog_note_for_*_96_dip fields are blank finals while their 300_dip partners are
     * literals, so the 300 and 96 variants differ in whether they can be inlined or used as case
     * labels.
     */
    public static final int dpi_300 = 2131951998;
    public static final int dpi_96 = 2131951999;
    public static final int envelope;
    /**
     * err_empty_list (2131952020) and ob_collage_grid_err_empty_list (2131952589) are different
     * ids. The same holds for the err_error_list and err_no_app_found pairs, so each prefix points
     * at its own entries. The four err_enter_ fields that follow are blank finals holding
     * 2131952021 to 2131952024.
     */
    public static final int err_empty_list = 2131952020;
    public static final int err_enter_height;
    public static final int err_enter_valid_height;
    public static final int err_enter_valid_width;
    public static final int err_enter_width;
    public static final int err_error_list = 2131952025;
    public static final int err_no_app_found = 2131952029;
    public static final int error_a11y_label = 2131952053;
    public static final int error_icon_content_description = 2131952054;
    public static final int exposed_dropdown_menu_content_description = 2131952108;
    public static final int fab_transformation_scrim_behavior = 2131952110;
    public static final int fab_transformation_sheet_behavior = 2131952111;
    public static final int fallback_menu_item_copy_link = 2131952114;
    public static final int fallback_menu_item_open_in_browser = 2131952115;
    public static final int fallback_menu_item_share_link = 2131952116;
    public static final int flyer_650_800;
    public static final int folder;
    public static final int font_path = 2131952130;
    public static final int font_path1 = 2131952131;
    /**
     * graphics_search_sub_cat_id (2131952162, assigned in the static block) and
     * graphics_sub_cat_id (2131952163) are one apart. The same split between a blank search id and
     * a literal plain id appears in the pattern_search_sub_cat_id and pattern_sub_cat_id pair.
     */
    public static final int graphics_search_sub_cat_id;
    public static final int graphics_sub_cat_id = 2131952163;
    public static final int group_cover_851_315;
    public static final int header_1500_500;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952168;
    public static final int icon_content_description = 2131952193;
    public static final int in;
    public static final int inches = 2131952200;
    public static final int info_panels_320_200;
    /**
     * interstitial_ad1_card_click through interstitial_ad5 are consecutive, 2131952204 to
     * 2131952208. Each has a test_ counterpart, numbered 2131953407 to 2131953411 in the same
     * order.
     */
    public static final int interstitial_ad1_card_click = 2131952204;
    public static final int interstitial_ad2_save = 2131952205;
    public static final int interstitial_ad3_inside_editor = 2131952206;
    public static final int interstitial_ad4 = 2131952207;
    public static final int interstitial_ad5 = 2131952208;
    public static final int item_view_role_description = 2131952213;
    /**
     * The seven landscape_ ids take 2131952220 to 2131952226 in the static block, in declaration
     * order. Reading any of them from another class first runs this class's static initialization
     * if it has not yet run.
     */
    public static final int landscape_1024_512;
    public static final int landscape_1080_566;
    public static final int landscape_1200_628;
    public static final int landscape_1200_800;
    public static final int landscape_1280_720;
    public static final int landscape_1350_1080;
    public static final int landscape_520_320;
    /**
     * The m3_ ids are literals from 2131952258 to 2131952273 with no gaps. Each is only an int id,
     * holding no easing or typeface data itself.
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
     * The material_ ids resume at 2131952279, after a gap of five from the end of the m3_ run, and
     * stay contiguous through 2131952300.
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
    public static final int millimeters = 2131952305;
    public static final int mm;
    /**
     * The mtrl_ run is contiguous from 2131952320 to 2131952381, which gives 62 ids for the 62
     * fields declared here.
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
     * native_ad1 (2131952394) is followed by native_body, native_headline and native_media_view at
     * 2131952395 to 2131952397. Of these four, only native_ad1 has a test_ counterpart:
     * test_native_ad1 at 2131953412.
     */
    public static final int native_ad1 = 2131952394;
    public static final int native_body = 2131952395;
    public static final int native_headline = 2131952396;
    public static final int native_media_view = 2131952397;
    public static final int notifications_permission_confirm = 2131952413;
    public static final int notifications_permission_decline = 2131952414;
    public static final int notifications_permission_title = 2131952415;
    /**
     * Three colour picker prefixes coexist: obColoPicker_, obColorPicker with no underscore, and
     * obColorPicker_. All three groups have their own ids between 2131952483 and 2131952531, so a
     * lookup must use the field name exactly as spelled.
     */
    public static final int obColoPicker_add_color = 2131952483;
    public static final int obColoPicker_cd_color_remove = 2131952484;
    public static final int obColoPicker_cd_hue_sat_val_box = 2131952485;
    public static final int obColoPicker_cd_new_color_add = 2131952486;
    public static final int obColoPicker_cd_new_preview = 2131952487;
    public static final int obColoPicker_close = 2131952488;
    public static final int obColoPicker_remove_color = 2131952489;
    public static final int obColorPickerAddNewGradientColorText = 2131952490;
    public static final int obColorPickerAlphaColorText = 2131952491;
    public static final int obColorPickerBlueColorText = 2131952492;
    public static final int obColorPickerCancelBtnName = 2131952493;
    public static final int obColorPickerCurrentColorText = 2131952494;
    public static final int obColorPickerDegreeText = 2131952495;
    public static final int obColorPickerDialogGradientTitleName = 2131952496;
    public static final int obColorPickerDialogSolidTitleName = 2131952497;
    public static final int obColorPickerEditTextErrorMessage = 2131952498;
    public static final int obColorPickerEditTextHexStringErrorMessage = 2131952499;
    public static final int obColorPickerGTColorPicker = 2131952500;
    public static final int obColorPickerGTCustomColor = 2131952501;
    public static final int obColorPickerGTCustomColorLandScape = 2131952502;
    public static final int obColorPickerGTGradientPreset = 2131952503;
    public static final int obColorPickerGTGradientPresetLandScape = 2131952504;
    public static final int obColorPickerGTPreview = 2131952505;
    public static final int obColorPickerGTSelectColor = 2131952506;
    public static final int obColorPickerGTStyle = 2131952507;
    public static final int obColorPickerGradientColorRemoveMSG = 2131952508;
    public static final int obColorPickerGradientColorRemoveNoBtn = 2131952509;
    public static final int obColorPickerGradientColorRemoveTitle = 2131952510;
    public static final int obColorPickerGradientColorRemoveYesBtn = 2131952511;
    public static final int obColorPickerGreenColorText = 2131952512;
    public static final int obColorPickerHexColorText = 2131952513;
    public static final int obColorPickerHexStringValidation = 2131952514;
    public static final int obColorPickerLinearText = 2131952515;
    public static final int obColorPickerNewColorText = 2131952516;
    public static final int obColorPickerOkBtnName = 2131952517;
    public static final int obColorPickerRadialText = 2131952518;
    public static final int obColorPickerRedColorText = 2131952519;
    public static final int obColorPickerReverseCheckBoxText = 2131952520;
    public static final int obColorPickerSolidColorText = 2131952521;
    public static final int obColorPickerSweepText = 2131952522;
    public static final int obColorPickerXText = 2131952523;
    public static final int obColorPickerYText = 2131952524;
    public static final int obColorPicker_cd_current_preview = 2131952525;
    public static final int obColorPicker_cd_down_arrow = 2131952526;
    public static final int obColorPicker_cd_endColor = 2131952527;
    public static final int obColorPicker_cd_preview = 2131952528;
    public static final int obColorPicker_cd_rotation = 2131952529;
    public static final int obColorPicker_cd_startColor = 2131952530;
    public static final int obColorPicker_cd_up_arrow = 2131952531;
    public static final int ob_ads_content_provider = 2131952552;
    public static final int ob_ads_name = 2131952553;
    public static final int ob_apps = 2131952554;
    // Shape crop exit dialog and ad loading text.
    public static final int ob_cs_dialog_title = com.nra.productmarketingmaker.R.string.ob_cs_dialog_title;
    /**
     * These five take their values from string id fields of another class instead of from
     * literals. Whether they count as compile-time constants depends on how those fields are
     * declared. They also stand outside the rising sequence the other fields follow, so their
     * numbers cannot be inferred from their neighbours.
     */
    public static final int ob_cs_dialog_description = com.nra.productmarketingmaker.R.string.ob_cs_dialog_description;
    public static final int ob_cs_dialog_ok = com.nra.productmarketingmaker.R.string.ob_cs_dialog_ok;
    public static final int ob_cs_dialog_cancel = com.nra.productmarketingmaker.R.string.ob_cs_dialog_cancel;
    public static final int ob_cs_loading_ad = com.nra.productmarketingmaker.R.string.ob_cs_loading_ad;
    /**
     * The ob_collage_ fields mix literal and blank declarations inside one contiguous run from
     * 2131952555 to 2131952659, 105 ids for 105 fields. A blank one such as ob_collage_cancel
     * (2131952556) gets its place between the literal neighbours 2131952555 and 2131952559 only
     * through its assignment in the static block.
     */
    public static final int ob_collage_back = 2131952555;
    public static final int ob_collage_cancel;
    public static final int ob_collage_err_no_internet_patterns;
    public static final int ob_collage_go_to_setting;
    /**
     * ob_collage_go_to_setting (2131952558, blank) and ob_collage_go_to_settings (2131952559,
     * literal) differ only by a trailing s but are two ids. Using the wrong one still compiles and
     * refers to the other entry.
     */
    public static final int ob_collage_go_to_settings = 2131952559;
    public static final int ob_collage_grid_OB_LAB_DEVELOPER_ID = 2131952560;
    public static final int ob_collage_grid_OB_LAB_PLAYSTORE_LINK = 2131952561;
    public static final int ob_collage_grid_Restore = 2131952562;
    public static final int ob_collage_grid_Zoom = 2131952563;
    public static final int ob_collage_grid_add = 2131952564;
    public static final int ob_collage_grid_album_recent;
    public static final int ob_collage_grid_alert;
    public static final int ob_collage_grid_background = 2131952567;
    public static final int ob_collage_grid_background_btn = 2131952568;
    public static final int ob_collage_grid_bg_color_title = 2131952569;
    public static final int ob_collage_grid_bg_image_piker_title = 2131952570;
    public static final int ob_collage_grid_bg_image_text = 2131952571;
    public static final int ob_collage_grid_border_btn = 2131952572;
    public static final int ob_collage_grid_bracket_num;
    public static final int ob_collage_grid_color = 2131952574;
    public static final int ob_collage_grid_color_text = 2131952575;
    public static final int ob_collage_grid_custom_dialog_note_description = 2131952576;
    public static final int ob_collage_grid_custom_gradient;
    public static final int ob_collage_grid_dialog_background_title = 2131952578;
    public static final int ob_collage_grid_dialog_border_title = 2131952579;
    public static final int ob_collage_grid_dialog_confirm;
    public static final int ob_collage_grid_dialog_custom_size_text = 2131952581;
    public static final int ob_collage_grid_dialog_gradient_title = 2131952582;
    public static final int ob_collage_grid_dialog_premium_description = 2131952583;
    public static final int ob_collage_grid_dialog_premium_description_2 = 2131952584;
    public static final int ob_collage_grid_dialog_premium_not_now = 2131952585;
    public static final int ob_collage_grid_dialog_premium_now = 2131952586;
    public static final int ob_collage_grid_dialog_premium_title = 2131952587;
    public static final int ob_collage_grid_edit_btn = 2131952588;
    public static final int ob_collage_grid_err_empty_list = 2131952589;
    public static final int ob_collage_grid_err_error_list;
    public static final int ob_collage_grid_err_failed_to_pick_img;
    public static final int ob_collage_grid_err_img_too_large;
    public static final int ob_collage_grid_err_no_app_found = 2131952593;
    public static final int ob_collage_grid_err_no_img = 2131952594;
    public static final int ob_collage_grid_err_no_internet_templates;
    public static final int ob_collage_grid_err_no_unable_to_connect;
    /**
     * ob_collage_grid_error_maximun_nine_photos must be used as spelled. It is a blank final
     * holding 2131952597, so renaming it means changing the static block assignment together with
     * this declaration.
     */
    public static final int ob_collage_grid_error_maximun_nine_photos;
    public static final int ob_collage_grid_failed_to_choose;
    public static final int ob_collage_grid_general_send = 2131952599;
    public static final int ob_collage_grid_gradient_text = 2131952600;
    public static final int ob_collage_grid_graphics = 2131952601;
    public static final int ob_collage_grid_hint_background_search;
    public static final int ob_collage_grid_hint_graphics_search;
    public static final int ob_collage_grid_hint_pattern_search;
    public static final int ob_collage_grid_hint_shape_search;
    public static final int ob_collage_grid_hint_sticker_search = 2131952606;
    public static final int ob_collage_grid_hint_text_art_search;
    public static final int ob_collage_grid_label_ok;
    public static final int ob_collage_grid_layout_btn = 2131952609;
    public static final int ob_collage_grid_layout_dialog_title = 2131952610;
    public static final int ob_collage_grid_linear_gradients;
    /**
     * Three loading ids sit close together: ob_collage_grid_loading is 2131952612 (literal),
     * ob_collage_grid_loading_ad is 2131952613 (blank) and ob_collage_grid_msg_loading is
     * 2131952615 (literal).
     */
    public static final int ob_collage_grid_loading = 2131952612;
    public static final int ob_collage_grid_loading_ad;
    public static final int ob_collage_grid_min_selection;
    public static final int ob_collage_grid_msg_loading = 2131952615;
    public static final int ob_collage_grid_no;
    public static final int ob_collage_grid_no_photos_found = 2131952617;
    public static final int ob_collage_grid_note_text = 2131952618;
    public static final int ob_collage_grid_ob_font_permission = 2131952619;
    public static final int ob_collage_grid_pattern_text = 2131952620;
    public static final int ob_collage_grid_patterns_dialog_title = 2131952621;
    /**
     * ob_collage_grid_please_wait (2131952622) and the top-level please_wait (2131953155) are
     * separate ids.
     */
    public static final int ob_collage_grid_please_wait;
    public static final int ob_collage_grid_plz_select_valid_file;
    public static final int ob_collage_grid_plz_try_again;
    public static final int ob_collage_grid_popular_tag = 2131952625;
    public static final int ob_collage_grid_pro_text = 2131952626;
    public static final int ob_collage_grid_pro_text_only = 2131952627;
    public static final int ob_collage_grid_radial_gradients;
    public static final int ob_collage_grid_ratio_btn = 2131952629;
    public static final int ob_collage_grid_ratio_dialog_title = 2131952630;
    public static final int ob_collage_grid_save_btn = 2131952631;
    public static final int ob_collage_grid_search_backgrounds = 2131952632;
    public static final int ob_collage_grid_search_text = 2131952633;
    public static final int ob_collage_grid_selected_img_title = 2131952634;
    /**
     * ob_collage_grid_selection_counter and ob_collage_grid_selection_zero are consecutive blank
     * finals, 2131952635 and 2131952636.
     */
    public static final int ob_collage_grid_selection_counter;
    public static final int ob_collage_grid_selection_zero;
    public static final int ob_collage_grid_shape = 2131952637;
    public static final int ob_collage_grid_share_email_body = 2131952638;
    public static final int ob_collage_grid_speech_not_supported;
    public static final int ob_collage_grid_sticker = 2131952640;
    public static final int ob_collage_grid_stop_editing_dialog;
    public static final int ob_collage_grid_text_int = 2131952642;
    public static final int ob_collage_grid_text_width = 2131952643;
    public static final int ob_collage_grid_title = 2131952644;
    public static final int ob_collage_grid_title_Sticker = 2131952645;
    public static final int ob_collage_grid_transparent_text = 2131952646;
    /**
     * ob_collage_grid_txt_create_now (2131952647) is distinct from text_create_now (2131953426),
     * text_create (2131953425) and ratio_dialog_createnow (2131953234).
     */
    public static final int ob_collage_grid_txt_create_now = 2131952647;
    public static final int ob_collage_grid_txt_height = 2131952648;
    public static final int ob_collage_grid_yes;
    public static final int ob_collage_manage = 2131952650;
    public static final int ob_collage_need_permission;
    public static final int ob_collage_permission_mgs;
    public static final int ob_collage_select_more_photos = 2131952653;
    public static final int ob_collage_text_image_limited_access;
    public static final int ob_collage_text_image_setting_limited_access = 2131952655;
    public static final int ob_collage_txt_close = 2131952656;
    public static final int ob_collage_txt_go_to_top = 2131952657;
    public static final int ob_collage_txt_gradient_color_picker = 2131952658;
    public static final int ob_collage_txt_solid_color_picker = 2131952659;
    /**
     * After ob_collage_txt_solid_color_picker (2131952659) the numbers jump to 2131952832 for
     * ob_featured, then to 2131952898 for ob_games and 2131952940 for ob_new_apps. None of these
     * three is adjacent to another.
     */
    public static final int ob_featured = 2131952832;
    public static final int ob_games = 2131952898;
    public static final int ob_new_apps = 2131952940;
    /**
     * The obadmob_ ids run from 2131952942 to 2131952946. Two of the names spell failt, and they
     * must be used as written.
     */
    public static final int obadmob_Install = 2131952942;
    public static final int obadmob_banner_ad_fail_to_load = 2131952943;
    public static final int obadmob_banner_ad_load = 2131952944;
    public static final int obadmob_rewarded_ad_failt_to_load = 2131952945;
    public static final int obadmob_rewarded_ad_failt_to_show = 2131952946;
    /**
     * The offline_ ids skip one number: offline_notification_title is 2131953100 and
     * offline_opt_in_confirm is 2131953102, and no field here holds 2131953101.
     */
    public static final int offline_dialog_image_description = 2131953098;
    public static final int offline_dialog_text = 2131953099;
    public static final int offline_notification_title = 2131953100;
    public static final int offline_opt_in_confirm = 2131953102;
    public static final int offline_opt_in_decline = 2131953103;
    public static final int offline_opt_in_message = 2131953104;
    public static final int offline_opt_in_title = 2131953105;
    public static final int password_toggle_content_description = 2131953121;
    public static final int path_password_eye = 2131953122;
    public static final int path_password_eye_mask_strike_through = 2131953123;
    public static final int path_password_eye_mask_visible = 2131953124;
    public static final int path_password_strike_through = 2131953125;
    /**
     * There are three separate pattern ids: pattern_images_sub_category_id (2131953127) and
     * pattern_search_sub_cat_id (2131953128) are blank finals, and pattern_sub_cat_id (2131953130)
     * is a literal. No field here holds 2131953129.
     */
    public static final int pattern_images_sub_category_id;
    public static final int pattern_search_sub_cat_id;
    public static final int pattern_sub_cat_id = 2131953130;
    public static final int phone;
    public static final int pinterest_pin_1200_1600;
    /**
     * pixel, plateform_id and please_wait are literals at 2131953152, 2131953153 and 2131953155.
     * plateform_id has to be used as spelled.
     */
    public static final int pixel = 2131953152;
    public static final int plateform_id = 2131953153;
    public static final int please_wait = 2131953155;
    /**
     * The portrait_ and postcard fields are blank finals taking 2131953164 to 2131953170 in
     * declaration order. The compiler rejects the class unless the static block assigns all seven
     * exactly once.
     */
    public static final int portrait_1080_1350;
    public static final int portrait_1080_1440;
    public static final int portrait_540_1080;
    public static final int portrait_720_1280;
    public static final int postcard;
    public static final int postcard_us_small;
    public static final int postcard_us_std;
    public static final int profile_banner_1920_480;
    public static final int profile_image_400_400;
    public static final int profile_image_800_800;
    public static final int publisher_id = 2131953202;
    public static final int px;
    /**
     * The ratio_dialog_ ids are contiguous from 2131953234 to 2131953245. The six note_for_
     * variants alternate between literal (300_dip) and blank (96_dip), so only the 300_dip ones
     * are compile-time constants.
     */
    public static final int ratio_dialog_createnow = 2131953234;
    public static final int ratio_dialog_height = 2131953235;
    public static final int ratio_dialog_name = 2131953236;
    public static final int ratio_dialog_note;
    public static final int ratio_dialog_note_for_cm_300_dip = 2131953238;
    public static final int ratio_dialog_note_for_cm_96_dip;
    public static final int ratio_dialog_note_for_in_300_dip = 2131953240;
    public static final int ratio_dialog_note_for_in_96_dip;
    public static final int ratio_dialog_note_for_mm_300_dip = 2131953242;
    public static final int ratio_dialog_note_for_mm_96_dip;
    public static final int ratio_dialog_title = 2131953244;
    public static final int ratio_dialog_width = 2131953245;
    /**
     * res_high_quality, res_normal and res_standard are three consecutive ids, 2131953260 to
     * 2131953262.
     */
    public static final int res_high_quality = 2131953260;
    public static final int res_normal = 2131953261;
    public static final int res_standard = 2131953262;
    public static final int rewarded_video_ad1 = 2131953272;
    public static final int s1 = 2131953274;
    public static final int s2 = 2131953275;
    public static final int s3 = 2131953276;
    public static final int s4 = 2131953277;
    public static final int s5 = 2131953278;
    public static final int s6 = 2131953279;
    public static final int s7 = 2131953280;
    /**
     * search_menu_title (2131953298) and the searchbar and searchview ids after it are literals.
     * shape_search_sub_cat_id, which follows them, is blank and gets 2131953318.
     */
    public static final int search_menu_title = 2131953298;
    public static final int searchbar_scrolling_view_behavior = 2131953301;
    public static final int searchview_clear_text_content_description = 2131953302;
    public static final int searchview_navigation_content_description = 2131953303;
    public static final int shape_search_sub_cat_id;
    public static final int side_sheet_accessibility_pane_title = 2131953328;
    public static final int side_sheet_behavior = 2131953329;
    public static final int square_1080_1080;
    public static final int status_bar_notification_info_overflow = 2131953336;
    public static final int sticker_search_sub_cat_id = 2131953362;
    public static final int story_1080_1920;
    /**
     * The ten test_ ids run contiguously from 2131953404 to 2131953413. Each matches a field above
     * with the test_ prefix removed, in the same order; for example, test_banner_ad1 is 2131953405
     * while banner_ad1 is 2131951759. Nothing in this class links a test id to its counterpart, so
     * callers must pick the field they want.
     */
    public static final int test_app_open_ad1 = 2131953404;
    public static final int test_banner_ad1 = 2131953405;
    public static final int test_banner_ad2_exit_dialog = 2131953406;
    public static final int test_interstitial_ad1_card_click = 2131953407;
    public static final int test_interstitial_ad2_save = 2131953408;
    public static final int test_interstitial_ad3_inside_editor = 2131953409;
    public static final int test_interstitial_ad4 = 2131953410;
    public static final int test_interstitial_ad5 = 2131953411;
    public static final int test_native_ad1 = 2131953412;
    public static final int test_rewarded_video_ad1 = 2131953413;
    public static final int text_art_search_sub_cat_id;
    public static final int text_create = 2131953425;
    public static final int text_create_now = 2131953426;
    public static final int thumbnail_image_1280_720;
    public static final int todo = 2131953484;
    /**
     * The ucrop_ ids form a contiguous literal run from 2131953499 to 2131953506.
     */
    public static final int ucrop_crop = 2131953499;
    public static final int ucrop_error_input_data_is_absent = 2131953500;
    public static final int ucrop_label_edit_photo = 2131953501;
    public static final int ucrop_label_original = 2131953502;
    public static final int ucrop_menu_crop = 2131953503;
    public static final int ucrop_mutate_exception_hint = 2131953504;
    public static final int ucrop_rotate = 2131953505;
    public static final int ucrop_scale = 2131953506;
    /**
     * us_half_letter, us_legal and us_letter are blank finals taking 2131953520 to 2131953522.
     */
    public static final int us_half_letter;
    public static final int us_legal;
    public static final int us_letter;
    public static final int video_player_banner_1920_1080;
    /**
     * watermark_label_prefix holds 2131953588, the largest literal in the class.
     */
    public static final int watermark_label_prefix = 2131953588;

    static {
        // Assigns every blank final declared above, one statement per field in declaration order.
        // Java initializes the literal-initialized constant fields before any static code runs,
        // then runs field initializers and this block in textual order, so the five copied fields
        // are set before these assignments. None of these assignments reads another field, so that
        // order changes no value. Removing an assignment, or adding a second one for the same
        // field, makes the class fail to compile.
        a3 = 2131951667;
        a4 = 2131951668;
        a5 = 2131951669;
        a6 = 2131951670;
        a7 = 2131951671;
        a8 = 2131951672;
        app_name = 2131951724;
        background_search_sub_cat_id = 2131951758;
        bg_cat_id = 2131951767;
        business_card_std = 2131951886;
        business_card_us = 2131951887;
        business_cover_1536_768 = 2131951888;
        channel_art_image_2560_1440 = 2131951905;
        channel_icon_800_800 = 2131951906;
        cinematic_1600_900 = 2131951912;
        cm = 2131951919;
        common_paper_size = 2131951939;
        cover_image_1200_380 = 2131951944;
        cover_image_640_360 = 2131951945;
        cover_image_800_200 = 2131951946;
        current_ratio = 2131951951;
        custom_size = 2131951954;
        dl = 2131951994;
        door_hanger = 2131951995;
        envelope = 2131952016;
        err_enter_height = 2131952021;
        err_enter_valid_height = 2131952022;
        err_enter_valid_width = 2131952023;
        err_enter_width = 2131952024;
        flyer_650_800 = 2131952120;
        folder = 2131952121;
        graphics_search_sub_cat_id = 2131952162;
        group_cover_851_315 = 2131952164;
        header_1500_500 = 2131952166;
        in = 2131952198;
        info_panels_320_200 = 2131952202;
        landscape_1024_512 = 2131952220;
        landscape_1080_566 = 2131952221;
        landscape_1200_628 = 2131952222;
        landscape_1200_800 = 2131952223;
        landscape_1280_720 = 2131952224;
        landscape_1350_1080 = 2131952225;
        landscape_520_320 = 2131952226;
        mm = 2131952310;
        // The ob_collage_ assignments fill the gaps in that prefix's run; for example, 2131952556
        // to 2131952558 sit between ob_collage_back (2131952555) and ob_collage_go_to_settings
        // (2131952559).
        ob_collage_cancel = 2131952556;
        ob_collage_err_no_internet_patterns = 2131952557;
        ob_collage_go_to_setting = 2131952558;
        ob_collage_grid_album_recent = 2131952565;
        ob_collage_grid_alert = 2131952566;
        ob_collage_grid_bracket_num = 2131952573;
        ob_collage_grid_custom_gradient = 2131952577;
        ob_collage_grid_dialog_confirm = 2131952580;
        ob_collage_grid_err_error_list = 2131952590;
        ob_collage_grid_err_failed_to_pick_img = 2131952591;
        ob_collage_grid_err_img_too_large = 2131952592;
        ob_collage_grid_err_no_internet_templates = 2131952595;
        ob_collage_grid_err_no_unable_to_connect = 2131952596;
        ob_collage_grid_error_maximun_nine_photos = 2131952597;
        ob_collage_grid_failed_to_choose = 2131952598;
        ob_collage_grid_hint_background_search = 2131952602;
        ob_collage_grid_hint_graphics_search = 2131952603;
        ob_collage_grid_hint_pattern_search = 2131952604;
        ob_collage_grid_hint_shape_search = 2131952605;
        ob_collage_grid_hint_text_art_search = 2131952607;
        ob_collage_grid_label_ok = 2131952608;
        ob_collage_grid_linear_gradients = 2131952611;
        ob_collage_grid_loading_ad = 2131952613;
        ob_collage_grid_min_selection = 2131952614;
        ob_collage_grid_no = 2131952616;
        ob_collage_grid_please_wait = 2131952622;
        ob_collage_grid_plz_select_valid_file = 2131952623;
        ob_collage_grid_plz_try_again = 2131952624;
        ob_collage_grid_radial_gradients = 2131952628;
        ob_collage_grid_selection_counter = 2131952635;
        ob_collage_grid_selection_zero = 2131952636;
        ob_collage_grid_speech_not_supported = 2131952639;
        ob_collage_grid_stop_editing_dialog = 2131952641;
        ob_collage_grid_yes = 2131952649;
        ob_collage_need_permission = 2131952651;
        ob_collage_permission_mgs = 2131952652;
        ob_collage_text_image_limited_access = 2131952654;
        pattern_images_sub_category_id = 2131953127;
        pattern_search_sub_cat_id = 2131953128;
        phone = 2131953136;
        pinterest_pin_1200_1600 = 2131953151;
        portrait_1080_1350 = 2131953164;
        portrait_1080_1440 = 2131953165;
        portrait_540_1080 = 2131953166;
        portrait_720_1280 = 2131953167;
        postcard = 2131953168;
        postcard_us_small = 2131953169;
        postcard_us_std = 2131953170;
        profile_banner_1920_480 = 2131953198;
        profile_image_400_400 = 2131953199;
        profile_image_800_800 = 2131953200;
        px = 2131953221;
        // ratio_dialog_note gets 2131953237, one above ratio_dialog_name (2131953236) and one
        // below ratio_dialog_note_for_cm_300_dip (2131953238).
        ratio_dialog_note = 2131953237;
        ratio_dialog_note_for_cm_96_dip = 2131953239;
        ratio_dialog_note_for_in_96_dip = 2131953241;
        ratio_dialog_note_for_mm_96_dip = 2131953243;
        shape_search_sub_cat_id = 2131953318;
        square_1080_1080 = 2131953335;
        story_1080_1920 = 2131953379;
        text_art_search_sub_cat_id = 2131953416;
        thumbnail_image_1280_720 = 2131953472;
        us_half_letter = 2131953520;
        us_legal = 2131953521;
        us_letter = 2131953522;
        // The last assignment sets video_player_banner_1920_1080 to 2131953573, which is still
        // below watermark_label_prefix (2131953588), the final literal declared.
        video_player_banner_1920_1080 = 2131953573;
    }
}
