package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's bool ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class BoolRes {
    public static final int isTablet = R.bool.isTablet;
}
