/*
 * Gives each R.string id of the compressor's delete dialog (title, message, ok and cancel button
 * labels) a constant of its own; the class holds only these values.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the image compressor's delete dialog. */
public final class CompressorStringIds {
    public static final int ob_compressor_delete_cancel_button = R.string.ob_compressor_delete_cancel_button;
    public static final int ob_compressor_delete_message = R.string.ob_compressor_delete_message;
    public static final int ob_compressor_delete_ok_button = R.string.ob_compressor_delete_ok_button;
    public static final int ob_compressor_delete_title = R.string.ob_compressor_delete_title;

    private CompressorStringIds() {
    }
}
