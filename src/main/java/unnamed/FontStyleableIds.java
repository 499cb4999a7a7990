package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Styleable attributes of ObFontMaxHeightLinearLayout, as in the app's R.
 */
public abstract class FontStyleableIds {
    public static final int[] ObFontMaxHeightLinearLayout = R.styleable.ObFontMaxHeightLinearLayout;
    public static final int ObFontMaxHeightLinearLayout_obFontMaxHeightDp = R.styleable.ObFontMaxHeightLinearLayout_obFontMaxHeightDp;
}
