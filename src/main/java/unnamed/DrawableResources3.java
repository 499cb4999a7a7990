/*
 * Holds int constants: each static field maps one name to one fixed integer, and nothing here
 * computes or changes them after class initialization. Most fields are compile-time constants, so
 * code compiled against them copies the literal into its own bytecode. Sixteen blank finals near
 * the end instead receive their values in the static block, which runs once when the class is
 * initialized. Across the whole listing the values rise in the same order as the field names sort
 * by character code, and no value appears twice.
 */
package unnamed;

/**
 * Only static fields are shown, so callers read the values through the class name. Marking the
 * class abstract stops direct instantiation with new, though a subclass could still be created.
 */
public abstract class DrawableResources3 {
	/**
	 * Values with an initializer like this one are constant expressions: another class that reads
	 * it has the number copied in at compile time. Editing a value here therefore needs those
	 * readers recompiled, or they keep the old number.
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
	 * The run from the previous line jumps by 20, from 2131230840 to 2131230860. Nothing in this
	 * class fills or relies on the skipped numbers, so values need not be contiguous.
	 */
	public static final int avd_hide_password = 2131230860;
	public static final int avd_show_password = 2131230861;
	/**
	 * Another jump, 2131230861 to 2131230967. Gaps like this occur throughout, so a new field
	 * cannot be given the next free number just by adding one to its neighbour without checking
	 * the rest of the listing.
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
	 * The design_ fields form an unbroken run, 2131231020 through 2131231024, one per field.
	 */
	public static final int design_fab_background = 2131231020;
	public static final int design_ic_visibility = 2131231021;
	public static final int design_ic_visibility_off = 2131231022;
	public static final int design_password_eye = 2131231023;
	public static final int design_snackbar_background = 2131231024;

	/**
	 * Steps between neighbours vary widely here: 2131231193 to 2131231263 is 70, then 2131231264
	 * to 2131231435 is 171, then 16 to the next line.
	 */
	public static final int ic_arrow_back_black_24 = 2131231193;
	public static final int ic_clear_black_24 = 2131231263;
	public static final int ic_clock_black_24dp = 2131231264;
	public static final int ic_keyboard_black_24dp = 2131231435;
	/**
	 * The three ic_m3_chip fields take 2131231451, 2131231452 and 2131231453 in a row.
	 */
	public static final int ic_m3_chip_check = 2131231451;

	public static final int ic_m3_chip_checked_circle = 2131231452;

	public static final int ic_m3_chip_close = 2131231453;

	public static final int ic_mtrl_checked_circle = 2131231460;

	public static final int ic_mtrl_chip_checked_black = 2131231461;

	public static final int ic_mtrl_chip_checked_circle = 2131231462;

	public static final int ic_mtrl_chip_close_circle = 2131231463;

	public static final int ic_search_black_24 = 2131231511;
	/**
	 * From this field through the material_ fields the values increase by exactly one per line,
	 * from 2131231651 to 2131231671, even where the name prefix changes.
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
	 * The mtrl_ fields are one unbroken run: 37 fields from 2131231675 to 2131231711, each one
	 * greater than the last.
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
	 * The value skips from 2131231711 to 2131231714 across the prefix change.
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
	 * 2131231723 is not used. The previous field holds 2131231722 and this one 2131231724.
	 */
	public static final int notification_template_icon_bg = 2131231724;

	public static final int notification_template_icon_low_bg = 2131231725;

	public static final int notification_tile_bg = 2131231726;

	public static final int notify_panel_notification_icon_bg = 2131231727;

	/**
	 * Blank final with no initializer: Java requires the static block to assign it exactly once,
	 * so a missing or second assignment fails to compile. Because its value arrives at run time,
	 * it is not a constant expression.
	 */
	public static final int ob_color_picker_add_gradient_default_dark_theme;
	public static final int ob_color_picker_add_gradient_default_light_theme;
	public static final int ob_color_picker_add_gradient_selected_dark_theme;
	public static final int ob_color_picker_add_gradient_selected_light_theme;
	/**
	 * Inline values here interleave with the static-block ones. Taken together the ob_color_picker
	 * fields fill 2131231969 through 2131232014 with no gap, 46 numbers in name order. This
	 * field's 2131231973 follows the four add_gradient values, 2131231969 to 2131231972, that the
	 * static block sets.
	 */
	public static final int ob_color_picker_add_new_color = 2131231973;

	public static final int ob_color_picker_app_gradient_square = 2131231974;

	/**
	 * These two slots receive 2131231975 and 2131231976 in the static block, between 2131231974
	 * above and 2131231977 below.
	 */
	public static final int ob_color_picker_bg_dialog_edittext_dark_theme;
	public static final int ob_color_picker_bg_dialog_edittext_light_theme;
	public static final int ob_color_picker_bg_rotation_light_theme = 2131231977;

	/**
	 * Receives 2131231978 in the static block, fitting between 2131231977 and 2131231979.
	 */
	public static final int ob_color_picker_checkbox_selector;
	public static final int ob_color_picker_checker = 2131231979;

	public static final int ob_color_picker_chk_check = 2131231980;
	public static final int ob_color_picker_chk_uncheck = 2131231981;
	public static final int ob_color_picker_down_arrow = 2131231982;

	public static final int ob_color_picker_er_canvas_background = 2131231983;
	public static final int ob_color_picker_hue_bg_transparent = 2131231984;

	public static final int ob_color_picker_hue_progress_transparent = 2131231985;

	public static final int ob_color_picker_ic_back = 2131231986;

	public static final int ob_color_picker_ic_pro_bg = 2131231987;

	public static final int ob_color_picker_ic_pro_crown = 2131231988;

	public static final int ob_color_picker_ic_select_right = 2131231989;

	public static final int ob_color_picker_linear_tab_icon = 2131231990;

	public static final int ob_color_picker_opacity_box_bg = 2131231991;

	public static final int ob_color_picker_opacity_gradient_bg = 2131231992;

	public static final int ob_color_picker_radial_tab_icon = 2131231993;

	public static final int ob_color_picker_remove_color = 2131231994;

	/**
	 * Its static-block value 2131231995 falls between 2131231994 on remove_color and 2131231996 on
	 * the next field.
	 */
	public static final int ob_color_picker_rotation;
	public static final int ob_color_picker_sat_val_picker_thumb = 2131231996;

	public static final int ob_color_picker_save_bg = 2131231997;

	/**
	 * This and the next five blank finals take 2131231998 through 2131232003 in the static block,
	 * so 2131232004 below continues the run.
	 */
	public static final int ob_color_picker_seekbar_progress_dark_theme;

	public static final int ob_color_picker_seekbar_progress_light_theme;

	public static final int ob_color_picker_select_border;

	public static final int ob_color_picker_selectborder_transperant;

	public static final int ob_color_picker_selected_tab_border_darktheme;

	public static final int ob_color_picker_selected_tab_border_light_theme;

	public static final int ob_color_picker_slider_thumb_light_theme = 2131232004;

	public static final int ob_color_picker_solid_tab_icon = 2131232005;

	public static final int ob_color_picker_sweep_tab_icon = 2131232006;

	public static final int ob_color_picker_thumb = 2131232007;

	public static final int ob_color_picker_thumb_unpressed = 2131232008;

	public static final int ob_color_picker_thumb_white = 2131232009;

	public static final int ob_color_picker_thumb_white_unpressed = 2131232010;
	/**
	 * Static-block values 2131232011 and 2131232012 sit between the inline 2131232010 above and
	 * 2131232013 below.
	 */
	public static final int ob_color_picker_toolbar_dropshadow_dark_theme;
	public static final int ob_color_picker_toolbar_dropshadow_light_theme;
	public static final int ob_color_picker_up_arraow = 2131232013;

	public static final int ob_colorpicker_rounded_progress_dialog_bg = 2131232014;
	/**
	 * The value jumps by 500, from 2131232014 to 2131232514.
	 */
	public static final int test_level_drawable = 2131232514;
	public static final int tooltip_frame_dark = 2131232538;
	/**
	 * Largest value in the class. It leaves 16251108 of room below Integer.MAX_VALUE, 2147483647,
	 * and an int literal above that limit will not compile.
	 */
	public static final int tooltip_frame_light = 2131232539;

	// Assigned here rather than inline, so these ids are not compile-time constants
	static {
		// The block runs once, when the class is first initialized. Reading any field it sets from
		// another class triggers that initialization, whereas reading an inline constant does not,
		// because that value was copied at compile time. Fields set here cannot serve as switch
		// case labels or annotation values, since both need constant expressions. Editing a number
		// here takes effect for readers without recompiling them.
		ob_color_picker_add_gradient_default_dark_theme = 2131231969;
		ob_color_picker_add_gradient_default_light_theme = 2131231970;
		ob_color_picker_add_gradient_selected_dark_theme = 2131231971;
		ob_color_picker_add_gradient_selected_light_theme = 2131231972;
		// These two values, 2131231975 and 2131231976, must stay distinct from the inline
		// 2131231974 and 2131231977 beside them in the listing.
		ob_color_picker_bg_dialog_edittext_dark_theme = 2131231975;
		ob_color_picker_bg_dialog_edittext_light_theme = 2131231976;
		ob_color_picker_checkbox_selector = 2131231978;
		// An int assignment in a static block cannot be reached from outside the class, so this is
		// the only place this value can be set.
		ob_color_picker_rotation = 2131231995;
		ob_color_picker_seekbar_progress_dark_theme = 2131231998;
		ob_color_picker_seekbar_progress_light_theme = 2131231999;
		ob_color_picker_select_border = 2131232000;
		ob_color_picker_selectborder_transperant = 2131232001;
		ob_color_picker_selected_tab_border_darktheme = 2131232002;
		ob_color_picker_selected_tab_border_light_theme = 2131232003;
		// Last assignment in the block. These two values come right before 2131232013, the inline
		// value on the next field in name order.
		ob_color_picker_toolbar_dropshadow_dark_theme = 2131232011;
		ob_color_picker_toolbar_dropshadow_light_theme = 2131232012;
	}
}
