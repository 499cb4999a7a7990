/*
 * Holds the layout ids of the mockup adjustment panels, the mockup list and main activities, and a
 * colour picker gradient card as static constants copied from R.layout under the same names. A
 * removed or renamed layout makes this class fail to compile.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the mockup screens and the colour picker gradient card. */
public final class LayoutRes2 {
    /**
     * The fragment_ob_mock entries are sorted by name, and each one is its own resource id.
     */
    public static final int fragment_ob_mock_height = R.layout.fragment_ob_mock_height;
    public static final int fragment_ob_mock_horizontal_pos = R.layout.fragment_ob_mock_horizontal_pos;
    public static final int fragment_ob_mock_position = R.layout.fragment_ob_mock_position;
    public static final int fragment_ob_mock_rotation = R.layout.fragment_ob_mock_rotation;
    public static final int fragment_ob_mock_scale = R.layout.fragment_ob_mock_scale;
    public static final int fragment_ob_mock_scale_fix = R.layout.fragment_ob_mock_scale_fix;
    public static final int fragment_ob_mock_size = R.layout.fragment_ob_mock_size;
    public static final int fragment_ob_mock_vertical_pos = R.layout.fragment_ob_mock_vertical_pos;
    public static final int fragment_ob_mock_xaxis = R.layout.fragment_ob_mock_xaxis;
    public static final int fragment_ob_mock_yaxis = R.layout.fragment_ob_mock_yaxis;
    public static final int ob_color_picker_coll_card_gradient = R.layout.ob_color_picker_coll_card_gradient;
    public static final int ob_mock_activity_list = R.layout.ob_mock_activity_list;
    public static final int ob_mock_activity_main = R.layout.ob_mock_activity_main;

    /**
     * The private constructor keeps the class from being instantiated, because it holds only
     * static constants.
     */
    private LayoutRes2() {
    }
}
