package unnamed;

import com.nra.productmarketingmaker.R;

/** Dialog style of the collage grid. */
public final class CollageStyles {
    public static final int ob_collage_grid_RoundedProgressDialog = R.style.ob_collage_grid_RoundedProgressDialog;

    private CollageStyles() {
    }
}
