package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the banner and the home native ad. */
public final class AdLayouts {
    public static final int ob_admob_ad_banner_view_fix_height = R.layout.ob_admob_ad_banner_view_fix_height;
    public static final int ob_admob_ad_large_home_native = R.layout.ob_admob_ad_large_home_native;

    private AdLayouts() {
    }
}
