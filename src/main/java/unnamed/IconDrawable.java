/*
 * Draws one icon-font glyph, chosen by the icon's ordinal, centred in the drawable's bounds and
 * sized to the smaller bound side. The constructor makes the bounds a size-by-size square, which
 * is also reported as intrinsic width and height. Alpha is kept in a field and pushed to the paint
 * both in setAlpha and whenever setState runs. The given TextPaint is changed in place (text size,
 * alpha, colour filter), so drawables sharing one paint affect each other.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public final class IconDrawable extends Drawable {
    public final IconValue icon;
    public final TextPaint paint;
    public final Rect textBounds;
    public int size;
    public int alpha;

    public IconDrawable(IconValue icon, TextPaint paint, int size, int alpha) {
        // Defaults are overwritten right away by the constructor arguments; setAlpha runs after
        // the paint is assigned because it writes to it.
        this.size = -1;
        this.alpha = 255;
        textBounds = new Rect();
        this.icon = icon;
        this.paint = paint;
        this.size = size;
        setBounds(0, 0, size, size);
        invalidateSelf();
        setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        int textwidth = getBounds().width();
        int textheight = getBounds().height();
        // The text size follows the bounds on each draw, so a 48x64 box draws a 48-pixel glyph.
        paint.setTextSize(Math.min(textwidth, textheight));
        // glyphs are mapped from U+F001 onwards in the order of the icon constants
        String text = new String(Character.toChars(icon.ordinal() + 61441));
        paint.getTextBounds(text, 0, 1, textBounds);
        // The baseline leaves equal space above and below the glyph's measured box. For bounds
        // 0..100, glyph height 80 and bounds bottom 10, it gives (100-80)/2 + 0 + 80 - 10 = 80.
        float baseline = (textheight - textBounds.height()) / 2F + (float) getBounds().top + (float) textBounds.height() - (float) textBounds.bottom;
        // x is the bounds' horizontal centre, so the glyph sits centred only when the paint's text
        // alignment is CENTER.
        canvas.drawText(text, (float) textwidth / 2.0F + (float) getBounds().left, baseline, paint);
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorfilter) {
        paint.setColorFilter(colorfilter);
    }

    @Override
    public final void clearColorFilter() {
        paint.setColorFilter(null);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final boolean setState(int[] arrInt) {
        // Re-applies the stored alpha on every state change and returns true only when the paint's
        // alpha differed, telling the framework a redraw is needed.
        int curAlpha = paint.getAlpha();
        paint.setAlpha(alpha);
        return curAlpha != alpha;
    }

    @Override
    public final int getIntrinsicWidth() {
        return size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return size;
    }
}
