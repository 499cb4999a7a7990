/*
 * Holds int drawable ids as public static final fields, read statically by name such as
 * DrawableIds.abc_btn_check_material; because the class is abstract and declares nothing else, it
 * cannot be created with new and serves only as a holder for these fields. Most fields are int
 * literals, which Java treats as compile-time constants and copies into each class that reads
 * them, so a changed literal reaches a caller only once that caller is recompiled. The last two
 * fields instead copy their values from the app's generated R.drawable class.
 */
package unnamed;

public abstract class DrawableIds {

    /**
     * This block and the groups after it, down to abc_tab_indicator_mtrl_alpha, use every value
     * from 2131230762 to 2131230839 exactly once, 78 fields for 78 values. This block rises but
     * skips some values, such as 2131230763, which the later groups fill.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static final int abc_btn_borderless_material = 2131230764;
    public static final int abc_btn_check_material = 2131230765;
    public static final int abc_btn_check_material_anim = 2131230766;
    public static final int abc_btn_colored_material = 2131230769;
    public static final int abc_btn_default_mtrl_shape = 2131230770;
    public static final int abc_btn_radio_material = 2131230771;
    public static final int abc_btn_radio_material_anim = 2131230772;
    public static final int abc_cab_background_internal_bg = 2131230777;
    public static final int abc_cab_background_top_material = 2131230778;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static final int abc_dialog_material_background = 2131230781;
    public static final int abc_edit_text_material = 2131230782;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public static final int abc_list_divider_mtrl_alpha = 2131230799;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static final int abc_popup_background_mtrl_mult = 2131230811;
    public static final int abc_ratingbar_indicator_material = 2131230812;
    public static final int abc_ratingbar_material = 2131230813;
    public static final int abc_ratingbar_small_material = 2131230814;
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
    public static final int abc_text_cursor_material = 2131230831;
    public static final int abc_text_select_handle_left_mtrl = 2131230832;
    public static final int abc_text_select_handle_middle_mtrl = 2131230833;
    public static final int abc_text_select_handle_right_mtrl = 2131230834;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static final int abc_textfield_default_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_material = 2131230839;

    /**
     * Fills the gap between 2131230762 and 2131230764, so position in the file does not follow
     * numeric order, and code must not assume the fields are sorted by value.
     */
    public static final int abc_action_bar_item_background_material = 2131230763;

    /**
     * 2131230767 and 2131230768 sit between abc_btn_check_material_anim (2131230766) and
     * abc_btn_colored_material (2131230769).
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;

    /**
     * Takes 2131230773 to 2131230776, skipped above between abc_btn_radio_material_anim and
     * abc_cab_background_internal_bg; abc_control_background_material then takes 2131230780,
     * between 2131230779 and 2131230781.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static final int abc_control_background_material = 2131230780;

    /**
     * This run interleaves with the first block: abc_ic_clear_material has 2131230785, the first
     * block's abc_ic_commit_search_api_mtrl_alpha has 2131230786, and
     * abc_ic_go_search_api_material has 2131230787.
     */
    public static final int abc_ic_ab_back_material = 2131230783;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static final int abc_ic_clear_material = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230787;
    public static final int abc_ic_menu_overflow_material = 2131230790;
    public static final int abc_ic_search_api_material = 2131230794;
    public static final int abc_ic_voice_search_api_material = 2131230795;
    public static final int abc_item_background_holo_dark = 2131230796;
    public static final int abc_item_background_holo_light = 2131230797;
    public static final int abc_list_divider_material = 2131230798;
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
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;

    /**
     * Completes the range with 2131230830, between abc_tab_indicator_material (2131230829) and
     * abc_text_cursor_material (2131230831).
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;

    /**
     * A separate run of eight consecutive values, 2131230967 to 2131230974, outside the range
     * above, so no two literal fields here share a value and all can appear together as case
     * labels in one switch.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230967;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230968;
    public static final int btn_checkbox_unchecked_mtrl = 2131230969;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230970;
    public static final int btn_radio_off_mtrl = 2131230971;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230972;
    public static final int btn_radio_on_mtrl = 2131230973;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230974;

    public static final int test_level_drawable = 2131232514;


    /**
     * Consecutive values 2131232538 and 2131232539, one for each of the dark and light names.
     */
    public static final int tooltip_frame_dark = 2131232538;
    public static final int tooltip_frame_light = 2131232539;
    // The canvas colour picker's preview circle and selector ring.
    public static final int ob_canvas_color_picker_ic_circle = com.nra.productmarketingmaker.R.drawable.ob_canvas_color_picker_ic_circle;
    /**
     * Like the line above, this is a constant variable only if the R.drawable field it copies is
     * one; otherwise it is set when DrawableIds is initialized and cannot be a switch case label.
     */
    public static final int ob_canvas_color_picker_ic_selector = com.nra.productmarketingmaker.R.drawable.ob_canvas_color_picker_ic_selector;
}
