/*
 * Builds an IconDrawable that draws one glyph from a bundled icon font through a shared TextPaint.
 * The constructor loads the font and defaults to a 24 dp, opaque black icon. setColor and
 * setIconSizeDp change the paint and pixel size, and build checks that icon was set before
 * creating the drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class MaterialIconBuilder {

    public final Context  context;
    public final TextPaint paint;
    public       IconValue icon           = null;
    public       int       iconSizePx     = -1;
    public final Rect      bounds         = new Rect();
    public       int       alpha          = 255;

    public MaterialIconBuilder(@NonNull Context context) {

        this.context = context;

        paint = new TextPaint();
        // The typeface is kept in a static field, so the asset is read once and reused by every
        // later builder.
        if (ActivityAliveUtils.materialIconTypeface == null) {
            ActivityAliveUtils.materialIconTypeface = Typeface.createFromAsset(context.getAssets(), "obiconspicker_materialdesignicons-webfont.ttf");
        }

        paint.setTypeface(ActivityAliveUtils.materialIconTypeface);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        // Must come after context is assigned, since it reads display metrics from it.
        setIconSizeDp(24);
        setColor(Color.BLACK);
    }

    @NonNull
    public final IconDrawable build() {
        if (icon == null) {
            // Calling build before icon is set throws instead of producing an empty drawable.
            throw new IconPickerException(this);
        }

        return new IconDrawable(icon, paint, iconSizePx, alpha);
    }

    public final void setColor(@ColorInt int color) {
        paint.setColor(color);
        // The alpha is taken from the color itself, for example 0x80FF0000 gives 128, and it is
        // passed to the drawable separately.
        alpha = Color.alpha(color);
        paint.setAlpha(alpha);
    }

    public final void setIconSizeDp(int dp) {
        Resources r = context.getResources();

        // Converts dp to pixels using the display density and truncates the result; at density
        // 2.0, 24 dp gives 48 px.
        iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                r.getDisplayMetrics());

        bounds.set(0, 0, iconSizePx, iconSizePx);
    }
}
