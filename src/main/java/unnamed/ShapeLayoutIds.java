package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (layouts of the shape option lists); each equals the app's R field of the same name.
 */
public abstract class ShapeLayoutIds {
    public static final int ob_cs_bg_color_list = R.layout.ob_cs_bg_color_list;
    public static final int ob_cs_bg_static_options = R.layout.ob_cs_bg_static_options;
}
