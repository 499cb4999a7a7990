package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (view ids of the gradient list items); each equals the app's R field of the same name.
 */
public abstract class ResIds {
    public static final int imgSelectRight = R.id.imgSelectRight;
    public static final int layGradient = R.id.layGradient;
    public static final int laySelectGradient = R.id.laySelectGradient;
    public static final int proLabel = R.id.proLabel;
}
