/*
 * Passes a line height and its unit to the TextView's own setter.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextLineHeightHelper {

	public static void setLineHeight(
			TextView textView,
			int unit, float lineHeight) {
		textView.setLineHeight(unit, lineHeight);
	}
}
