package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Error message string ids.
 */
public final class ErrorStringRes {
    public static final int err_no_app_found = R.string.err_no_app_found;
}
