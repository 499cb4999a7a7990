package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (dialog styles of the font picker); each equals the app's R field of the same name.
 */
public abstract class ProgressDialogStyles {
    public static final int ObFontRoundedProgressDialog = R.style.ObFontRoundedProgressDialog;
    public static final int ObFontThemeOverlay_App_MaterialAlertDialog = R.style.ObFontThemeOverlay_App_MaterialAlertDialog;
    public static final int obFontPickerAlertDialog = R.style.obFontPickerAlertDialog;
    public static final int obFontPickerProgressDialog = R.style.obFontPickerProgressDialog;
}
