package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the background remover's eraser. */
public final class BgRemoverLayouts {
    public static final int ob_bg_remover_bottom_sheet_eraser_help = R.layout.ob_bg_remover_bottom_sheet_eraser_help;

    private BgRemoverLayouts() {
    }
}
