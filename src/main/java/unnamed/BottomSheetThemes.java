/*
 * Exposes two of the app's style ids under local names; the private constructor prevents
 * instances.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Dialog themes of the background remover. */
public final class BottomSheetThemes {
    public static final int ObBgRemoverAppBottomSheetDialogTheme = R.style.ObBgRemoverAppBottomSheetDialogTheme;
    public static final int RoundedProgressDialog = R.style.RoundedProgressDialog;

    private BottomSheetThemes() {
    }
}
