package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.Iterator;

/**
 * Small shared helpers: message building, interpolation, logging and fragment transactions.
 */
public final class FileSizeUtils {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String format(String message, long value) {
        return message + value;
    }

    /** "first" + width + "middle" + height + "last". */
    public static String buildMessage(int width, int height, String first, String middle, String last) {
        return first + width + middle + height + last;
    }

    /** (a - b) * fraction + c; with (to, from, t, from) it goes from "from" to "to". */
    public static float lerp(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    public static void logWithTag(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    /** A transaction of the first manager (the second names the same manager at the call sites). */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }

    /** The exception handlers registered as services; the app registers none. */
    public static Iterator createIterator() {
        return Collections.emptyIterator();
    }
}
