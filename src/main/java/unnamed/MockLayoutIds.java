package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the mockup z-axis panel. */
public final class MockLayoutIds {
    public static final int fragment_ob_mock_zaxis = R.layout.fragment_ob_mock_zaxis;

    private MockLayoutIds() {
    }
}
