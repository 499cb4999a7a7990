package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Style ids of the collage grid's bottom sheets.
 */
public final class BottomSheetStyleRes {
    public static final int ob_collage_grid_BottomSheetDialog_Link = R.style.ob_collage_grid_BottomSheetDialog_Link;
}
