package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's style ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class ResStylesMaterial {
    public static final int ObCSRoundedProgressDialog = R.style.ObCSRoundedProgressDialog;
}
