/*
 * Holds constant aliases for colour resource ids, each equal to the R.color field of the same
 * name, so callers can reach them through one holder. The class has only static constants and
 * cannot be instantiated.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Colours of the background remover, compressor and drawing screens. */
public final class ColorIds {
    public static final int black = R.color.black;
    public static final int obBgRemoverDefaultTransparent = R.color.obBgRemoverDefaultTransparent;
    public static final int obBgRemoverDisableTextColor = R.color.obBgRemoverDisableTextColor;
    public static final int obBgRemoverEnableTextColor = R.color.obBgRemoverEnableTextColor;
    public static final int obBgSelectedTextColor = R.color.obBgSelectedTextColor;
    public static final int obBgUnSelectedTextColor = R.color.obBgUnSelectedTextColor;
    /**
     * The compressor's enable and disable colours form a pair for its two states.
     */
    public static final int ob_compressor_color_disable_color = R.color.ob_compressor_color_disable_color;
    public static final int ob_compressor_color_enable_color = R.color.ob_compressor_color_enable_color;
    public static final int ob_drawing_brush_type_img_default_color = R.color.ob_drawing_brush_type_img_default_color;
    public static final int ob_drawing_brush_type_img_selected_color = R.color.ob_drawing_brush_type_img_selected_color;
    public static final int ob_drawing_brush_type_text_default_color = R.color.ob_drawing_brush_type_text_default_color;
    public static final int white = R.color.white;

    /**
     * A private constructor stops instances of this constant holder.
     */
    private ColorIds() {
    }
}
