/*
 * Sets a view's tooltip text through View.setTooltipText, available from API 26.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper {
	public static void setTooltip(final View view, final CharSequence tooltipText) {
		view.setTooltipText(tooltipText);
	}
}
