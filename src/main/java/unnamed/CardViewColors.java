/*
 * Holds four fixed int constants named for card view background and shadow colors; the abstract
 * class has no other members.
 */
package unnamed;

public abstract class CardViewColors {
    public static final int cardview_dark_background = 2131099714;
    public static final int cardview_light_background = 2131099715;
    public static final int cardview_shadow_end_color = 2131099716;
    public static final int cardview_shadow_start_color = 2131099717;
}
