package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * The attribute arrays that the custom views read their XML attributes with. The views read the
 * values by index, so each array keeps its attributes in that order.
 */
public final class Styleables {
    public static final int[] ZoomLayout = R.styleable.ZoomLayout;
    public static final int[] StickerView = R.styleable.StickerView;
    public static final int[] MaxHeightLinearLayout = R.styleable.MaxHeightLinearLayout;
    public static final int[] ObMockMaxHeightLinearLayout = R.styleable.ObMockMaxHeightLinearLayout;
    public static final int ObMockMaxHeightLinearLayout_ob_mock_maxHeightDp = R.styleable.ObMockMaxHeightLinearLayout_ob_mock_maxHeightDp;
    public static final int[] Tooltip = R.styleable.EditorTooltip;

    private Styleables() {
    }
}
