/*
 * Re-exports three R.color resource ids as constants; the private constructor keeps the holder
 * from being instantiated.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Colours of the mockup screens. */
public final class MockColorIds {
    public static final int colorAccent = R.color.colorAccent;
    public static final int ob_mock_editorIconColor = R.color.ob_mock_editorIconColor;
    public static final int ob_mock_selectedTabColor = R.color.ob_mock_selectedTabColor;

    private MockColorIds() {
    }
}
