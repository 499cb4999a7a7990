/*
 * Static copies of the four native ad layout resource ids, the large and small variants, from the
 * generated R class; a private constructor blocks instantiation.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the live native ads, by size. */
public final class AdLayoutIds {
    public static final int ob_admob_ad_large_native = R.layout.ob_admob_ad_large_native;
    public static final int ob_admob_ad_large_native_v2 = R.layout.ob_admob_ad_large_native_v2;
    public static final int ob_admob_ad_small_content_native = R.layout.ob_admob_ad_small_content_native;
    public static final int ob_admob_ad_small_install_native = R.layout.ob_admob_ad_small_install_native;

    private AdLayoutIds() {
    }
}
