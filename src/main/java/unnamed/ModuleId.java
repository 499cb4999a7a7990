package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * View ids of the rate-us suggestion list, as in the app's R.
 */
public abstract class ModuleId {
    public static final int txtSuggestion = R.id.txtSuggestion;
}
