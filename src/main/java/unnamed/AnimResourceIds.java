/*
 * Holds int ids for named animation resources as static constants that other code reads by name.
 * Most fields take literal values, so as compile-time constants they are copied into every class
 * that reads them. The last two are blank finals filled in the static block from R.anim, so they
 * are read when this class loads and take whatever the generated R class holds.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Abstract only so it cannot be instantiated; it declares no instance members, and every field is
 * static.
 */
public abstract class AnimResourceIds {
  /**
   * The compiler inlines constant fields, so changing a literal here does not reach callers
   * compiled against the old value until they are recompiled.
   */
  public static final int abc_fade_in = 2130771968;
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;
  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;
  /**
   * The values are not consecutive (the previous field is 2130771979, this one is 2130771983), so
   * never derive one id by adding an offset to another.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
  public static final int design_bottom_sheet_slide_in = 2130771997;
  public static final int design_bottom_sheet_slide_out = 2130771998;
  public static final int design_snackbar_in = 2130771999;
  public static final int design_snackbar_out = 2130772000;
  public static final int fragment_fast_out_extra_slow_in = 2130772014;
  public static final int linear_indeterminate_line1_head_interpolator = 2130772019;
  public static final int linear_indeterminate_line1_tail_interpolator = 2130772020;
  public static final int linear_indeterminate_line2_head_interpolator = 2130772021;
  public static final int linear_indeterminate_line2_tail_interpolator = 2130772022;
  public static final int m3_bottom_sheet_slide_in = 2130772025;
  public static final int m3_bottom_sheet_slide_out = 2130772026;
  public static final int m3_motion_fade_enter = 2130772027;
  public static final int m3_motion_fade_exit = 2130772028;
  public static final int m3_side_sheet_enter_from_left = 2130772029;
  public static final int m3_side_sheet_enter_from_right = 2130772030;
  public static final int m3_side_sheet_exit_to_left = 2130772031;
  public static final int m3_side_sheet_exit_to_right = 2130772032;
  public static final int mtrl_bottom_sheet_slide_in = 2130772033;
  public static final int mtrl_bottom_sheet_slide_out = 2130772034;
  public static final int mtrl_card_lowers_interpolator = 2130772035;
  /**
   * Blank final with no initializer: it must be assigned exactly once in the static block below,
   * and because it is not a constant expression it cannot serve as a switch case label.
   */
  public static final int ob_compressor_bottom_to_top_exit_anim;
  public static final int ob_compressor_top_to_bottom_enter_anim;

  static {
    // The compressor picker's album list animates with these; aapt numbers attr as type 0x01, so
    // they can't keep their numbers (2130772047, 2130772048) and take the R ids.
    ob_compressor_bottom_to_top_exit_anim = R.anim.ob_compressor_bottom_to_top_exit_anim;
    ob_compressor_top_to_bottom_enter_anim = R.anim.ob_compressor_top_to_bottom_enter_anim;
  }
}
