/*
 * Gathers unrelated static one-liners used from views and network code. They cover integer and
 * float arithmetic for sizes and path drawing, SeekBar and TextView progress updates, and
 * accessors into a font-list response. Others reach the Volley queue and cache through
 * TypedHolder.getInstance, or build small strings and lists. None of them keeps state; each works
 * only on its arguments and the objects they reach.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Path;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Cache;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public abstract class ViewMathUtils {
    public static int minTimesOverDivide(int value1, int value2, int i, int by) {
        // Takes the smaller value and multiplies before the integer division, so (300, 200, 3, 4)
        // gives 200 * 3 / 4 = 150. A zero divisor throws ArithmeticException, and large products
        // can overflow int.
        return (value2 < value1 ? value2 : value1) * i / by;
    }

    public static int scaleWithOffset(int value1, int i, int by, int plus) {
        // Multiplies before dividing and drops the fraction: (5, 3, 2, 10) gives 15 / 2 + 10 = 7 +
        // 10 = 17.
        return (i * value1) / by + plus;
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static float averageOffsetDown(float partial1, float partial2, float va, float res) {
        return ((partial1 + partial2) / va) - res;
    }

    public static int averageIntOffsetDown(int value1, int value2, int va, int res) {
        // Integer division truncates toward zero before the subtraction: (7, 4, 2, 1) gives 11 / 2
        // - 1 = 5 - 1 = 4.
        return ((value1 + value2) / va) - res;
    }

    public static int getFontFamilyCount(FontListResponse fontListResponse) {
        return fontListResponse.getData().getFontFamily().size();
    }

    public static int getErrorCode(ApiError2 apiError2) {
        apiError2.getCode();
        return apiError2.getCode();
    }

    public static int hashCombine(String text, int result, int i) {
        // Adds the text's hash to the running result and multiplies by i, the usual
        // multiply-and-add combining step. Overflow wraps silently, and a null text throws
        // NullPointerException.
        return (result + text.hashCode()) * i;
    }

    public static int getLocalNameOrdinal(Attributes attributes, int i) {
        // Looks up the attribute's local name at index i through XmlAttributeName.fromString and
        // returns the position of the resulting constant.
        return XmlAttributeName.fromString(attributes.getLocalName(i)).ordinal();
    }

    public static ObjectIdentifier parseFromString(String identifier) {
        return new ObjectIdentifier(identifier).intern();
    }

    public static LinearLayoutManager createLinearLayoutManager(int i) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
        linearLayoutManager.setOrientation(i);
        return linearLayoutManager;
    }

    public static Cache getVolleyCache(Activity activity) {
        return TypedHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache();
    }

    public static FontCatalog getFontFamilyAt(FontListResponse fontListResponse, int i) {
        return fontListResponse.getData().getFontFamily().get(i);
    }

    public static Integer addToInteger(int i, Integer num) {
        // Unboxing means a null num throws NullPointerException; the sum is boxed again through
        // Integer.valueOf.
        return Integer.valueOf(num.intValue() + i);
    }

    public static String concatInt(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String concatClassName(String prefix, Class cls, String suffix) {
        // Concatenation uses Class.toString, so the text holds "class " or "interface " followed
        // by the fully qualified name, not the simple name.
        return prefix + cls + suffix;
    }

    /**
     * Returns a new mutable raw ArrayList holding the one element, unlike the immutable list from
     * Collections.singletonList.
     */
    public static ArrayList singletonList(String element) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(element);
        return arrayList;
    }

    public static void registerRequestListener(Activity activity, com.android.volley.Request apiRequest) {
        TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(apiRequest);
    }

    public static void loadDisplayMetrics(Activity activity, DisplayMetrics displayMetrics) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    // Any non-null value fails the expected cast.
    public static void requireNull(CipherHolder cipherHolder) {
        if (cipherHolder != null) {
            throw new ClassCastException();
        }
    }

    // Any non-null value fails the expected cast.
    public static void requireNullState(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    public static void decrementProgress(SeekBar seekBar, int i) {
        // Subtracts i from the current progress; setProgress clamps the result to the bar's range,
        // so the value stops at the minimum.
        seekBar.setProgress(seekBar.getProgress() - i);
    }

    public static void showProgress(SeekBar seekBar, TextView textView) {
        textView.setText(String.valueOf(seekBar.getProgress()));
    }

    public static void setIndexFromEnd(ArrayList arrayList, int i, Sticker sticker) {
        // Counts the index back from the list's end: with 5 items and i = 1 the sticker gets index
        // 4.
        sticker.setIndex(arrayList.size() - i);
    }

    public static float averageOffsetUp(float partial1, float partial2, float va, float res) {
        // Same as averageOffsetDown but adds res instead of subtracting it: (2 + 4) / 2 + 1 = 4.
        return ((partial1 + partial2) / va) + res;
    }

    public static void moveToScaled(float partial1, float partial2, float res, Path path, float v3) {
        // Starts the path at x = v3 and y = partial1 / partial2 + res, while lineToWithOffset uses
        // res minus the same ratio, mirroring it around res. For 6 / 2 with res 10 the y values
        // are 13 and 7. A zero divisor yields an infinite float here, not an exception.
        path.moveTo(v3, (partial1 / partial2) + res);
    }

    public static void lineToWithOffset(float partial1, float partial2, float res, Path path, float v3) {
        path.lineTo(v3, res - (partial1 / partial2));
    }

    public static void incrementProgress(SeekBar seekBar, int i) {
        seekBar.setProgress(seekBar.getProgress() + i);
    }

    public static void showScaledProgress(SeekBar seekBar, int i, int by, TextView textView) {
        // Removes the offset i before dividing, so progress 50 with i = 10 and by = 4 shows 40 / 4
        // = 10; integer division drops any remainder.
        int progress = seekBar.getProgress() - i;
        textView.setText(String.valueOf(progress / by));
    }

    public static void appendAndLog(StringBuilder sb, int i, String tag) {
        // Appends to the caller's builder, so the builder keeps the number after the call, then
        // logs the whole text at info level under the given tag.
        sb.append(i);
        Log.i(tag, sb.toString());
    }
}
