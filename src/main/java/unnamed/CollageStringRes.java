package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the collage photo picker. */
public final class CollageStringRes {
    public static final int ob_collage_grid_album_recent = R.string.ob_collage_grid_album_recent;

    private CollageStringRes() {
    }
}
