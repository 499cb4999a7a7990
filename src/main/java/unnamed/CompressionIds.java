/*
 * Copies view ids of the compression screen and its format sheet into constants, each equal to the
 * R.id field of the same name, so screen code need not import R.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the image compression screen and its format sheet. */
public final class CompressionIds {
    /**
     * Result_format keeps its capital letter because it mirrors the id name exactly.
     */
    public static final int Result_format = R.id.Result_format;
    public static final int default_format = R.id.default_format;
    public static final int frame_save = R.id.frame_save;
    public static final int iv_back = R.id.iv_back;
    public static final int jpg_format = R.id.jpg_format;
    public static final int linearlayout = R.id.linearlayout;
    public static final int main_ratio = R.id.main_ratio;
    public static final int png_format = R.id.png_format;
    public static final int seek_quality = R.id.seek_quality;
    public static final int seek_size = R.id.seek_size;
    public static final int switch_r = R.id.switch_r;
    public static final int text_quality = R.id.text_quality;
    public static final int total_photo = R.id.total_photo;
    public static final int tv_format = R.id.tv_format;
    public static final int tv_size = R.id.tv_size;
    public static final int webp_format = R.id.webp_format;

    /**
     * Private constructor: only the static ids are used, never an instance.
     */
    private CompressionIds() {
    }
}
