/*
 * Mirrors the compression screen's string resource ids as constants, each taken from the R.string
 * field of the same name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the image compression screen. */
public final class CompressionStrings {
    /**
     * These are ids only: callers still resolve the text through a Context, which picks the
     * current locale.
     */
    public static final int ob_compressor_Compress = R.string.ob_compressor_Compress;
    public static final int ob_compressor_Default = R.string.ob_compressor_Default;
    public static final int ob_compressor_Path_Not_Exist = R.string.ob_compressor_Path_Not_Exist;
    public static final int ob_compressor_compressing = R.string.ob_compressor_compressing;
    public static final int ob_compressor_error_compress = R.string.ob_compressor_error_compress;
    public static final int ob_compressor_jpeg = R.string.ob_compressor_jpeg;
    public static final int ob_compressor_png = R.string.ob_compressor_png;
    public static final int ob_compressor_skip = R.string.ob_compressor_skip;
    public static final int ob_compressor_webp = R.string.ob_compressor_webp;

    /**
     * Never instantiated; the class exists only to hold these ids.
     */
    private CompressionStrings() {
    }
}
