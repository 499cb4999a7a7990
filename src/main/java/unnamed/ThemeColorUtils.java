/*
 * Reads colours from the current theme: a single colour, a colour state list, or a disabled
 * colour. The disabled colour comes from the state list's disabled entry when the list is
 * stateful. Otherwise it is the plain colour with its alpha scaled by the theme's disabledAlpha.
 * All attribute lookups write into one shared static array. checkAppCompatTheme logs an error when
 * the theme does not define windowActionBar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils {

	/**
	 * One TypedValue per thread, reused across getDisabledColor calls.
	 */
	public static final ThreadLocal threadLocalValue = new ThreadLocal();
	/**
	 * A negated attribute matches when that state is absent, here meaning not enabled.
	 */
	public static final int[] disabledStateSet = new int[]{-android.R.attr.state_enabled};
	public static final int[] focusedStateSet = new int[]{android.R.attr.state_focused};
	public static final int[] pressedStateSet = new int[]{android.R.attr.state_pressed};
	public static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};
	public static final int[] emptyStateSet = new int[0];
	/**
	 * One-element attribute array overwritten by every lookup.
	 */
	public static final int[] tempStateArray = new int[1];

	public static void checkAppCompatTheme(Context context, View view) {
		TypedArray array = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);

		try {
			// A missing windowActionBar is taken to mean a non-AppCompat theme. The check only
			// logs and never throws.
			boolean hasWindowActionBar = array.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
			if (!hasWindowActionBar) {
				String tag = "ThemeUtils";
				StringBuilder builder = new StringBuilder();
				String prefix = "View ";
				builder.append(prefix);
				builder.append(view.getClass());
				builder.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
				String message = builder.toString();
				Log.e(tag, message);
			}
		} finally {
			array.recycle();
		}

	}

	public static int getDisabledColor(int attr, Context context) {
		ColorStateList stateList = getThemeColorStateList(attr, context);
		// A null or non-stateful list falls through to the alpha-scaling path.
		if (stateList != null && stateList.isStateful()) {
			int defaultColor = stateList.getDefaultColor();
			// States that the list does not cover yield its default colour.
			int disabledColor = stateList.getColorForState(disabledStateSet, defaultColor);
			return disabledColor;
		} else {
			TypedValue value = (TypedValue) threadLocalValue.get();
			if (value == null) {
				value = new TypedValue();
				threadLocalValue.set(value);
			}

			Resources.Theme theme = context.getTheme();
			boolean resolveRefs = true;
			theme.resolveAttribute(android.R.attr.disabledAlpha, value, resolveRefs);
			float disabledAlpha = value.getFloat();
			int color = getThemeColor(attr, context);
			int alpha = Color.alpha(color);
			float alphaValue = (float) alpha;
			// For example, colour 0xFF336699 with disabledAlpha 0.5 gives round(127.5) = 128, so
			// the result is 0x80336699.
			int newAlpha = Math.round(disabledAlpha * alphaValue);
			return androidx.core.graphics.ColorUtils.setAlphaComponent(color, newAlpha);
		}
	}

	public static int getThemeColor(int attr, Context context) {
		int[] attrs = tempStateArray;
		attrs[0] = attr;
		TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(context, (AttributeSet) null, attrs);

		int color;
		try {
			byte index = 0;
			byte defaultColor = 0;
			// An unresolved attribute yields 0, which is fully transparent black.
			color = wrapper.typedArray.getColor(index, defaultColor);
		} finally {
			wrapper.recycle();
		}

		return color;
	}

	public static ColorStateList getThemeColorStateList(int attr, Context context) {
		int[] attrs = tempStateArray;
		attrs[0] = attr;
		TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(context, (AttributeSet) null, attrs);

		ColorStateList stateList;
		try {
			// May be null, which getDisabledColor handles.
			stateList = wrapper.getColorStateList(0);
		} finally {
			wrapper.recycle();
		}

		return stateList;
	}
}
