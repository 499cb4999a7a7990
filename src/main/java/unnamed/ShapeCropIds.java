/*
 * Copies the shape crop screens' view ids from the app's R.id into constants, so module code reads
 * them under these names.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the shape crop screens. */
public final class ShapeCropIds {
    public static final int cardCanvasColorPicker = R.id.cardCanvasColorPicker;
    public static final int cardColorPicker = R.id.cardColorPicker;
    public static final int listAllColor = R.id.listAllColor;
    public static final int layStaticOption = R.id.layStaticOption;
}
