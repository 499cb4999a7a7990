package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Animation ids of the rate-us dialog.
 */
public abstract class ResAnimations {
    public static final int shake = R.anim.shake;
}
