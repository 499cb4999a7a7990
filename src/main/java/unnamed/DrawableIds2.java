/*
 * Holds the drawable ids of the font picker and its image loader, so callers read them from this
 * class instead of from R. The values are copied from R when the class is first initialised, so
 * they always match the app's current resources.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (drawables of the font picker); each equals the app's R field of the same name.
 */
public abstract class DrawableIds2 {
    public static final int ob_font_ic_back_white = R.drawable.ob_font_ic_back_white;
    public static final int ob_font_img_custom = R.drawable.ob_font_img_custom;
    public static final int ob_font_img_custom_step_v2 = R.drawable.ob_font_img_custom_step_v2;
    public static final int ob_font_img_download = R.drawable.ob_font_img_download;
    public static final int ob_font_img_download_step_v2 = R.drawable.ob_font_img_download_step_v2;
    public static final int ob_font_img_gboard = R.drawable.ob_font_img_gboard;
    public static final int ob_font_img_samsung = R.drawable.ob_font_img_samsung;
    public static final int ob_font_img_swift = R.drawable.ob_font_img_swift;
    /**
     * These two loader ids are also held by DrawableRes, and the first one by DrawableRes2, so all
     * three classes point at the same drawables.
     */
    public static final int ob_glide_app_img_loader = R.drawable.ob_glide_app_img_loader;
    public static final int ob_glide_app_img_loader_trans = R.drawable.ob_glide_app_img_loader_trans;
}
