/*
 * Holds the R.id ids of the compression options sheet's views as constants: back and compress
 * buttons, ratio control, size seek bar and label, a switch, and the Low, High and Better labels.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the image compression options sheet. */
public final class CompressorViewIds {
    public static final int btnCompress = R.id.btnCompress;
    public static final int iv_back = R.id.iv_back;
    public static final int main_ratio = R.id.main_ratio;
    public static final int seek_size = R.id.seek_size;
    public static final int switch_r = R.id.switch_r;
    public static final int tvBetter = R.id.tvBetter;
    public static final int tvHigh = R.id.tvHigh;
    public static final int tvLow = R.id.tvLow;
    public static final int tv_size = R.id.tv_size;

    private CompressorViewIds() {
    }
}
