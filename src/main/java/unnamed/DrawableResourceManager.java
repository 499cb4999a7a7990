/*
 * Shared DrawableManager access point plus a static tint routine. getInstance creates the instance
 * on first use, fetching DrawableManager.get() and installing a DrawableTintHelper as its
 * tintManager. applyTint turns a TintInfo into a color filter on a drawable for a given state set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

/**
 * Lazily created process-wide singleton wrapping a DrawableManager with a tint hook installed.
 */
public final class DrawableResourceManager
{
    /**
     * Set once by createInstance while holding the class lock.
     */
    public static DrawableResourceManager instance;
    public DrawableManager resourceLoader;

    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;

    public static synchronized DrawableResourceManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        return DrawableManager.getPorterDuffColorFilter(i, mode);
    }

    /**
     * Re-checks for null, so a direct call after getInstance does not replace the existing
     * instance.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new DrawableResourceManager();
            instance.resourceLoader = DrawableManager.get();
            final DrawableManager resourceLoader = instance.resourceLoader;
            final DrawableTintHelper tintHook = new DrawableTintHelper();
            // The hook is assigned while holding the manager's monitor.
            synchronized (resourceLoader) {
                resourceLoader.tintManager = tintHook;
            }
        }
    }

    public static void applyTint(final Drawable drawable, final TintInfo tintInfo, final int[] array) {
        PorterDuff.Mode mode = DrawableManager.DEFAULT_MODE;
        final int[] state = drawable.getState();
        // Tinting happens only when mutate returns the same object; otherwise nothing changes
        // beyond a debug log.
        if (drawable.mutate() == drawable) {
            // A stateful LayerDrawable is cycled through an empty state and back to its saved
            // state so its layers re-evaluate after mutation.
            if (drawable instanceof LayerDrawable && drawable.isStateful()) {
                final int[] state_EMPTY;
                state_EMPTY = new int[0];
                drawable.setState(state_EMPTY);
                drawable.setState(state);
            }
            if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
                drawable.clearColorFilter();
            }
            else {
                ColorStateList tintList;
                if (tintInfo.hasTintList) {
                    tintList = tintInfo.tintList;
                }
                else {
                    tintList = null;
                }
                if (tintInfo.hasTintMode) {
                    mode = tintInfo.tintMode;
                }
                else {
                    mode = DrawableManager.DEFAULT_MODE;
                }
                PorterDuffColorFilter porterDuffColorFilter;
                // A filter is built only when both a tint list and a mode are available, using the
                // list's color for the passed state array, or 0 if none matches. Otherwise
                // setColorFilter(null) clears the filter, as happens when hasTintMode is set but
                // tintMode is null.
                if (tintList != null && mode != null) {
                    porterDuffColorFilter = DrawableManager.getPorterDuffColorFilter(tintList.getColorForState(array, 0), mode);
                }
                else {
                    porterDuffColorFilter = null;
                }
                drawable.setColorFilter(porterDuffColorFilter);
            }
        }
        else {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
        }
    }

    /**
     * Synchronized on this instance, so drawable loads through the wrapper run one at a time.
     */
    public final synchronized Drawable getDrawable(final Context context, final int n) {
        return this.resourceLoader.getDrawable(context, n);
    }
}
