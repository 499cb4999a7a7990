/*
 * Stateless static helpers used across screens. The string builders either make a new
 * StringBuilder or append to the caller's builder and return its text, so a builder passed in is
 * changed and can take more appends. Intent helpers wrap one key/value pair in a fresh Bundle, and
 * fragment helpers start transactions. List helpers bound-check indexes, size helpers compute grid
 * cells and a protobuf-style varint length, and the session helpers copy a token from a login
 * response into a SessionManager. Many methods are thin aliases of one body, so changing that body
 * changes every alias.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared small helpers: string building, bundle extras, fragment transactions, file sizes, list
 * lookups, grid cell sizes, path steps and storing the guest-login session token.
 */
public final class StringUtils {

    /**
     * No instances are made: every member is static.
     */
    private StringUtils() {
    }

    // ---- string building ----

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * The long is written as its decimal digits, e.g. ("size ", 42L) gives "size 42".
     */
    public static String concat(String a, long b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending before calling toString.
     */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Appends to the caller's builder in place; the builder still holds the appended text after
     * the call.
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * With the int first, + turns it into decimal text, e.g. (3, "px") gives "3px".
     */
    public static String join(int value, String suffix) {
        return value + suffix;
    }

    public static String join(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * No pattern is applied; the value is simply appended as decimal, e.g. ("n=", 5L) gives "n=5".
     */
    public static String format(String text, long value) {
        return text + value;
    }

    /** Appends the text and returns the builder so the caller can keep appending. */
    public static StringBuilder concatBuilder(String text, String more) {
        return new StringBuilder(text).append(more);
    }

    public static StringBuilder builderOf(String text, String more) {
        return new StringBuilder(text).append(more);
    }

    public static StringBuilder builderWith(String text, String more) {
        return new StringBuilder(text).append(more);
    }

    public static StringBuilder buildPathPrefix(String base, String folder) {
        return new StringBuilder(base).append(folder);
    }

    public static StringBuilder joinPath(String base, String folder) {
        return new StringBuilder(base).append(folder);
    }

    public static String joinPath(String dir, String separator, String name) {
        return dir + separator + name;
    }

    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        // The prefix comes first in the result although it is the second argument, e.g. (2, "x",
        // "y") gives "x2y".
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * size is written as plain digits with no unit scaling, e.g. (sb, 2048, " B") appends "2048
     * B".
     */
    public static String formatSize(StringBuilder builder, long size, String unit) {
        return builder.append(size).append(unit).toString();
    }

    public static String buildPath(StringBuilder builder, String folder, String suffix) {
        return builder.append(folder).append(suffix).toString();
    }

    public static String appendPath(StringBuilder builder, String base, String name) {
        return builder.append(base).append(name).toString();
    }

    public static String appendAll(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    public static String joinPaths(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    public static String appendParts(StringBuilder builder, String dir, String separator, String name) {
        return builder.append(dir).append(separator).append(name).toString();
    }

    // ---- logging ----

    public static void logWithTag(String message, String value, String tag) {
        // Logs at info level under the caller's tag; value is joined straight onto message with no
        // separator.
        Log.i(tag, message + value);
    }

    public static void logDebug(String message, String value, String tag) {
        // Same join as logWithTag, but logged at debug level.
        Log.d(tag, message + value);
    }

    public static void logMessage(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    public static void logTokenMessage(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    // ---- bundles and intent extras ----

    /** Puts key=value in a new bundle and stores that bundle in the intent under bundleKey. */
    public static void putBundleExtra(String key, String value, Intent intent, String bundleKey) {
        // A fresh Bundle is made on each call, so a second call with the same bundleKey replaces
        // the earlier bundle in the intent rather than adding to it.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtra(bundleKey, bundle);
    }

    public static void putExtra(String key, String value, Intent intent, String bundleKey) {
        // putExtra, addExtra, addStringExtra and addBundleExtra all pass their arguments unchanged
        // to putBundleExtra.
        putBundleExtra(key, value, intent, bundleKey);
    }

    public static void addExtra(String key, String value, Intent intent, String bundleKey) {
        putBundleExtra(key, value, intent, bundleKey);
    }

    public static void addStringExtra(String key, String value, Intent intent, String bundleKey) {
        putBundleExtra(key, value, intent, bundleKey);
    }

    public static void addBundleExtra(String key, String value, Intent intent, String bundleKey) {
        putBundleExtra(key, value, intent, bundleKey);
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key, String value) {
        return createBundle(key, value);
    }

    // ---- fragments and views ----

    /** Starts a transaction on the manager; callers pass the same manager twice. */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager unused) {
        // The second manager is never read; only the first one starts the transaction, which the
        // caller must still commit.
        return manager.beginTransaction();
    }

    public static FragmentTransaction createTransaction(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    public static FragmentTransaction d(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, so parent supplies the theme, while root,
        // which may be a different view, supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root) {
        // This two-argument inflate attaches the new view to root whenever root is not null, and
        // in that case returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        // ContextCompat.getColor resolves the colour resource to an ARGB int through context's
        // resources.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    // ---- files and lists ----

    /** Size in bytes of the file at path (a file:// address read as its file); 0 when it does not exist. */
    public static long getFileSize(String path) {
        return new File(FileUtils.toLocalPath(path)).length();
    }

    public static Object getOrNull(int index, ArrayList list) {
        // Both ends are checked, so -1 or list.size() give null instead of throwing; with 3 items,
        // index 2 returns the last item and index 3 returns null. A null list still throws.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The item count places from the end (1 = last), or null when the list is shorter. */
    public static Object getFromEnd(int count, ArrayList list) {
        // With 5 items, count 1 gives index 4 (the last) and count 5 gives index 0; count 0 gives
        // index 5 and count 6 gives -1, and both of those return null.
        int index = list.size() - count;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object elementFromEnd(int count, ArrayList list) {
        return getFromEnd(count, list);
    }

    // ---- sizes ----

    /** Width of one grid cell: the screen width less a margin of marginDp, split in columns. */
    public static float calculateItemWidth(float marginDp, float density, float screenWidth, float columns) {
        // marginDp is first scaled to pixels by density, e.g. margin 32, density 3, width 1080 and
        // 3 columns give (1080 - 96) / 3 = 328. Zero columns gives Infinity under float division.
        return (screenWidth - marginDp * density) / columns;
    }

    public static float calculateItemSize(float marginDp, float screenWidth, float density, float columns) {
        // Same formula as calculateItemWidth, but screenWidth is the second argument and density
        // the third, so each call site must pass them in this order.
        return (screenWidth - marginDp * density) / columns;
    }

    /** Adds one length-delimited map entry to a running size: tag, length varint and data. */
    public static int combineSizes(int entrySize, int dataSize, int tagSize, int total) {
        int varintSize = 1;
        // Counts the 7-bit groups in entrySize: 127 needs 1 byte, 128 and 300 need 2, and 16384
        // needs 3. The unsigned shift makes a negative size stop after 5 bytes.
        for (int v = entrySize; (v & ~0x7F) != 0; v >>>= 7) {
            varintSize++;
        }
        // entrySize sets only the varint length, and dataSize is what gets added for the data,
        // e.g. total 10, tag 1, entrySize 300 and data 300 give 10 + 1 + 2 + 300 = 313.
        return total + tagSize + varintSize + dataSize;
    }

    // ---- path steps (collage shapes) ----

    /** lineTo(x, y + offset / divisor): the inset step below a point. */
    public static void lineToScaled(float offset, float divisor, float y, Path path, float x) {
        // E.g. offset 20, divisor 2 and y 100 draw a line to (x, 110). A divisor of 0 gives an
        // infinite or NaN coordinate.
        path.lineTo(x, y + offset / divisor);
    }

    public static void curveToScaled(float offset, float divisor, float y, Path path, float x) {
        // Draws the same straight segment as lineToScaled, with the same arguments.
        path.lineTo(x, y + offset / divisor);
    }

    // ---- session token from a guest login ----

    /** Stores the session token of a login response so later requests send it. */
    public static void saveSession(CatalogModel model, SessionManager session) {
        // The token is read through model.getResponse(), so a model without a response throws
        // NullPointerException here before anything is stored.
        session.setSessionToken(model.getResponse().getSessionToken());
    }

    /**
     * This method and every save, store, update and persist method below pass their arguments
     * straight to saveSession.
     */
    public static void saveResponse(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void saveLoginResponse(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void saveModel(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void saveCatalog(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void saveCatalogModel(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void storeCatalog(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void storeResponse(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void storeSession(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void updateSession(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }

    public static void persistCatalog(CatalogModel model, SessionManager session) {
        saveSession(model, session);
    }
}
