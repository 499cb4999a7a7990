package unnamed;

import com.nra.productmarketingmaker.R;

/** Layout of the image compression options sheet. */
public final class CompressorLayoutRes {
    public static final int ob_compressor_dialog_image_compression = R.layout.ob_compressor_dialog_image_compression;

    private CompressorLayoutRes() {
    }
}
