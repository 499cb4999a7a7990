/*
 * Re-exports R.string.obIconsPicker_failed_choose_image as a constant of this class.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the icon picker. */
public final class IconPickerStrings {
    public static final int obIconsPicker_failed_choose_image = R.string.obIconsPicker_failed_choose_image;

    private IconPickerStrings() {
    }
}
