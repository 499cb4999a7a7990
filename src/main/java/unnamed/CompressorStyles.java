/*
 * Exposes the R.style ids of the compressor's progress dialog and of its Material alert dialog
 * theme overlay as constants.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Dialog styles of the image compressor. */
public final class CompressorStyles {
    public static final int ObCompressorProgressDialog = R.style.ObCompressorProgressDialog;
    public static final int ObCompressorThemeOverlay_App_MaterialAlertDialog = R.style.ObCompressorThemeOverlay_App_MaterialAlertDialog;

    private CompressorStyles() {
    }
}
