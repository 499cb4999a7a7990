package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's view ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class DrawingIds {
    public static final int brushSizeSeekBar = R.id.brushSizeSeekBar;
    public static final int btnZoomIn = R.id.btnZoomIn;
    public static final int btnZoomOut = R.id.btnZoomOut;
    public static final int txtValue = R.id.txtValue;
}
