/*
 * Constants for text sticker code: scratch points, a scratch path, float values from 0 up to 18, a
 * default color filter and typeface, a 1x1 ALPHA_8 placeholder bitmap, an empty Integer array and
 * the dynamic text tag. Interface fields are implicitly static and final, so each scratch object
 * is one shared mutable instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface TextStickerDefaults {

   /**
    * Supplies the tag string stored in dynamicTextTag when the interface is initialized.
    */
   static String createDynamicTextTag() {
      return "dynamic_text";
   }
   PointF scratchPointA = new PointF();
   PointF scratchPointB = new PointF();

   /**
    * Going by value, Large is 15, Medium 16 and Small 17; the three alias fields further down hold
    * these same values.
    */
   Float fontSizeLarge = 15.0F;
   Float fontSizeMedium = 16.0F;
   Float fontSizeSmall = 17.0F;
   PointF scratchPointC = new PointF();
   PointF scratchPointD = new PointF();
   Float zeroValue = 0.0F;
   PointF scratchPointE = new PointF();
   ScaleFactor textStyleHelper = new ScaleFactor();
   Float unitScale = 1.0F;
   /**
    * Fields initialize in declaration order, so defaultAlpha and defaultScale both end up 0.0.
    */
   Float defaultAlpha = TextStickerDefaults.zeroValue;
   Float defaultScale = TextStickerDefaults.defaultAlpha;
   Float valueTwo = 2.0F;
   Float valueThree = 3.0F;
   Float valueFour = 4.0F;
   Float valueFive = 5.0F;
   Float valueSix = 6.0F;
   Float valueSeven = 7.0F;
   Float valueEight = 8.0F;
   Float valueNine = 9.0F;
   Float valueTen = 10.0F;
   Float valueEleven = 11.0F;
   Float valueTwelve = 12.0F;
   Float valueTwelvePointOne = 12.1F;
   Float valueThirteen = 13.0F;
   Float valueFourteen = 14.0F;
   Float largeFontSizeAlias = TextStickerDefaults.fontSizeLarge;
   Float mediumFontSizeAlias = TextStickerDefaults.fontSizeMedium;
   Float smallFontSizeAlias = TextStickerDefaults.fontSizeSmall;
   Float valueEighteen = 18.0F;
   ColorFilter defaultColorFilter = new ColorFilter();
   Path scratchPath = new Path();
   Integer[] emptyIntegerArray = new Integer[0];
   Typeface defaultTypeface = Typeface.DEFAULT;
   /**
    * The bitmap is created once, when the interface is first initialized.
    */
   Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
   String dynamicTextTag = createDynamicTextTag();
}
