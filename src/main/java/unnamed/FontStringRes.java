package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (font picker strings); each equals the app's R field of the same name.
 */
public abstract class FontStringRes {
    public static final int ob_font_please_wait = R.string.ob_font_please_wait;
}
