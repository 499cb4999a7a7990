package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawables of the image loader. */
public final class LoaderDrawables {
    /** Placeholder shown while an image loads. */
    public static final int ob_glide_app_img_loader = R.drawable.ob_glide_app_img_loader;
}
