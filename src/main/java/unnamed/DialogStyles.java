package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's style ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class DialogStyles {
    public static final int ObCSThemeOverlay_App_MaterialAlertDialog = R.style.ObCSThemeOverlay_App_MaterialAlertDialog;
}
