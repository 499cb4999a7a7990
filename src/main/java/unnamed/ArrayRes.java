package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's array ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class ArrayRes {
    public static final int obstockimage_stock_tag_list = R.array.obstockimage_stock_tag_list;
}
