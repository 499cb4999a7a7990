/*
 * Gives each name a fixed int so other code can use a symbol instead of a raw number. Every field
 * is public static final int with a literal initializer, so each is a compile-time constant that
 * javac copies into any class that reads it. Changing a value here leaves already-compiled callers
 * on the old number until they are rebuilt. Values rise strictly in declaration order, and the
 * declarations follow the names' alphabetical order, so each value sorts the same way as its name.
 * The class has no methods or instance state, and no call order to follow.
 */
package unnamed;

/**
 * Being abstract stops a direct new DrawableResources() but not subclassing; nothing needs an
 * instance, since every member is static. All values are distinct compile-time constants, so any
 * of them can serve together as case labels in one switch. Adding a field that repeats an existing
 * value would make such a switch fail to compile with a duplicate label.
 */
public abstract class DrawableResources {
	
	/**
	 * The abc_ fields run with no gaps from 2131230762 here to 2131230840 at abc_vector_test: 79
	 * fields, 79 consecutive values. Each value is therefore 2131230762 plus the field's
	 * zero-based position in the block; abc_btn_borderless_material is at position 2 and holds
	 * 2131230762 + 2 = 2131230764.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=2131230762;
	
	public static final int abc_action_bar_item_background_material=2131230763;
	
	public static final int abc_btn_borderless_material=2131230764;
	
	public static final int abc_btn_check_material=2131230765;
	
	public static final int abc_btn_check_material_anim=2131230766;
	
	public static final int abc_btn_check_to_on_mtrl_000=2131230767;
	
	public static final int abc_btn_check_to_on_mtrl_015=2131230768;
	
	public static final int abc_btn_colored_material=2131230769;
	
	public static final int abc_btn_default_mtrl_shape=2131230770;
	
	public static final int abc_btn_radio_material=2131230771;
	
	public static final int abc_btn_radio_material_anim=2131230772;
	
	public static final int abc_btn_radio_to_on_mtrl_000=2131230773;
	
	public static final int abc_btn_radio_to_on_mtrl_015=2131230774;
	
	/**
	 * Digits such as _00001 and _00012 belong to the name only and are unrelated to the value,
	 * which still steps by one from 2131230775 to 2131230776.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001=2131230775;
	
	public static final int abc_btn_switch_to_on_mtrl_00012=2131230776;
	
	public static final int abc_cab_background_internal_bg=2131230777;
	
	public static final int abc_cab_background_top_material=2131230778;
	
	public static final int abc_cab_background_top_mtrl_alpha=2131230779;
	
	public static final int abc_control_background_material=2131230780;
	
	public static final int abc_dialog_material_background=2131230781;
	
	public static final int abc_edit_text_material=2131230782;
	
	public static final int abc_ic_ab_back_material=2131230783;
	
	public static final int abc_ic_arrow_drop_right_black_24dp=2131230784;
	
	public static final int abc_ic_clear_material=2131230785;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha=2131230786;
	
	public static final int abc_ic_go_search_api_material=2131230787;
	
	public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230788;
	
	public static final int abc_ic_menu_cut_mtrl_alpha=2131230789;
	
	public static final int abc_ic_menu_overflow_material=2131230790;
	
	public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230791;
	
	public static final int abc_ic_menu_selectall_mtrl_alpha=2131230792;
	
	public static final int abc_ic_menu_share_mtrl_alpha=2131230793;
	
	public static final int abc_ic_search_api_material=2131230794;
	
	public static final int abc_ic_voice_search_api_material=2131230795;
	
	public static final int abc_item_background_holo_dark=2131230796;
	
	public static final int abc_item_background_holo_light=2131230797;
	
	public static final int abc_list_divider_material=2131230798;
	
	public static final int abc_list_divider_mtrl_alpha=2131230799;
	
	public static final int abc_list_focused_holo=2131230800;
	
	public static final int abc_list_longpressed_holo=2131230801;
	
	public static final int abc_list_pressed_holo_dark=2131230802;
	
	public static final int abc_list_pressed_holo_light=2131230803;
	
	public static final int abc_list_selector_background_transition_holo_dark=2131230804;
	
	public static final int abc_list_selector_background_transition_holo_light=2131230805;
	
	public static final int abc_list_selector_disabled_holo_dark=2131230806;
	
	public static final int abc_list_selector_disabled_holo_light=2131230807;
	
	public static final int abc_list_selector_holo_dark=2131230808;
	
	/**
	 * The values here keep climbing by one per field, so a field inserted in this block in name
	 * order would need a value that is already taken. Keeping the ascending pattern would mean
	 * renumbering every later field in the block.
	 */
	public static final int abc_list_selector_holo_light=2131230809;
	
	public static final int abc_menu_hardkey_panel_mtrl_mult=2131230810;
	
	public static final int abc_popup_background_mtrl_mult=2131230811;
	
	public static final int abc_ratingbar_indicator_material=2131230812;
	
	public static final int abc_ratingbar_material=2131230813;
	
	public static final int abc_ratingbar_small_material=2131230814;
	
	public static final int abc_scrubber_control_off_mtrl_alpha=2131230815;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230816;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230817;
	
	public static final int abc_scrubber_primary_mtrl_alpha=2131230818;
	
	public static final int abc_scrubber_track_mtrl_alpha=2131230819;
	
	public static final int abc_seekbar_thumb_material=2131230820;
	
	public static final int abc_seekbar_tick_mark_material=2131230821;
	
	public static final int abc_seekbar_track_material=2131230822;
	
	public static final int abc_spinner_mtrl_am_alpha=2131230823;
	
	public static final int abc_spinner_textfield_background_material=2131230824;
	
	public static final int abc_star_black_48dp=2131230825;
	
	public static final int abc_star_half_black_48dp=2131230826;
	
	public static final int abc_switch_thumb_material=2131230827;
	
	public static final int abc_switch_track_mtrl_alpha=2131230828;
	
	public static final int abc_tab_indicator_material=2131230829;
	
	public static final int abc_tab_indicator_mtrl_alpha=2131230830;
	
	public static final int abc_text_cursor_material=2131230831;
	
	public static final int abc_text_select_handle_left_mtrl=2131230832;
	
	public static final int abc_text_select_handle_middle_mtrl=2131230833;
	
	public static final int abc_text_select_handle_right_mtrl=2131230834;
	
	public static final int abc_textfield_activated_mtrl_alpha=2131230835;
	
	public static final int abc_textfield_default_mtrl_alpha=2131230836;
	
	public static final int abc_textfield_search_activated_mtrl_alpha=2131230837;
	
	public static final int abc_textfield_search_default_mtrl_alpha=2131230838;
	
	public static final int abc_textfield_search_material=2131230839;
	
	/**
	 * Last field of the contiguous abc_ run. The next field jumps from 2131230840 to 2131230860,
	 * so the 19 values from 2131230841 to 2131230859 belong to no field here.
	 */
	public static final int abc_vector_test=2131230840;
	
	public static final int avd_hide_password=2131230860;
	
	public static final int avd_show_password=2131230861;
	
	/**
	 * avd_show_password holds 2131230861 and this field holds 2131230967, leaving 105 values
	 * unassigned between them. The btn_ fields then run consecutively up to 2131230974.
	 */
	public static final int btn_checkbox_checked_mtrl=2131230967;
	
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230968;
	
	public static final int btn_checkbox_unchecked_mtrl=2131230969;
	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230970;
	
	public static final int btn_radio_off_mtrl=2131230971;
	
	public static final int btn_radio_off_to_on_mtrl_animation=2131230972;
	
	public static final int btn_radio_on_mtrl=2131230973;
	
	public static final int btn_radio_on_to_off_mtrl_animation=2131230974;
	
	/**
	 * The design_ fields start 46 above the last btn_ value (2131231020 - 2131230974) and run
	 * consecutively to 2131231024.
	 */
	public static final int design_fab_background=2131231020;
	
	public static final int design_ic_visibility=2131231021;
	
	public static final int design_ic_visibility_off=2131231022;
	
	public static final int design_password_eye=2131231023;
	
	public static final int design_snackbar_background=2131231024;
	
	/**
	 * The ic_ fields are sparse. Neighbouring fields here differ by 70 (2131231193 to 2131231263),
	 * then by 1, then by 171 (2131231264 to 2131231435). Code must not assume that names next to
	 * each other hold adjacent values.
	 */
	public static final int ic_arrow_back_black_24=2131231193;
	
	public static final int ic_clear_black_24=2131231263;
	
	public static final int ic_clock_black_24dp=2131231264;
	
	public static final int ic_keyboard_black_24dp=2131231435;
	
	/**
	 * The three ic_m3_ values, 2131231451 to 2131231453, are followed by a gap of six before the
	 * ic_mtrl_ run at 2131231460. ic_search_black_24 then sits alone at 2131231511.
	 */
	public static final int ic_m3_chip_check=2131231451;
	
	public static final int ic_m3_chip_checked_circle=2131231452;
	
	public static final int ic_m3_chip_close=2131231453;
	
	public static final int ic_mtrl_checked_circle=2131231460;
	
	public static final int ic_mtrl_chip_checked_black=2131231461;
	
	public static final int ic_mtrl_chip_checked_circle=2131231462;
	
	public static final int ic_mtrl_chip_close_circle=2131231463;
	
	public static final int ic_search_black_24=2131231511;
	
	/**
	 * The m3_ and material_ fields together form one run of 21 consecutive values, from 2131231651
	 * to 2131231671.
	 */
	public static final int m3_avd_hide_password=2131231651;
	
	public static final int m3_avd_show_password=2131231652;
	
	public static final int m3_bottom_sheet_drag_handle=2131231653;
	
	public static final int m3_password_eye=2131231654;
	
	public static final int m3_popupmenu_background_overlay=2131231655;
	
	public static final int m3_radiobutton_ripple=2131231656;
	
	public static final int m3_selection_control_ripple=2131231657;
	
	public static final int m3_tabs_background=2131231658;
	
	public static final int m3_tabs_line_indicator=2131231659;
	
	public static final int m3_tabs_rounded_line_indicator=2131231660;
	
	public static final int m3_tabs_transparent_background=2131231661;
	
	public static final int material_cursor_drawable=2131231662;
	
	public static final int material_ic_calendar_black_24dp=2131231663;
	
	public static final int material_ic_clear_black_24dp=2131231664;
	
	public static final int material_ic_edit_black_24dp=2131231665;
	
	public static final int material_ic_keyboard_arrow_left_black_24dp=2131231666;
	
	public static final int material_ic_keyboard_arrow_next_black_24dp=2131231667;
	
	public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231668;
	
	public static final int material_ic_keyboard_arrow_right_black_24dp=2131231669;
	
	public static final int material_ic_menu_arrow_down_black_24dp=2131231670;
	
	public static final int material_ic_menu_arrow_up_black_24dp=2131231671;
	
	/**
	 * Value 2131231672 lies between material_ic_menu_arrow_up_black_24dp and this field and
	 * belongs to no field. From here the mrb_ and mtrl_ fields form one unbroken run of 39 values,
	 * 2131231673 to 2131231711.
	 */
	public static final int mrb_star_border_icon_black_36dp=2131231673;
	
	public static final int mrb_star_icon_black_36dp=2131231674;
	
	public static final int mtrl_bottomsheet_drag_handle=2131231675;
	
	public static final int mtrl_checkbox_button=2131231676;
	
	public static final int mtrl_checkbox_button_checked_unchecked=2131231677;
	
	public static final int mtrl_checkbox_button_icon=2131231678;
	
	public static final int mtrl_checkbox_button_icon_checked_indeterminate=2131231679;
	
	public static final int mtrl_checkbox_button_icon_checked_unchecked=2131231680;
	
	public static final int mtrl_checkbox_button_icon_indeterminate_checked=2131231681;
	
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=2131231682;
	
	public static final int mtrl_checkbox_button_icon_unchecked_checked=2131231683;
	
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=2131231684;
	
	public static final int mtrl_checkbox_button_unchecked_checked=2131231685;
	
	public static final int mtrl_dialog_background=2131231686;
	
	public static final int mtrl_dropdown_arrow=2131231687;
	
	public static final int mtrl_ic_arrow_drop_down=2131231688;
	
	public static final int mtrl_ic_arrow_drop_up=2131231689;
	
	public static final int mtrl_ic_cancel=2131231690;
	
	public static final int mtrl_ic_check_mark=2131231691;
	
	public static final int mtrl_ic_checkbox_checked=2131231692;
	
	public static final int mtrl_ic_checkbox_unchecked=2131231693;
	
	public static final int mtrl_ic_error=2131231694;
	
	public static final int mtrl_ic_indeterminate=2131231695;
	
	public static final int mtrl_navigation_bar_item_background=2131231696;
	
	public static final int mtrl_popupmenu_background=2131231697;
	
	public static final int mtrl_popupmenu_background_overlay=2131231698;
	
	/**
	 * The ten mtrl_switch_thumb fields hold 2131231699 to 2131231708, one per name. Each state
	 * word combination in a name is a separate constant with its own value, not a bit flag
	 * composed from parts.
	 */
	public static final int mtrl_switch_thumb=2131231699;
	
	public static final int mtrl_switch_thumb_checked=2131231700;
	
	public static final int mtrl_switch_thumb_checked_pressed=2131231701;
	
	public static final int mtrl_switch_thumb_checked_unchecked=2131231702;
	
	public static final int mtrl_switch_thumb_pressed=2131231703;
	
	public static final int mtrl_switch_thumb_pressed_checked=2131231704;
	
	public static final int mtrl_switch_thumb_pressed_unchecked=2131231705;
	
	public static final int mtrl_switch_thumb_unchecked=2131231706;
	
	public static final int mtrl_switch_thumb_unchecked_checked=2131231707;
	
	public static final int mtrl_switch_thumb_unchecked_pressed=2131231708;
	
	public static final int mtrl_switch_track=2131231709;
	
	public static final int mtrl_switch_track_decoration=2131231710;
	
	public static final int mtrl_tabs_default_indicator=2131231711;
	
	/**
	 * The values 2131231712 and 2131231713 are skipped before this field. The notification fields
	 * that follow are consecutive up to notification_icon_background.
	 */
	public static final int navigation_empty_icon=2131231714;
	
	public static final int notification_action_background=2131231715;
	
	public static final int notification_bg=2131231716;
	
	public static final int notification_bg_low=2131231717;
	
	public static final int notification_bg_low_normal=2131231718;
	
	public static final int notification_bg_low_pressed=2131231719;
	
	public static final int notification_bg_normal=2131231720;
	
	public static final int notification_bg_normal_pressed=2131231721;
	
	public static final int notification_icon_background=2131231722;
	
	/**
	 * Value 2131231723 falls between notification_icon_background and this field and belongs to no
	 * field.
	 */
	public static final int notification_template_icon_bg=2131231724;
	
	public static final int notification_template_icon_low_bg=2131231725;
	
	public static final int notification_tile_bg=2131231726;
	
	public static final int notify_panel_notification_icon_bg=2131231727;
	
	/**
	 * This is the widest gap in the class: notify_panel_notification_icon_bg holds 2131231727 and
	 * this field holds 2131232314, leaving 586 unused values. The ob_rate_us_ fields that follow
	 * are 59 consecutive values ending at 2131232372. Each equals 2131232314 plus its zero-based
	 * position in the block; ob_rate_us_cancle is at position 19 and holds 2131232333.
	 */
	public static final int ob_rate_us_app_color_rouded_corner=2131232314;
	
	public static final int ob_rate_us_app_gradient_rouded_corner=2131232315;
	
	public static final int ob_rate_us_app_gradient_rouded_corner_new=2131232316;
	
	public static final int ob_rate_us_app_logo_with_shadow=2131232317;
	
	public static final int ob_rate_us_arrow_white=2131232318;
	
	public static final int ob_rate_us_bg_done_btn=2131232319;
	
	public static final int ob_rate_us_bg_down_thumb=2131232320;
	
	public static final int ob_rate_us_bg_edittext=2131232321;
	
	public static final int ob_rate_us_bg_hearder=2131232322;
	
	public static final int ob_rate_us_bg_hope_rate_suggestion=2131232323;
	
	public static final int ob_rate_us_bg_hope_rating=2131232324;
	
	public static final int ob_rate_us_bg_rounded_black=2131232325;
	
	public static final int ob_rate_us_bg_top_round_corner=2131232326;
	
	public static final int ob_rate_us_bg_up_thumb=2131232327;
	
	public static final int ob_rate_us_black_cancel=2131232328;
	
	public static final int ob_rate_us_black_round=2131232329;
	
	public static final int ob_rate_us_border_btn_gray=2131232330;
	
	public static final int ob_rate_us_bottom_bg_edittext=2131232331;
	
	public static final int ob_rate_us_bottom_stoke=2131232332;
	
	public static final int ob_rate_us_cancle=2131232333;
	
	public static final int ob_rate_us_card_ripple_black=2131232334;
	
	public static final int ob_rate_us_card_ripple_white=2131232335;
	
	public static final int ob_rate_us_feedback_done=2131232336;
	
	/**
	 * Digits inside a name, such as the 5 here, are part of the identifier only. The field holds
	 * the next value in the run, 2131232337, not anything derived from that digit.
	 */
	public static final int ob_rate_us_full_screen_5_star=2131232337;
	
	public static final int ob_rate_us_full_screen_img_like=2131232338;
	
	public static final int ob_rate_us_full_screen_rate_sub_image=2131232339;
	
	/**
	 * The five ob_rate_us_hope_*_rating fields are ordered alphabetically (five, four, one, three,
	 * two), not numerically. Their values therefore rise in that spelled-out order: five holds
	 * 2131232340 and two holds 2131232349, with other fields between them.
	 */
	public static final int ob_rate_us_hope_five_rating=2131232340;
	
	public static final int ob_rate_us_hope_four_rating=2131232341;
	
	public static final int ob_rate_us_hope_one_rating=2131232342;
	
	public static final int ob_rate_us_hope_rate_bg_bordered_rect_curve=2131232343;
	
	public static final int ob_rate_us_hope_rating_ic_below_line=2131232344;
	
	public static final int ob_rate_us_hope_rating_ic_next=2131232345;
	
	public static final int ob_rate_us_hope_rating_ic_polygon=2131232346;
	
	public static final int ob_rate_us_hope_rating_ic_triangle=2131232347;
	
	public static final int ob_rate_us_hope_three_rating=2131232348;
	
	public static final int ob_rate_us_hope_two_rating=2131232349;
	
	public static final int ob_rate_us_ic_arrow_hope_rating=2131232350;
	
	public static final int ob_rate_us_ic_confirm_hope_rate_v2=2131232351;
	
	public static final int ob_rate_us_ic_confused=2131232352;
	
	public static final int ob_rate_us_ic_deny_hope_rate_v2=2131232353;
	
	public static final int ob_rate_us_ic_down_thumb=2131232354;
	
	public static final int ob_rate_us_ic_excellent=2131232355;
	
	public static final int ob_rate_us_ic_good=2131232356;
	
	public static final int ob_rate_us_ic_happy=2131232357;
	
	public static final int ob_rate_us_ic_sad=2131232358;
	
	public static final int ob_rate_us_ic_thumb_down=2131232359;
	
	public static final int ob_rate_us_ic_thumb_up=2131232360;
	
	public static final int ob_rate_us_img_one=2131232361;
	
	public static final int ob_rate_us_img_three=2131232362;
	
	public static final int ob_rate_us_img_two=2131232363;
	
	public static final int ob_rate_us_lottie_ic_close=2131232364;
	
	public static final int ob_rate_us_lottie_img_feedback=2131232365;
	
	public static final int ob_rate_us_selected_star=2131232366;
	
	public static final int ob_rate_us_star=2131232367;
	
	public static final int ob_rate_us_star_icon_fill=2131232368;
	
	public static final int ob_rate_us_star_icon_unfill=2131232369;
	
	public static final int ob_rate_us_unselected_star=2131232370;
	
	public static final int ob_rate_us_white_round=2131232371;
	
	public static final int ob_rate_us_white_rounded_rectangle=2131232372;
	
	/**
	 * Between the last ob_rate_us_ value, 2131232372, and this field's 2131232514 lie 141
	 * unassigned values.
	 */
	public static final int test_level_drawable=2131232514;
	
	/**
	 * The tooltip pair holds the two largest values, 2131232538 and 2131232539, with 23 unused
	 * values after test_level_drawable. A field appended after them in name order keeps the
	 * ascending pattern if its value is larger still.
	 */
	public static final int tooltip_frame_dark=2131232538;
	
	/**
	 * The largest value sits 16,251,108 below Integer.MAX_VALUE (2,147,483,647 - 2,131,232,539),
	 * so adding one to it cannot overflow. Every value in the class is positive, so none can be
	 * mistaken for a negative sentinel.
	 */
	public static final int tooltip_frame_light=2131232539;
	
}
