/*
 * Gathers the image compressor's R.string ids into constants: labels for original and compressed
 * results, skip and skipped, image selection, and messages for a too-large file, too many photos,
 * low storage and an invalid file.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the image compressor. */
public final class CompressorStrings {
    public static final int ob_compressor_Image_limit_20_mb = R.string.ob_compressor_Image_limit_20_mb;
    public static final int ob_compressor_compressed = R.string.ob_compressor_compressed;
    public static final int ob_compressor_error_max_ten_photos = R.string.ob_compressor_error_max_ten_photos;
    public static final int ob_compressor_not_enough_storage = R.string.ob_compressor_not_enough_storage;
    public static final int ob_compressor_original = R.string.ob_compressor_original;
    public static final int ob_compressor_plz_select_valid_file = R.string.ob_compressor_plz_select_valid_file;
    public static final int ob_compressor_select_images = R.string.ob_compressor_select_images;
    public static final int ob_compressor_skip = R.string.ob_compressor_skip;
    public static final int ob_compressor_skipped = R.string.ob_compressor_skipped;

    /**
     * Private, so no instance is made.
     */
    private CompressorStrings() {
    }
}
