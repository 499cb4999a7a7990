/*
 * Exposes the three scan-animation ids under this class, each equal to the R.anim field of the
 * same name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Scan animations of the background remover. */
public final class AnimIds {
    public static final int ob_bg_remover_line = R.anim.ob_bg_remover_line;
    public static final int ob_bg_remover_red_layer_downward = R.anim.ob_bg_remover_red_layer_downward;
    public static final int ob_bg_remover_red_layer_upward = R.anim.ob_bg_remover_red_layer_upward;

    /**
     * Holds only static constants, so it is never instantiated.
     */
    private AnimIds() {
    }
}
