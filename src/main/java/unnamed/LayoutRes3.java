package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's layout ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class LayoutRes3 {
    public static final int ob_stock_img_activity_stock_landscape_preview = R.layout.ob_stock_img_activity_stock_landscape_preview;
    public static final int ob_stock_img_activity_stock_list = R.layout.ob_stock_img_activity_stock_list;
    public static final int ob_stock_img_activity_stock_preview = R.layout.ob_stock_img_activity_stock_preview;
    public static final int ob_stock_img_fragment_image_list = R.layout.ob_stock_img_fragment_image_list;
    public static final int ob_stock_img_image_item = R.layout.ob_stock_img_image_item;
    public static final int ob_stock_img_info_dialog = R.layout.ob_stock_img_info_dialog;
    public static final int ob_stock_img_layout_upgrade_dialog = R.layout.ob_stock_img_layout_upgrade_dialog;
    public static final int ob_stock_img_view_loading_item = R.layout.ob_stock_img_view_loading_item;
    public static final int ob_stock_img_view_refresh_item = R.layout.ob_stock_img_view_refresh_item;
}
