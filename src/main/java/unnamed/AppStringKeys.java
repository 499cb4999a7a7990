package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * String resource ids that name the in-house ads preferences file and database.
 */
public final class AppStringKeys {
    public static final int app_content_provider = R.string.app_content_provider;
    public static final int ob_ads_content_provider = R.string.ob_ads_content_provider;
}
