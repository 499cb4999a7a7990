/*
 * Value object for text layout settings: a paint, a direction heuristic, a break strategy and a
 * hyphenation frequency. It is built either from separate values or from platform
 * PrecomputedText.Params. equals compares the paint attribute by attribute, because two paints
 * with the same settings are still distinct objects. hashCode covers the same attributes except
 * font feature settings. toString prints them on one line.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   public final int breakStrategy;
   public final int hyphenationFrequency;
   public final TextPaint textPaint;
   public final TextDirectionHeuristic textDirection;

   public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
      // From Android Q, the values are also passed through ApiCompat's params builder. The fields
      // below are assigned the same way on every version.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ApiCompat.buildParams(ApiCompat.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection));
      }

      this.textPaint = textPaint;
      this.textDirection = textDirection;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
   }

   /**
    * Copies the four values out of the platform params, so callers need API 28, where
    * PrecomputedText.Params exists.
    */
   public TextLayoutParams(PrecomputedText.Params params) {
      this.textPaint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams other = (TextLayoutParams)o;
         // The two integer fields are checked first, before any paint attribute is read.
         if (breakStrategy == other.breakStrategy && hyphenationFrequency == other.hyphenationFrequency) {
            TextPaint thisPaint = this.textPaint;
            float textSize = thisPaint.getTextSize();
            TextPaint otherPaint = other.textPaint;
            // Floats are compared with !=, so 14.0 matches only 14.0. Font feature strings go
            // through TextUtils.equals, which treats two nulls as equal. Any single mismatch
            // returns false.
            if (textSize != otherPaint.getTextSize() || thisPaint.getTextScaleX() != otherPaint.getTextScaleX() || thisPaint.getTextSkewX() != otherPaint.getTextSkewX() || thisPaint.getLetterSpacing() != otherPaint.getLetterSpacing() || !TextUtils.equals(thisPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || thisPaint.getFlags() != otherPaint.getFlags() || !thisPaint.getTextLocales().equals(otherPaint.getTextLocales())) {
               return false;
            } else {
               if (thisPaint.isElegantTextHeight() != otherPaint.isElegantTextHeight()) {
                  return false;
               }

               // Either typeface may be null: two nulls match, but a null on only one side does
               // not.
               if (thisPaint.getTypeface() == null) {
                  if (otherPaint.getTypeface() != null) {
                     return false;
                  }
               } else if (!thisPaint.getTypeface().equals(otherPaint.getTypeface())) {
                  return false;
               }

               // Direction heuristics are compared by reference.
               return this.textDirection != other.textDirection ? false : true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("{");
      TextPaint paint = this.textPaint;
      builder.append("textSize=").append(paint.getTextSize());
      builder.append(", textScaleX=" + paint.getTextScaleX());
      builder.append(", textSkewX=" + paint.getTextSkewX());
      builder.append(", letterSpacing=" + paint.getLetterSpacing());
      builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
      builder.append(", textLocale=" + paint.getTextLocales());
      builder.append(", typeface=" + paint.getTypeface());
      builder.append(", variationSettings=" + paint.getFontVariationSettings());
      builder.append(", textDir=" + this.textDirection);
      builder.append(", breakStrategy=" + this.breakStrategy);
      builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
      builder.append("}");
      return builder.toString();
   }
}
