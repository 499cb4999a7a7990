package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the shape crop fragments. */
public final class FragmentLayouts {
    public static final int ob_cs_fragment_image_back = R.layout.ob_cs_fragment_image_back;
}
