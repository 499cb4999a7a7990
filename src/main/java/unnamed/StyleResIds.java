package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Dialog styles of the collage grid module.
 */
public abstract class StyleResIds {
    public static final int ob_collage_grid_RoundedProgressDialog = R.style.ob_collage_grid_RoundedProgressDialog;
}
