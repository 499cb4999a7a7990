package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Style ids of the drawing module's dialogs.
 */
public final class DialogStyleRes {
    public static final int ObDrawing_ThemeOverlay_App_MaterialAlertDialog = R.style.ObDrawing_ThemeOverlay_App_MaterialAlertDialog;
}
