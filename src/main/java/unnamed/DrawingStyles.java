/*
 * Holds the drawing screen's two dialog style ids, copied from R; the private constructor allows
 * static access only.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Dialog styles of the drawing screen. */
public final class DrawingStyles {
    public static final int ObDrawing_AppCompatAlertDialogStyle = R.style.ObDrawing_AppCompatAlertDialogStyle;
    public static final int ObDrawing_RoundedProgressDialog = R.style.ObDrawing_RoundedProgressDialog;

    private DrawingStyles() {
    }
}
