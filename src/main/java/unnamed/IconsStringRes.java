package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * String resource ids of the icon picker.
 */
public abstract class IconsStringRes {
    public static final int obIconsPicker_err_failed_to_pick_img = R.string.obIconsPicker_err_failed_to_pick_img;
}
