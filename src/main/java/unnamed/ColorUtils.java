package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Colour helpers of the text effects, gradients and tints. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Mixes two colours: ratio 0 gives color1, 1 gives color2. */
    public static int blendColors(int color1, int color2, float ratio) {
        return androidx.core.graphics.ColorUtils.blendARGB(color1, color2, ratio);
    }

    /** Draws foreground over background and returns the resulting colour. */
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Gives a colour code from JSON the leading '#' that Color.parseColor needs. */
    public static String normalizeColorCode(String colorCode) {
        String code = colorCode.trim();
        return code.startsWith("#") ? code : "#" + code;
    }

    /** The colours as #AARRGGBB strings, the form the gradient models store. */
    public static String[] toColorStrings(int[] colors) {
        String[] result = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = AppUtils.formatColorHex(colors[i]);
        }
        return result;
    }
}
