/*
 * Maps colour resource ids onto constants that screen code reads through this class instead of
 * through R directly. It holds no logic: each field is copied from R when the class is loaded.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's colour ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class ColorRes {
    /**
     * Each field equals the R.color field of the same name, so deleting or renaming that colour
     * resource breaks compilation here rather than failing at run time.
     */
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int obAdsColorEnd = R.color.obAdsColorEnd;
    public static final int obAdsColorStart = R.color.obAdsColorStart;
    public static final int obCShapeTransBGColor = R.color.obCShapeTransBGColor;
    public static final int obStockImgSnackbarBgColor = R.color.obStockImgSnackbarBgColor;
    public static final int obStockImgSnackbarTextColor = R.color.obStockImgSnackbarTextColor;
    public static final int obStockImgUcropActiveControlsWidgetColor = R.color.obStockImgUcropActiveControlsWidgetColor;
    public static final int obStockImgUcropStatusBarColor = R.color.obStockImgUcropStatusBarColor;
    public static final int obStockImgUcropToolbarColor = R.color.obStockImgUcropToolbarColor;
    public static final int obStockImgUcropToolbarWidgetColor = R.color.obStockImgUcropToolbarWidgetColor;
    public static final int ob_cs_shape_dis_selected_color = R.color.ob_cs_shape_dis_selected_color;
    public static final int ob_cs_shape_selected_color = R.color.ob_cs_shape_selected_color;
}
