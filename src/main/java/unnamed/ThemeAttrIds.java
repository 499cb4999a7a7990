package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Theme attribute ids read when drawables are tinted; each equals the app's R.attr field of the
 * same name.
 */
public abstract class ThemeAttrIds {
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorControlNormal = R.attr.colorControlNormal;
    public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
}
