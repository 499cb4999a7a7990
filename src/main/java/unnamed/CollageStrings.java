package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the collage picker and tools. */
public final class CollageStrings {
    public static final int app_name = R.string.app_name;
    public static final int ob_collage_grid_err_failed_to_pick_img = R.string.ob_collage_grid_err_failed_to_pick_img;

    private CollageStrings() {
    }
}
