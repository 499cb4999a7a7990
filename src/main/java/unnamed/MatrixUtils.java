package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers of the sticker geometry, image loading, saved-state and collage analytics code.
 */
public abstract class MatrixUtils {
    // Keys under which a lifecycle owner hands itself and its arguments to view-model factories.
    public static final CreationExtras.Key SAVED_STATE_OWNER_KEY = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key VIEW_MODEL_STORE_OWNER_KEY = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key DEFAULT_ARGS_KEY = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    /**
     * Gallery state read when an album adapter is built; 0 until a picker changes it.
     */
    public static int state;

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /**
     * Keeps a filter value inside the slider's displayed range and rounds it to a progress step.
     */
    public static int clampProgress(float value, int max, int min) {
        return Math.round(Math.max(min, Math.min(max, value)));
    }

    /**
     * Index of the single set bit of a window-inset type mask (1 -> 0, 2 -> 1, 4 -> 2, ...).
     */
    public static int bitIndex(int bit) {
        if (bit <= 0 || bit > 256 || Integer.bitCount(bit) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + bit);
        }
        return Integer.numberOfTrailingZeros(bit);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Sets the rectangle to the bounds of all (x, y) pairs in the array.
     */
    public static void rectFromPoints(RectF rect, float[] points) {
        float left = Float.POSITIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        rect.set(left, top, right, bottom);
        rect.sort();
    }

    public static void pointsToRect(RectF rect, float[] points) {
        rectFromPoints(rect, points);
    }

    public static void computeBounds(RectF rect, float[] points) {
        rectFromPoints(rect, points);
    }

    /**
     * Lets a fragment's own lifecycle owner hand out SavedStateHandles to its view models.
     */
    public static void enableSavedState(Object owner) {
        if (owner instanceof SavedStateRegistryOwner && owner instanceof ViewModelStoreOwner) {
            enableHandles((SavedStateRegistryOwner & ViewModelStoreOwner) owner);
        }
    }

    private static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void enableHandles(T owner) {
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    /**
     * The scope a background job runs in; the job runner only needs it passed through.
     */
    public static Object createScope(Object context) {
        return context;
    }

    /**
     * Runs a cancellation callback on the element and returns its failure instead of throwing it,
     * added to the failure of an earlier callback when there is one.
     */
    public static WrappedException callCatchingException(Object callback, Object element, WrappedException previous) {
        try {
            if (callback instanceof Function1) {
                ((Function1) callback).invoke(element);
            } else if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        } catch (Throwable e) {
            if (previous != null && previous.getCause() != e) {
                previous.addSuppressed(e);
                return previous;
            }
            return new WrappedException("Exception in undelivered element handler for " + element, e);
        }
        return previous;
    }

    /**
     * Sends a collage editor event with the screen part it came from.
     */
    public static void logEvent(String eventName, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        Analytics.getInstance().logEventSafely(eventName, bundle);
    }

    /**
     * Sends a collage editor event with the action taken and the screen part it came from.
     */
    public static void logEvent(String eventName, String action, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("source", source);
        Analytics.getInstance().logEventSafely(eventName, bundle);
    }

    public static void track(String eventName, String source) {
        logEvent(eventName, source);
    }

    /**
     * Records which background category the collage screen opened on.
     */
    public static void trackCategory(Integer catalogId, String catalogName) {
        Bundle bundle = new Bundle();
        bundle.putString("catalog_id", String.valueOf(catalogId));
        bundle.putString("catalog_name", catalogName);
        Analytics.getInstance().logEventSafely("collage_grid_category", bundle);
    }
}
