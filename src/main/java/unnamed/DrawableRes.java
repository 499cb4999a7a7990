/*
 * Holds the drawable ids of the mockup screens, each copied from R; the private constructor leaves
 * only static access.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawables of the mockup screens. */
public final class DrawableRes {
    /**
     * These two ids are the same ones DrawableIds2 holds, so a change to either drawable shows on
     * both screens.
     */
    public static final int ob_glide_app_img_loader = R.drawable.ob_glide_app_img_loader;
    public static final int ob_glide_app_img_loader_trans = R.drawable.ob_glide_app_img_loader_trans;
    /**
     * Four crop icons, one per edge: bottom, left, right and top.
     */
    public static final int ob_mock_ic_mock_bottom_crop = R.drawable.ob_mock_ic_mock_bottom_crop;
    public static final int ob_mock_ic_mock_left_crop = R.drawable.ob_mock_ic_mock_left_crop;
    public static final int ob_mock_ic_mock_right_crop = R.drawable.ob_mock_ic_mock_right_crop;
    public static final int ob_mock_ic_mock_top_crop = R.drawable.ob_mock_ic_mock_top_crop;
    public static final int ob_mock_selector_thumb = R.drawable.ob_mock_selector_thumb;
    public static final int ob_mockup_branding_logo = R.drawable.ob_mockup_branding_logo;

    private DrawableRes() {
    }
}
