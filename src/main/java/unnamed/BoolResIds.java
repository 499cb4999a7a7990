/*
 * Exposes the app's isTablet bool id to this package under a local name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Boolean resource ids. */
public final class BoolResIds {
    public static final int isTablet = R.bool.isTablet;
}
