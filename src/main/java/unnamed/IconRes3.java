package unnamed;

import com.nra.productmarketingmaker.R;

/** Album arrow icons of the collage photo picker. */
public final class IconRes3 {
    public static final int ob_collage_grid_ic_down_arrow_white = R.drawable.ob_collage_grid_ic_down_arrow_white;
    public static final int ob_collage_grid_ic_up_arrow_white = R.drawable.ob_collage_grid_ic_up_arrow_white;

    private IconRes3() {
    }
}
