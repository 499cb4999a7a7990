/*
 * Holds integer ids for color resources as static final constants, mostly in dark and light pairs.
 * The abc_tint_ ids are the ones DrawableTintHelper passes to ColorUtils2.getColorStateList when
 * it picks a tint list for a drawable id. Every value except colorAccent is a compile-time
 * constant; colorAccent is set in the static initializer instead.
 */
package unnamed;

public abstract class ColorResources {
    /**
     * Values rise in declaration order, colorAccent's included, but they are not contiguous, so no
     * constant's value can be worked out from its neighbours and each must be copied exactly.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    /**
     * The abc_tint_ group: getTintColorStateList maps edit text, switch track, tab indicator,
     * checkable button, seek thumb and spinner drawables to these six lists.
     */
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * Dark and light variants sit side by side with the dark entry first, which keeps each pair
     * easy to find and to keep in step.
     */
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    public static final int bright_foreground_disabled_material_dark = 2131099697;
    public static final int bright_foreground_disabled_material_light = 2131099698;
    public static final int bright_foreground_inverse_material_dark = 2131099699;
    public static final int bright_foreground_inverse_material_light = 2131099700;
    public static final int bright_foreground_material_dark = 2131099701;
    public static final int bright_foreground_material_light = 2131099702;
    public static final int button_material_dark = 2131099708;
    public static final int button_material_light = 2131099709;
    /**
     * Declared without an initializer and assigned in the static block, so it is not a
     * compile-time constant: other classes read it at run time instead of having the value copied
     * in when they are compiled, and it cannot be used as a switch case label.
     */
    public static final int colorAccent;
    /**
     * colorPrimary and colorPrimaryDark are ordinary constants, so unlike colorAccent they can
     * serve as switch labels and are copied into any code that refers to them.
     */
    public static final int colorPrimary = 2131099726;
    public static final int colorPrimaryDark = 2131099727;
    public static final int dim_foreground_disabled_material_dark = 2131099903;
    public static final int dim_foreground_disabled_material_light = 2131099904;
    public static final int dim_foreground_material_dark = 2131099905;
    public static final int dim_foreground_material_light = 2131099906;
    public static final int error_color_material_dark = 2131099918;
    public static final int error_color_material_light = 2131099919;
    public static final int foreground_material_dark = 2131099929;
    public static final int foreground_material_light = 2131099930;
    public static final int highlighted_text_material_dark = 2131099939;
    public static final int highlighted_text_material_light = 2131099940;
    public static final int material_blue_grey_800 = 2131100387;
    public static final int material_blue_grey_900 = 2131100388;
    public static final int material_blue_grey_950 = 2131100389;
    public static final int material_deep_teal_200 = 2131100391;
    public static final int material_deep_teal_500 = 2131100392;
    /**
     * Here declaration order follows the value, not the number in the name: material_grey_50 comes
     * after material_grey_300.
     */
    public static final int material_grey_100 = 2131100467;
    public static final int material_grey_300 = 2131100468;
    public static final int material_grey_50 = 2131100469;
    public static final int material_grey_600 = 2131100470;
    public static final int material_grey_800 = 2131100471;
    public static final int material_grey_850 = 2131100472;
    public static final int material_grey_900 = 2131100473;
    public static final int notification_action_color_filter = 2131100607;
    public static final int notification_icon_bg_color = 2131100608;
    public static final int primary_dark_material_dark = 2131101194;
    public static final int primary_dark_material_light = 2131101195;
    public static final int primary_material_dark = 2131101196;
    public static final int primary_material_light = 2131101197;
    public static final int primary_text_default_material_dark = 2131101198;
    public static final int primary_text_default_material_light = 2131101199;
    public static final int primary_text_disabled_material_dark = 2131101200;
    public static final int primary_text_disabled_material_light = 2131101201;
    public static final int ripple_material_dark = 2131101214;
    public static final int ripple_material_light = 2131101215;
    public static final int rsbColorSeekBarDefault = 2131101217;
    public static final int rsbColorThumbBorder = 2131101218;
    public static final int rsbColorThumbDefault = 2131101219;
    public static final int rsbColorThumbPressed = 2131101220;
    public static final int secondary_text_default_material_dark = 2131101225;
    public static final int secondary_text_default_material_light = 2131101226;
    public static final int secondary_text_disabled_material_dark = 2131101227;
    public static final int secondary_text_disabled_material_light = 2131101228;
    public static final int switch_thumb_disabled_material_dark = 2131101234;
    public static final int switch_thumb_disabled_material_light = 2131101235;
    public static final int switch_thumb_material_dark = 2131101236;
    public static final int switch_thumb_material_light = 2131101237;
    public static final int switch_thumb_normal_material_dark = 2131101238;
    public static final int switch_thumb_normal_material_light = 2131101239;
    public static final int tooltip_background_dark = 2131101246;
    public static final int tooltip_background_light = 2131101247;

    static {
        // Runs once when the class is initialised; a final field left unassigned here would not
        // compile.
        colorAccent = 2131099720;
    }

}
