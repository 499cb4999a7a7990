/*
 * Collects the drawing tool's layout ids in one place. There are two root layouts for its activity
 * and fragment, and two for the background panel, its colour list and its static options. The
 * other five are the brush panels for colour, eraser, offset, opacity and size.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's layout ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class BrushLayoutIds {
    /**
     * These values change whenever resources are regenerated, so they are read at runtime rather
     * than kept across builds.
     */
    public static final int ob_drawing_activity_ob_drawing_root = R.layout.ob_drawing_activity_ob_drawing_root;
    public static final int ob_drawing_fragment_ob_drawing_root_view = R.layout.ob_drawing_fragment_ob_drawing_root_view;
    public static final int ob_drawing_background_bg_color_list = R.layout.ob_drawing_background_bg_color_list;
    public static final int ob_drawing_background_bg_static_options = R.layout.ob_drawing_background_bg_static_options;
    public static final int ob_drawing_brush_color_fragment = R.layout.ob_drawing_brush_color_fragment;
    public static final int ob_drawing_brush_eraser_fragment = R.layout.ob_drawing_brush_eraser_fragment;
    public static final int ob_drawing_brush_offset_control_fragment = R.layout.ob_drawing_brush_offset_control_fragment;
    public static final int ob_drawing_brush_opacity_control_fragment = R.layout.ob_drawing_brush_opacity_control_fragment;
    public static final int ob_drawing_brush_size_fragment = R.layout.ob_drawing_brush_size_fragment;
}
