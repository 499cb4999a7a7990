package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Bottom sheet theme of the rate-us dialog.
 */
public abstract class StyleResources {
    public static final int AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;
}
