/*
 * Collects the app's generated layout ids for the collage grid screen and its dialogs under their
 * own names, each copied from R.layout when the class loads.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the collage grid screen and its dialogs. */
public final class RLayout {
    public static final int ob_collage_grid_activity_collage = R.layout.ob_collage_grid_activity_collage;
    public static final int ob_collage_grid_dialog_background = R.layout.ob_collage_grid_dialog_background;
    public static final int ob_collage_grid_dialog_border = R.layout.ob_collage_grid_dialog_border;
    public static final int ob_collage_grid_dialog_custom_ratio = R.layout.ob_collage_grid_dialog_custom_ratio;
    public static final int ob_collage_grid_dialog_layout = R.layout.ob_collage_grid_dialog_layout;
    public static final int ob_collage_grid_dialog_ratio = R.layout.ob_collage_grid_dialog_ratio;

    /**
     * Private so the holder is never instantiated.
     */
    private RLayout() {
    }
}
