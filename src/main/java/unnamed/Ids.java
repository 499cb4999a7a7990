package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the mockup width panel. */
public final class Ids {
    public static final int addWidthX = R.id.addWidthX;
    public static final int lessWidthX = R.id.lessWidthX;
    public static final int seekbarWidthX = R.id.seekbarWidthX;
    public static final int txtWidth = R.id.txtWidth;

    private Ids() {
    }
}
