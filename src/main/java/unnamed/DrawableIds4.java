/*
 * Holds the background remover's drawable ids under R's names; the private constructor means the
 * class is only ever read statically.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawables of the background remover. */
public final class DrawableIds4 {
    /**
     * A selected and an unselected drawable for saving, kept as a pair.
     */
    public static final int ob_bg_remove_save_select = R.drawable.ob_bg_remove_save_select;
    public static final int ob_bg_remove_save_unselect = R.drawable.ob_bg_remove_save_unselect;
    public static final int ob_bg_remover_fill_rounded_human = R.drawable.ob_bg_remover_fill_rounded_human;
    public static final int ob_bg_remover_fill_rounded_object = R.drawable.ob_bg_remover_fill_rounded_object;
    public static final int ob_bg_remover_ic_branding_svg = R.drawable.ob_bg_remover_ic_branding_svg;

    private DrawableIds4() {
    }
}
