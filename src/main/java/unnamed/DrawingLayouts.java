package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's layout ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class DrawingLayouts {
    public static final int ob_drawing_brush_angle_fragment = R.layout.ob_drawing_brush_angle_fragment;
}
