package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's layout ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class LayoutResIds {
    public static final int ob_cs_activity_main = R.layout.ob_cs_activity_main;
}
