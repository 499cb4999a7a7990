/*
 * Unrelated static helpers for dimension ratios, varint sizing, string joining, colour maps,
 * Parcel reading and warning logs; none shares state with another.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.HashMap;

public abstract class ParamUtils {

    public static float getDimensionRatio(StickerEditFragment stickerEditFragment, int sticker_size_listing_ratio, float stickerItemSizeRatio) {
        // getDimension gives the resource's pixel value; a stickerItemSizeRatio of 0 yields
        // Infinity or NaN rather than an exception.
        return stickerEditFragment.getResources().getDimension(sticker_size_listing_ratio) / stickerItemSizeRatio;
    }

    public static int sumWithOffsets(int a, int b, int c) {
        // e.g. a=300 has 23 leading zeros, so (38-23)/7 = 2; a=0 gives max(1, 0) = 1; a negative a
        // gives 38/7 = 5; then b and c are added.
        return Math.max(1, (38 - Integer.numberOfLeadingZeros(a)) / 7) + b + c; // varint size of a, as protobuf counts it
    }

    public static long sumLongs(long a, long b, long c, long d) {
        // long arithmetic wraps on overflow without an error.
        return a * b + c + d;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        final IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled before returning, so the caller must not read from or reuse it
        // afterwards.
        parcel.recycle();
        return asInterface;
    }

    public static String concatFour(String a, String b, String c, String d) {
        // + turns a null argument into "null", whereas concatFive throws NullPointerException when
        // a is null.
        return a + b + c + d;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        final StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    public static void putColorInMap(int red, int green, int blue, HashMap hashMap, String key) {
        // Color.rgb packs the channels with full alpha; each channel should be 0–255.
        hashMap.put(key, Color.rgb(red, green, blue));
    }

    public static void logWithIndex(int index, String tag, String prefix) {
        // prefix is the log tag and tag followed by index is the message, e.g. tag "item " and
        // index 3 log "item 3".
        Log.w(prefix, new StringBuilder(tag).append(index).toString());
    }

    public static void checkNotNullCast(Object value) {
        // Null returns quietly; any non-null value throws ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logWarning(String prefix, String msg, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(msg).toString());
    }

    public static int sumIntsAlt(int a, int b, int c) {
        return Math.max(1, (38 - Integer.numberOfLeadingZeros(a)) / 7) + b + c; // varint size of a, as protobuf counts it
    }

    public static void logConcat(String prefix, String msg, String tag) {
        // The message is msg followed by prefix; a null prefix appears as "null", while a null msg
        // throws NullPointerException.
        Log.w(tag, msg.concat(String.valueOf(prefix)));
    }
}
