package unnamed;

import com.nra.productmarketingmaker.R;

/** Styles of the collage grid screen. */
public final class RStyle {
    public static final int ob_collage_grid_RoundedProgressDialog = R.style.ob_collage_grid_RoundedProgressDialog;

    private RStyle() {
    }
}
