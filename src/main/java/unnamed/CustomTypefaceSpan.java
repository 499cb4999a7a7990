package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

//
// CustomTypefaceSpan is a subclass of TypefaceSpan that applies a custom Typeface to text.
// Its applyTypeface method modifies the Paint object directly, faking the bold/italic
// styles of the current typeface that the custom typeface lacks.
//
public final class CustomTypefaceSpan  extends TypefaceSpan {

    public final Typeface typeface;

    //
    // Constructor for CustomTypefaceSpan.
    // 1.  normalTypeface - The typeface to apply to the span.
    //
    public CustomTypefaceSpan(Typeface normalTypeface) {
        super("font-family");
        typeface = normalTypeface;
    }

    //
    // Updates the draw state of the Paint object for text drawing.
    // Calls [applyTypeface] to set the custom typeface.
    //
    // 1. paint The Paint object to apply the typeface and style changes to.
    //
    @Override
    public final void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    //
    // Updates the measure state of the Paint object for text measurement.
    // Calls applyTypeface to set the custom typeface.
    //
    // 1. paint The Paint object to apply the typeface change to.
    //
    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }


    // Modify [paint] by preserving its existing styles (bold/italic)
    //
    // 1. paint The Paint object to modify.
    // 2. inputTypeface   The custom Typeface to apply.
    //
    public static void applyTypeface(Paint paint, Typeface inputTypeface) {
        Typeface typeface = paint.getTypeface();

        // A paint with no typeface counts as plain style.
        int existingStyle = typeface == null ? 0 : typeface.getStyle();

        int inputStyle = inputTypeface.getStyle();

        // Only styles that the paint has and the new typeface lacks are faked. For example, paint
        // BOLD_ITALIC (3) with a bold typeface (1) gives 2, so only italic is skewed.
        int newStyle = existingStyle & ~inputStyle;

        if ((newStyle & Typeface.BOLD) != 0) paint.setFakeBoldText(true);

        // A skew of -0.25 slants glyphs to the right to stand in for italics.
        if ((newStyle & Typeface.ITALIC) != 0) paint.setTextSkewX(-.25f);

        paint.setTypeface(inputTypeface);
    }
}
