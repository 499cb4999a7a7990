package unnamed;

import com.nra.productmarketingmaker.R;

/** Selection borders of the colour picker's swatches. */
public final class ColorPickerDrawables {
    public static final int ob_color_picker_select_border = R.drawable.ob_color_picker_select_border;
    public static final int ob_color_picker_selectborder_transperant = R.drawable.ob_color_picker_selectborder_transperant;

    private ColorPickerDrawables() {
    }
}
