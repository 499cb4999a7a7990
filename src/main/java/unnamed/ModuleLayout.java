package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Layout ids of the rate-us suggestion list, as in the app's R.
 */
public abstract class ModuleLayout {
    public static final int item_hope_rate_suggestion = R.layout.item_hope_rate_suggestion;
}
