package unnamed;

import com.nra.productmarketingmaker.R;

/** Styles of the icon picker's dialogs. */
public final class IconDialogStyles {
    public static final int ObIconspicker_ThemeOverlay_App_MaterialAlertDialog = R.style.ObIconspicker_ThemeOverlay_App_MaterialAlertDialog;

    private IconDialogStyles() {
    }
}
