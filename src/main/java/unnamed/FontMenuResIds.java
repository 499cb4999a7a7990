/*
 * Holds one int constant, assigned in a static initializer rather than inline.
 */
package unnamed;

public abstract class FontMenuResIds {
    public static final int ob_font_menu_base;

    static {
        ob_font_menu_base = 2131689474;
    }
}
