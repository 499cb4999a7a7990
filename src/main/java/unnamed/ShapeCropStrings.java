/*
 * Exposes string resource ids of the shape crop screens under constants that equal the app's R
 * fields.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the shape crop screens. */
public final class ShapeCropStrings {
    public static final int ob_cs_err_no_internet = R.string.ob_cs_err_no_internet;
    public static final int ob_cs_please_wait = R.string.ob_cs_please_wait;

    private ShapeCropStrings() {
    }
}
