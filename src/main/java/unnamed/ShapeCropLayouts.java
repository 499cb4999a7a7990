package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the shape crop screens. */
public final class ShapeCropLayouts {
    public static final int ob_cs_fragment_background = R.layout.ob_cs_fragment_background;
}
