/*
 * Exposes one drawable id and one colour id, each equal to the R field of the same name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Resource ids of the rate-us dialog. */
public final class AppResources {
    public static final int obrateus_bg_trans_hope_rating = R.drawable.obrateus_bg_trans_hope_rating;
    public static final int obrateus_color_custom_tab_color = R.color.obrateus_color_custom_tab_color;
}
