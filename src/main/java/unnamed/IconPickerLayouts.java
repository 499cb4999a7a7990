package unnamed;

import com.nra.productmarketingmaker.R;

/** Layout ids of the icon picker. */
public final class IconPickerLayouts {
    public static final int ob_iconspicker_card_search_suggestion = R.layout.ob_iconspicker_card_search_suggestion;
}
