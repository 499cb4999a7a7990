/*
 * Groups int constants named after compat button and notification dimensions. The class is
 * abstract and has only static members, so it is used through its fields and is not instantiated
 * directly.
 */
package unnamed;

public abstract class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165988;
    public static final int compat_button_inset_vertical_material = 2131165989;
    public static final int compat_button_padding_horizontal_material = 2131165990;
    public static final int compat_button_padding_vertical_material = 2131165991;
    public static final int compat_control_corner_material = 2131165992;
    /**
     * Unlike the other fields, this one and the next are assigned in the static block, so they are
     * not compile-time constants: other classes read them at run time instead of inlining the
     * value, and they cannot serve as switch case labels.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166890;
    public static final int notification_action_text_size = 2131166891;
    public static final int notification_big_circle_margin = 2131166892;
    public static final int notification_content_margin_start = 2131166893;
    public static final int notification_large_icon_height = 2131166894;
    public static final int notification_large_icon_width = 2131166895;
    public static final int notification_main_column_padding_top = 2131166896;
    public static final int notification_media_narrow_margin = 2131166897;
    public static final int notification_right_icon_size = 2131166898;
    public static final int notification_right_side_padding_top = 2131166899;
    public static final int notification_small_icon_background_padding = 2131166900;
    public static final int notification_small_icon_size_as_large = 2131166901;
    public static final int notification_subtext_size = 2131166902;
    public static final int notification_top_pad = 2131166903;
    public static final int notification_top_pad_large_text = 2131166904;

    static {
        // Both blank finals must be assigned exactly once here, before class initialization
        // completes.
        compat_notification_large_icon_max_height = 2131165993;
        compat_notification_large_icon_max_width = 2131165994;
    }
}
