package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the image compression screen and its format sheet. */
public final class CompressionLayouts {
    public static final int ob_compressor_activity_image_compression = R.layout.ob_compressor_activity_image_compression;
    public static final int ob_compressor_bottomsheet = R.layout.ob_compressor_bottomsheet;

    private CompressionLayouts() {
    }
}
