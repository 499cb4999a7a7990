/*
 * Six R.string ids held as static int constants; the private constructor leaves these fields as
 * the class's only use.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the in-house ads, compressor and shape crop screens. */
public final class Strings {
    public static final int ob_apps = R.string.ob_apps;
    public static final int ob_compressor_Image_limit = R.string.ob_compressor_Image_limit;
    public static final int ob_compressor_please_wait = R.string.ob_compressor_please_wait;
    public static final int ob_cs_err_no_internet = R.string.ob_cs_err_no_internet;
    public static final int ob_featured = R.string.ob_featured;
    public static final int ob_games = R.string.ob_games;

    /**
     * Blocks instantiation.
     */
    private Strings() {
    }
}
