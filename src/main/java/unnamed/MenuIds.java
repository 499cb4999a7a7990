package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (menus of the font picker); each equals the app's R field of the same name.
 */
public abstract class MenuIds {
    public static final int ob_font_menu_base = R.menu.ob_font_menu_base;
}
