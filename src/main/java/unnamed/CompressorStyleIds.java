package unnamed;

import com.nra.productmarketingmaker.R;

/** Style of the compressor's limited-access sheet. */
public final class CompressorStyleIds {
    public static final int ObCompressorBottomSheetDialog_Link = R.style.ObCompressorBottomSheetDialog_Link;

    private CompressorStyleIds() {
    }
}
