/*
 * Another holder of background remover error string ids; two of its three ids also appear in
 * BgRemoverStringIds and name the same resources.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Error strings of the background remover. */
public final class BgRemoverStrings {
    public static final int obBgRemoverErrorNoImage = R.string.obBgRemoverErrorNoImage;
    public static final int obBgRemoverErrorOpenLibrary = R.string.obBgRemoverErrorOpenLibrary;
    public static final int obBgRemoverErrorSomethingWrongText = R.string.obBgRemoverErrorSomethingWrongText;

    private BgRemoverStrings() {
    }
}
