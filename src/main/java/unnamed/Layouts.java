package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the mockup width panel and the filter gradient seek bar. */
public final class Layouts {
    public static final int fragment_ob_mock_width = R.layout.fragment_ob_mock_width;
    public static final int ob_custom_filter_gradient_seekbar = R.layout.ob_custom_filter_gradient_seekbar;

    private Layouts() {
    }
}
