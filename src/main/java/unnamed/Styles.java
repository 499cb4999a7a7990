package unnamed;

import com.nra.productmarketingmaker.R;

/** Dialog style of the image compressor. */
public final class Styles {
    public static final int ObCompressorProgressDialog = R.style.ObCompressorProgressDialog;

    private Styles() {
    }
}
