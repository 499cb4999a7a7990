package unnamed;

import com.nra.productmarketingmaker.R;

/** Styles of the background remover's eraser. */
public final class BgRemoverStyles {
    public static final int ObBgRemoverAppBottomSheetDialogTheme = R.style.ObBgRemoverAppBottomSheetDialogTheme;

    private BgRemoverStyles() {
    }
}
