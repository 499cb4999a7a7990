package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's layout ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class LayoutRes {
    public static final int ob_ads_activity_main = R.layout.ob_ads_activity_main;
    public static final int ob_ads_card_horizontal_item = R.layout.ob_ads_card_horizontal_item;
    public static final int ob_ads_card_vertical_item = R.layout.ob_ads_card_vertical_item;
    public static final int ob_ads_fragment_apps = R.layout.ob_ads_fragment_apps;
    public static final int ob_ads_view_marketing_card = R.layout.ob_ads_view_marketing_card;
    public static final int ob_cs_sub_fragment_new = R.layout.ob_cs_sub_fragment_new;
}
