/*
 * Re-exports four style ids from the app's R class as constants of the same name, so callers read
 * them from this holder instead of R.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Styles and themes of the mockup, collage, background remover and drawer toggle. */
public final class StyleIds {
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = R.style.Base_Widget_AppCompat_DrawerArrowToggle;
    public static final int ObBgRemoverAppBottomSheetDialogTheme = R.style.ObBgRemoverAppBottomSheetDialogTheme;
    public static final int ObMockRoundedProgressDialog = R.style.ObMockRoundedProgressDialog;
    public static final int ob_collage_grid_ThemeOverlay_App_MaterialAlertDialog = R.style.ob_collage_grid_ThemeOverlay_App_MaterialAlertDialog;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private StyleIds() {
    }
}
