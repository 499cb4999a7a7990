package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawables of the mockup position panel. */
public final class MockDrawables {
    public static final int ob_mock_selector_thumb = R.drawable.ob_mock_selector_thumb;

    private MockDrawables() {
    }
}
