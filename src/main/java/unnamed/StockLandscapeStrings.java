package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the stock image screens' string ids; each equals the R field of the same name.
 */
public final class StockLandscapeStrings {
    // The page on the image licence that the info dialog's "learn more" opens.
    public static final int OB_STOCK_IMG_INFO = R.string.obstockimage_license_url;
    public static final int app_name = R.string.app_name;
    public static final int obstockimage_application = R.string.obstockimage_application;
    public static final int obstockimage_cancel = R.string.obstockimage_cancel;
    public static final int obstockimage_close = R.string.obstockimage_close;
    public static final int obstockimage_err_error_list = R.string.obstockimage_err_error_list;
    public static final int obstockimage_err_no_internet = R.string.obstockimage_err_no_internet;
    public static final int obstockimage_goto_settings = R.string.obstockimage_goto_settings;
    public static final int obstockimage_learn_more = R.string.obstockimage_learn_more;
    public static final int obstockimage_learn_more_info_dailog = R.string.obstockimage_learn_more_info_dailog;
    public static final int obstockimage_loading_ad = R.string.obstockimage_loading_ad;
    public static final int obstockimage_need_permissions = R.string.obstockimage_need_permissions;
    public static final int obstockimage_permissions_msg = R.string.obstockimage_permissions_msg;
    public static final int obstockimage_unlimited_warn_txt = R.string.obstockimage_unlimited_warn_txt;
    public static final int obstockimage_usage_rights = R.string.obstockimage_usage_rights;
}
