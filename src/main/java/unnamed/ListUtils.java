package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small static helpers shared across the screens: list ends, string joins, bundles, inflating
 * list rows, grid cell sizes, path edges and error reports.
 */
@SuppressWarnings("unchecked")
public abstract class ListUtils {

    // ── Lists ─────────────────────────────────────────────────────────────────

    /**
     * The item n places from the end (1 = last). Paged lists end with a null loader row, so
     * callers test the last item against null.
     */
    public static <T> T getFromEnd(int n, List list) {
        return (T) list.get(list.size() - n);
    }

    public static <T> T fromEnd(int n, List list) {
        return getFromEnd(n, list);
    }

    public static <T> T elementFromEnd(int n, List list) {
        return getFromEnd(n, list);
    }

    public static <T> T itemFromEnd(int n, List list) {
        return getFromEnd(n, list);
    }

    public static <T> T getItemFromEnd(int n, List list) {
        return getFromEnd(n, list);
    }

    public static <T> T getItemAt(int n, List list) {
        return getFromEnd(n, list);
    }

    /**
     * The item n places from the end, or null when the list is shorter than that.
     */
    public static <T> T getOrNull(int n, List list) {
        int index = list.size() - n;
        return index >= 0 && index < list.size() ? (T) list.get(index) : null;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static ArrayList newList() {
        return new ArrayList();
    }

    public static ArrayList arrayListOf(Object item) {
        ArrayList list = new ArrayList();
        list.add(item);
        return list;
    }

    /**
     * Sets the visibility of every view in the list (used to hide views during a transition).
     */
    public static void process(int visibility, ArrayList views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }

    // ── Strings ───────────────────────────────────────────────────────────────

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String joinStrings(Object... parts) {
        return concat(parts);
    }

    public static String appendLog(String log, String addition) {
        return log + addition;
    }

    /**
     * Adds an id to a comma-joined id list.
     */
    public static String appendWithSeparator(String list, String separator, String item) {
        return list + separator + item;
    }

    public static String join(String list, String separator, String item) {
        return appendWithSeparator(list, separator, item);
    }

    public static String joinWithInts(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String appendToString(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Creates the folder when it is missing and returns its path.
     */
    public static String ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    // ── Bundles and analytics ─────────────────────────────────────────────────

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /**
     * Logs a button event with the screen class it came from under the given key.
     */
    public static void logClassEvent(Class screen, Bundle unused, String key, String eventName, Bundle bundle) {
        bundle.putString(key, screen.getSimpleName());
        Analytics.getInstance().logEvent(bundle, eventName);
    }

    public static void logEvent(Class screen, Bundle unused, String key, String eventName, Bundle bundle) {
        logClassEvent(screen, unused, key, eventName, bundle);
    }

    public static void logToCrashlytics(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    public static void logException(String message, FirebaseCrashlytics crashlytics) {
        logToCrashlytics(message, crashlytics);
    }

    public static void recordError(String message, FirebaseCrashlytics crashlytics) {
        logToCrashlytics(message, crashlytics);
    }

    public static void reportToCrashlytics(String message, FirebaseCrashlytics crashlytics) {
        logToCrashlytics(message, crashlytics);
    }

    // ── Views ─────────────────────────────────────────────────────────────────

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
    }

    public static View inflateAttached(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return inflate(parent, layoutId, root, attach);
    }

    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return inflate(parent, layoutId, root, attach);
    }

    public static View inflateWithRoot(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return inflate(parent, layoutId, root, attach);
    }

    public static void setTextColor(Activity activity, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    // ── Sizes ─────────────────────────────────────────────────────────────────

    /**
     * Width of one grid cell: the screen width less the margins (in dp) split over the columns.
     */
    public static float calculateItemSize(float marginDp, float density, float width, float columns) {
        return (width - (marginDp * density)) / columns;
    }

    public static float computeItemSize(float marginDp, float density, float width, float columns) {
        return calculateItemSize(marginDp, density, width, columns);
    }

    public static float calculateSpacing(float marginDp, float density, float width, float columns) {
        return calculateItemSize(marginDp, density, width, columns);
    }

    public static float computeSpacing(float marginDp, float density, float width, float columns) {
        return calculateItemSize(marginDp, density, width, columns);
    }

    /**
     * Offset that centres a scaled length inside the available length.
     */
    public static float centerOffset(float length, float scale, float available, float divisor) {
        return (available - (length * scale)) / divisor;
    }

    // ── Path edges (the inset is halved on either side of a dividing line) ───

    /**
     * Draws an edge to (x, y + inset / divisor): the point sits below a dividing line.
     */
    public static void lineToShifted(float inset, float divisor, float y, android.graphics.Path path, float x) {
        path.lineTo(x, y + (inset / divisor));
    }

    public static void lineToScaled(float inset, float divisor, float y, android.graphics.Path path, float x) {
        lineToShifted(inset, divisor, y, path, x);
    }

    public static void lineToWithOffset(float inset, float divisor, float y, android.graphics.Path path, float x) {
        lineToShifted(inset, divisor, y, path, x);
    }
}
