/*
 * Declares a flat table of int identifiers, one public static final field per name, grouped by
 * name prefix and listed in strictly ascending numeric order, so no two names share a value. Most
 * fields are constant variables whose values the compiler copies into any class that reads them.
 * Five are blank finals given their values in the static initializer at the end, which makes them
 * ordinary static fields read at run time. The class declares no methods or constructors of its
 * own, so it serves only as a namespace for these numbers.
 */
package unnamed;

/**
 * Being abstract, the class cannot be instantiated directly, and every member is static, so
 * callers refer to values as DrawableIds3.name without any instance.
 */
public abstract class DrawableIds3{
    /**
     * The 79 abc_ constants on this and the following lines run without gaps from 2131230762 to
     * 2131230840, each one greater than the line above. Because each is a constant variable, a
     * class compiled against this one holds its own copy of the number, so a value changed here
     * only reaches that class after it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static final int abc_action_bar_item_background_material = 2131230763;
    public static final int abc_btn_borderless_material = 2131230764;
    public static final int abc_btn_check_material = 2131230765;
    public static final int abc_btn_check_material_anim = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static final int abc_btn_colored_material = 2131230769;
    public static final int abc_btn_default_mtrl_shape = 2131230770;
    public static final int abc_btn_radio_material = 2131230771;
    public static final int abc_btn_radio_material_anim = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static final int abc_cab_background_internal_bg = 2131230777;
    public static final int abc_cab_background_top_material = 2131230778;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static final int abc_control_background_material = 2131230780;
    public static final int abc_dialog_material_background = 2131230781;
    public static final int abc_edit_text_material = 2131230782;
    public static final int abc_ic_ab_back_material = 2131230783;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static final int abc_ic_clear_material = 2131230785;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static final int abc_ic_go_search_api_material = 2131230787;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static final int abc_ic_menu_overflow_material = 2131230790;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public static final int abc_ic_search_api_material = 2131230794;
    public static final int abc_ic_voice_search_api_material = 2131230795;
    public static final int abc_item_background_holo_dark = 2131230796;
    public static final int abc_item_background_holo_light = 2131230797;
    public static final int abc_list_divider_material = 2131230798;
    public static final int abc_list_divider_mtrl_alpha = 2131230799;
    public static final int abc_list_focused_holo = 2131230800;
    public static final int abc_list_longpressed_holo = 2131230801;
    public static final int abc_list_pressed_holo_dark = 2131230802;
    public static final int abc_list_pressed_holo_light = 2131230803;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static final int abc_list_selector_background_transition_holo_light = 2131230805;
    public static final int abc_list_selector_disabled_holo_dark = 2131230806;
    public static final int abc_list_selector_disabled_holo_light = 2131230807;
    public static final int abc_list_selector_holo_dark = 2131230808;
    public static final int abc_list_selector_holo_light = 2131230809;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static final int abc_popup_background_mtrl_mult = 2131230811;
    public static final int abc_ratingbar_indicator_material = 2131230812;
    public static final int abc_ratingbar_material = 2131230813;
    public static final int abc_ratingbar_small_material = 2131230814;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static final int abc_seekbar_thumb_material = 2131230820;
    public static final int abc_seekbar_tick_mark_material = 2131230821;
    public static final int abc_seekbar_track_material = 2131230822;
    public static final int abc_spinner_mtrl_am_alpha = 2131230823;
    public static final int abc_spinner_textfield_background_material = 2131230824;
    public static final int abc_star_black_48dp = 2131230825;
    public static final int abc_star_half_black_48dp = 2131230826;
    public static final int abc_switch_thumb_material = 2131230827;
    public static final int abc_switch_track_mtrl_alpha = 2131230828;
    public static final int abc_tab_indicator_material = 2131230829;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;
    public static final int abc_text_cursor_material = 2131230831;
    public static final int abc_text_select_handle_left_mtrl = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl = 2131230833;
    public static final int abc_text_select_handle_right_mtrl = 2131230834;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static final int abc_textfield_default_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_material = 2131230839;
    public static final int abc_vector_test = 2131230840;
    /**
     * The admob_ values start at 2131230842 and skip 2131230841, which no field in this class
     * uses. Gaps like this recur throughout, so no value here can be derived from a neighbour by
     * adding a fixed offset.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230842;
    public static final int admob_close_button_white_circle_black_cross = 2131230843;
    public static final int admob_close_button_white_cross = 2131230844;
    /**
     * The two avd_ values, 2131230860 and 2131230861, are adjacent, 16 above the last admob_ value
     * 2131230844.
     */
    public static final int avd_hide_password = 2131230860;
    public static final int avd_show_password = 2131230861;
    /**
     * These three bg_ names hold 2131230879, 2131230904 and 2131230926, far apart. The next value
     * in order, 2131230929, belongs to bg_square_black, which is declared blank below and filled
     * in by the static initializer.
     */
    public static final int bg_export_screen_border_ = 2131230879;
    public static final int bg_rounded_black = 2131230904;
    public static final int bg_semi_rouded_corner = 2131230926;
    /**
     * These three fields, like the two ob_compressor_ arrow fields further down, have no
     * initializer, and Java requires each blank static final to be assigned exactly once in a
     * static initializer, so deleting its line in the static block is a compile error. Since they
     * are not constant variables, they cannot serve as switch case labels, and reading one from
     * another class first triggers initialization of this class.
     */
    public static final int bg_square_black;
    public static final int black_left_round;
    public static final int black_right_round;
    /**
     * 2131230957 directly follows 2131230956, the value black_right_round receives in the static
     * block, so the order by value holds across both kinds of field.
     */
    public static final int black_round = 2131230957;
    /**
     * The eight btn_ values run consecutively from 2131230967 to 2131230974.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230967;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230968;
    public static final int btn_checkbox_unchecked_mtrl = 2131230969;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230970;
    public static final int btn_radio_off_mtrl = 2131230971;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230972;
    public static final int btn_radio_on_mtrl = 2131230973;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230974;
    /**
     * card_ripple stands alone at 2131230984, ten above the last btn_ value.
     */
    public static final int card_ripple = 2131230984;
    /**
     * The 19 common_ values run without gaps from 2131230997 to 2131231015, after which the
     * numbering skips four values before design_fab_background.
     */
    public static final int common_full_open_on_phone = 2131230997;
    public static final int common_google_signin_btn_icon_dark = 2131230998;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230999;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231000;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231001;
    public static final int common_google_signin_btn_icon_disabled = 2131231002;
    public static final int common_google_signin_btn_icon_light = 2131231003;
    public static final int common_google_signin_btn_icon_light_focused = 2131231004;
    public static final int common_google_signin_btn_icon_light_normal = 2131231005;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231006;
    public static final int common_google_signin_btn_text_dark = 2131231007;
    public static final int common_google_signin_btn_text_dark_focused = 2131231008;
    public static final int common_google_signin_btn_text_dark_normal = 2131231009;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231010;
    public static final int common_google_signin_btn_text_disabled = 2131231011;
    public static final int common_google_signin_btn_text_light = 2131231012;
    public static final int common_google_signin_btn_text_light_focused = 2131231013;
    public static final int common_google_signin_btn_text_light_normal = 2131231014;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231015;
    /**
     * The five design_ values run consecutively from 2131231020 to 2131231024.
     */
    public static final int design_fab_background = 2131231020;
    public static final int design_ic_visibility = 2131231021;
    public static final int design_ic_visibility_off = 2131231022;
    public static final int design_password_eye = 2131231023;
    public static final int design_snackbar_background = 2131231024;
    /**
     * This value sits 126 above the last design_ value, 2131231024, with no field in this class
     * using the numbers between.
     */
    public static final int export_screen_checkbox_selector = 2131231150;
    /**
     * The googleg_ pair is adjacent: 2131231183 and 2131231184.
     */
    public static final int googleg_disabled_color_18 = 2131231183;
    public static final int googleg_standard_color_18 = 2131231184;
    /**
     * The ic_ names do not form one contiguous run: 2131231193 comes first, then the adjacent pair
     * 2131231263 and 2131231264, then 2131231435.
     */
    public static final int ic_arrow_back_black_24 = 2131231193;
    public static final int ic_clear_black_24 = 2131231263;
    public static final int ic_clock_black_24dp = 2131231264;
    public static final int ic_keyboard_black_24dp = 2131231435;
    /**
     * Two short contiguous runs sit inside the ic_ names: the three ic_m3_ values 2131231451 to
     * 2131231453 and the four ic_mtrl_ values 2131231460 to 2131231463.
     */
    public static final int ic_m3_chip_check = 2131231451;
    public static final int ic_m3_chip_checked_circle = 2131231452;
    public static final int ic_m3_chip_close = 2131231453;
    public static final int ic_mtrl_checked_circle = 2131231460;
    public static final int ic_mtrl_chip_checked_black = 2131231461;
    public static final int ic_mtrl_chip_checked_circle = 2131231462;
    public static final int ic_mtrl_chip_close_circle = 2131231463;
    /**
     * The remaining ic_ values, 2131231488, 2131231511, 2131231513, 2131231546 and 2131231560, are
     * all apart, and 2131231512 between the search and selection icons is used by no field here.
     */
    public static final int ic_premium_close = 2131231488;
    public static final int ic_search_black_24 = 2131231511;
    public static final int ic_sel_check_bx = 2131231513;
    public static final int ic_textdialog_close = 2131231546;
    public static final int ic_unsel_check_bx = 2131231560;
    /**
     * The 21 values from m3_avd_hide_password to material_ic_menu_arrow_up_black_24dp run without
     * gaps from 2131231651 to 2131231671, crossing from the m3_ names to the material_ names
     * without a break.
     */
    public static final int m3_avd_hide_password = 2131231651;
    public static final int m3_avd_show_password = 2131231652;
    public static final int m3_bottom_sheet_drag_handle = 2131231653;
    public static final int m3_password_eye = 2131231654;
    public static final int m3_popupmenu_background_overlay = 2131231655;
    public static final int m3_radiobutton_ripple = 2131231656;
    public static final int m3_selection_control_ripple = 2131231657;
    public static final int m3_tabs_background = 2131231658;
    public static final int m3_tabs_line_indicator = 2131231659;
    public static final int m3_tabs_rounded_line_indicator = 2131231660;
    public static final int m3_tabs_transparent_background = 2131231661;
    public static final int material_cursor_drawable = 2131231662;
    public static final int material_ic_calendar_black_24dp = 2131231663;
    public static final int material_ic_clear_black_24dp = 2131231664;
    public static final int material_ic_edit_black_24dp = 2131231665;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231666;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231667;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231668;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231669;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231670;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231671;
    /**
     * The 37 mtrl_ values run without gaps from 2131231675 to 2131231711, after three numbers
     * following 2131231671 that no field uses.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231675;
    public static final int mtrl_checkbox_button = 2131231676;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231677;
    public static final int mtrl_checkbox_button_icon = 2131231678;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231679;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231680;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231681;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231682;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231683;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231684;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231685;
    public static final int mtrl_dialog_background = 2131231686;
    public static final int mtrl_dropdown_arrow = 2131231687;
    public static final int mtrl_ic_arrow_drop_down = 2131231688;
    public static final int mtrl_ic_arrow_drop_up = 2131231689;
    public static final int mtrl_ic_cancel = 2131231690;
    public static final int mtrl_ic_check_mark = 2131231691;
    public static final int mtrl_ic_checkbox_checked = 2131231692;
    public static final int mtrl_ic_checkbox_unchecked = 2131231693;
    public static final int mtrl_ic_error = 2131231694;
    public static final int mtrl_ic_indeterminate = 2131231695;
    public static final int mtrl_navigation_bar_item_background = 2131231696;
    public static final int mtrl_popupmenu_background = 2131231697;
    public static final int mtrl_popupmenu_background_overlay = 2131231698;
    public static final int mtrl_switch_thumb = 2131231699;
    public static final int mtrl_switch_thumb_checked = 2131231700;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231701;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231702;
    public static final int mtrl_switch_thumb_pressed = 2131231703;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231704;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231705;
    public static final int mtrl_switch_thumb_unchecked = 2131231706;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231707;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231708;
    public static final int mtrl_switch_track = 2131231709;
    public static final int mtrl_switch_track_decoration = 2131231710;
    public static final int mtrl_tabs_default_indicator = 2131231711;
    /**
     * The nine values from navigation_empty_icon to notification_icon_background run from
     * 2131231714 to 2131231722, and 2131231723 is then skipped before
     * notification_template_icon_bg.
     */
    public static final int navigation_empty_icon = 2131231714;
    public static final int notification_action_background = 2131231715;
    public static final int notification_bg = 2131231716;
    public static final int notification_bg_low = 2131231717;
    public static final int notification_bg_low_normal = 2131231718;
    public static final int notification_bg_low_pressed = 2131231719;
    public static final int notification_bg_normal = 2131231720;
    public static final int notification_bg_normal_pressed = 2131231721;
    public static final int notification_icon_background = 2131231722;
    /**
     * From 2131231724 the numbering continues without a break through the last ob_ads_ value,
     * 2131231747, spanning 24 fields across the notification_, notify_, ob_admob_ and ob_ads_
     * names.
     */
    public static final int notification_template_icon_bg = 2131231724;
    public static final int notification_template_icon_low_bg = 2131231725;
    public static final int notification_tile_bg = 2131231726;
    public static final int notify_panel_notification_icon_bg = 2131231727;
    public static final int ob_admob_ad_badge = 2131231728;
    public static final int ob_admob_ad_card_ripple = 2131231729;
    public static final int ob_admob_ad_google_play = 2131231730;
    public static final int ob_admob_ad_img_icon_error = 2131231731;
    public static final int ob_admob_ad_rounded_green = 2131231732;
    public static final int ob_admob_bg_rounded_green = 2131231733;
    public static final int ob_ads_app_gradient_square = 2131231734;
    public static final int ob_ads_app_img_loader = 2131231735;
    public static final int ob_ads_back = 2131231736;
    public static final int ob_ads_bg_ad_tag = 2131231737;
    public static final int ob_ads_bg_btn_install = 2131231738;
    public static final int ob_ads_bg_rounded_corner = 2131231739;
    public static final int ob_ads_bg_white_round = 2131231740;
    public static final int ob_ads_bg_white_square = 2131231741;
    public static final int ob_ads_card_ripple_round = 2131231742;
    public static final int ob_ads_card_ripple_square = 2131231743;
    public static final int ob_ads_ic_star = 2131231744;
    public static final int ob_ads_img_icon_empty_list = 2131231745;
    public static final int ob_ads_img_icon_error_list = 2131231746;
    public static final int ob_ads_strike = 2131231747;
    /**
     * The next two ob_ values, 2131231805 and 2131231822, stand alone, 58 and then 17 above their
     * predecessors.
     */
    public static final int ob_borderless_white_round_ripple = 2131231805;
    public static final int ob_collage_grid_bg_semi_rouded_corner = 2131231822;
    /**
     * The 49 ob_compressor_ names cover 2131232015 to 2131232063 without a gap, but only when the
     * two blank fields filled in the static block, 2131232041 and 2131232049, are counted.
     */
    public static final int ob_compressor_arrow_down = 2131232015;
    public static final int ob_compressor_bg_add_new_effect = 2131232016;
    public static final int ob_compressor_bg_black_r6 = 2131232017;
    public static final int ob_compressor_bg_black_r8 = 2131232018;
    public static final int ob_compressor_bg_format = 2131232019;
    public static final int ob_compressor_bg_pro_red = 2131232020;
    public static final int ob_compressor_bg_rounded_blue = 2131232021;
    public static final int ob_compressor_bg_rounded_corner_white = 2131232022;
    public static final int ob_compressor_bg_rounded_top_corner_white = 2131232023;
    public static final int ob_compressor_bg_search_fragment_without_shadow = 2131232024;
    public static final int ob_compressor_bg_top_round = 2131232025;
    public static final int ob_compressor_bg_white = 2131232026;
    public static final int ob_compressor_btn_selector = 2131232027;
    public static final int ob_compressor_card_ripple = 2131232028;
    public static final int ob_compressor_card_ripple_save = 2131232029;
    public static final int ob_compressor_close = 2131232030;
    public static final int ob_compressor_dotted_line = 2131232031;
    public static final int ob_compressor_effect_image = 2131232032;
    public static final int ob_compressor_gradient_by_corner = 2131232033;
    public static final int ob_compressor_gradient_rect = 2131232034;
    public static final int ob_compressor_ic_add_n = 2131232035;
    public static final int ob_compressor_ic_add_new_img = 2131232036;
    public static final int ob_compressor_ic_arrow_left = 2131232037;
    public static final int ob_compressor_ic_bottom_sheet_top = 2131232038;
    public static final int ob_compressor_ic_close = 2131232039;
    public static final int ob_compressor_ic_divider = 2131232040;
    /**
     * Blank here; the static initializer assigns 2131232041, the value between
     * ob_compressor_ic_divider and ob_compressor_ic_editor_back_white.
     */
    public static final int ob_compressor_ic_down_arrow_white;
    public static final int ob_compressor_ic_editor_back_white = 2131232042;
    public static final int ob_compressor_ic_limit_access_select_more = 2131232043;
    public static final int ob_compressor_ic_limit_access_setting = 2131232044;
    public static final int ob_compressor_ic_minus = 2131232045;
    public static final int ob_compressor_ic_select_img = 2131232046;
    public static final int ob_compressor_ic_switch_thumb = 2131232047;
    public static final int ob_compressor_ic_switch_track = 2131232048;
    /**
     * Blank here as well; it receives 2131232049 in the static initializer, between 2131232048
     * above and 2131232050 below.
     */
    public static final int ob_compressor_ic_up_arrow_white;
    public static final int ob_compressor_img_icon_empty_list = 2131232050;
    public static final int ob_compressor_img_loader = 2131232051;
    public static final int ob_compressor_img_seekbar_progress = 2131232052;
    public static final int ob_compressor_ripple_effect_white_ripple_35_per = 2131232053;
    public static final int ob_compressor_round_corner_bg_8rd = 2131232054;
    public static final int ob_compressor_round_rect = 2131232055;
    public static final int ob_compressor_rounded_progress_dialog_bg = 2131232056;
    public static final int ob_compressor_sam22 = 2131232057;
    public static final int ob_compressor_seekbar_thumb = 2131232058;
    public static final int ob_compressor_seekbar_thumb_white = 2131232059;
    public static final int ob_compressor_shape_rectangle = 2131232060;
    public static final int ob_compressor_stroke_doted = 2131232061;
    public static final int ob_compressor_stroke_gray = 2131232062;
    public static final int ob_compressor_toolbar_dropshadow = 2131232063;
    /**
     * The two ob_glide_ values are not adjacent: 2131232231 and 2131232233, with 2131232232 used
     * by no field in this class.
     */
    public static final int ob_glide_app_img_loader = 2131232231;
    public static final int ob_glide_place_holder = 2131232233;
    /**
     * The offline_dialog_ pair is adjacent, 2131232420 and 2131232421.
     */
    public static final int offline_dialog_background = 2131232420;
    public static final int offline_dialog_default_icon_42dp = 2131232421;
    /**
     * The nine ripple_ values spread from 2131232453 to 2131232477 with gaps of up to eleven, so
     * they share a prefix without forming a run, yet their order by name matches their order by
     * value.
     */
    public static final int ripple_drawable_rounded_rectangle = 2131232453;
    public static final int ripple_effect_10_per_white_round_four_radius = 2131232456;
    public static final int ripple_effect_35_per_black = 2131232457;
    public static final int ripple_effect_borderless_white_round = 2131232468;
    public static final int ripple_effect_left_round = 2131232470;
    public static final int ripple_effect_right_round = 2131232472;
    public static final int ripple_effect_rounded_rectangle = 2131232473;
    public static final int ripple_effect_white_ripple_30_per = 2131232476;
    public static final int ripple_effect_white_round = 2131232477;
    /**
     * The last three values are 2131232514 and the adjacent pair 2131232538 and 2131232539, which
     * is the largest number in the table.
     */
    public static final int test_level_drawable = 2131232514;
    public static final int tooltip_frame_dark = 2131232538;
    public static final int tooltip_frame_light = 2131232539;
    
    static {
        // These five assignments run once, when the class is initialized. Unlike the constants
        // above, the values live only in this class and are read at run time, so a change here
        // reaches readers without recompiling them.
        bg_square_black = 2131230929;
        black_left_round = 2131230955;
        black_right_round = 2131230956;
        ob_compressor_ic_down_arrow_white = 2131232041;
        ob_compressor_ic_up_arrow_white = 2131232049;
    }
}
