package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's style ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class StyleRes {
    public static final int ObDrawing_AppCompatAlertDialogStyle = R.style.ObDrawing_AppCompatAlertDialogStyle;
    public static final int ObDrawing_RoundedProgressDialog = R.style.ObDrawing_RoundedProgressDialog;
    public static final int obStockImgAppCompatAlertDialogStyle = R.style.obStockImgAppCompatAlertDialogStyle;
    public static final int obStockImgCustomAlertDialogStyle = R.style.obStockImgCustomAlertDialogStyle;
    public static final int obStockImgCustomDialogStyle = R.style.obStockImgCustomDialogStyle;
}
