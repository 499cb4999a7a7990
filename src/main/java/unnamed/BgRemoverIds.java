/*
 * Re-exports view ids of the eraser help sheet from the generated R class as constants; the
 * private constructor keeps the class a namespace only.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the eraser help sheet. */
public final class BgRemoverIds {
    public static final int btnCloseEraserHelpSheet = R.id.btnCloseEraserHelpSheet;
    public static final int btnReTry = R.id.btnReTry;
    public static final int progressEraserHelpSheet = R.id.progressEraserHelpSheet;
    public static final int helpVideoEraserHelpSheet = R.id.helpVideoEraserHelpSheet;

    private BgRemoverIds() {
    }
}
