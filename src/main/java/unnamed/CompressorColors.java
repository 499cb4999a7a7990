package unnamed;

import com.nra.productmarketingmaker.R;

/** Page indicator colours of the image compressor. */
public final class CompressorColors {
    public static final int ob_compressor_black_dot = R.color.ob_compressor_black_dot;
    public static final int ob_compressor_gray_dot = R.color.ob_compressor_gray_dot;

    private CompressorColors() {
    }
}
