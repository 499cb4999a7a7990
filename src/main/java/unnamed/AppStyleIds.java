/*
 * Integer style resource ids for notification text appearances, the notification action container
 * and text widgets, and a coordinator layout style. Code refers to them by name wherever a style
 * id is needed.
 */
package unnamed;

public abstract class AppStyleIds {
    public static final int TextAppearance_Compat_Notification = 2132017739;
    public static final int TextAppearance_Compat_Notification_Info = 2132017740;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017742;
    public static final int TextAppearance_Compat_Notification_Time = 2132017745;
    public static final int TextAppearance_Compat_Notification_Title = 2132017747;
    public static final int Widget_Compat_NotificationActionContainer = 2132018124;
    public static final int Widget_Compat_NotificationActionText = 2132018125;
    public static final int Widget_Support_CoordinatorLayout = 2132018438;
}
