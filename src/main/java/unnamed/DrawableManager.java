/*
 * Loads app-compat drawables and tints them through a lazily created shared instance. getDrawable
 * first checks once that vector drawables load. It then asks loadDrawableFromDelegates for a
 * cached or composed drawable, falls back to ColorUtils2, and finally applies a tint list,
 * per-layer color filters or a single color filter, chosen by resource id. Composed drawables are
 * cached per Context as weak references to their constant state, tint lists are cached per Context
 * in a sparse array, and color filters sit in a small LRU cache keyed by color and mode. Without
 * tintManager, no new tint list, composite or color filter is produced.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.collection.LruCache;
import androidx.collection.SparseArrayCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    /**
     * Blend mode for every per-layer and color-filter tint unless a branch picks MULTIPLY.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableManager INSTANCE = null;
    /**
     * Shared by all callers; it holds at most six filters and evicts the least recently used, so
     * repeated color and mode pairs reuse one filter object.
     */
    public static final LruCache<Integer, PorterDuffColorFilter> COLOR_FILTER_CACHE = new LruCache<>(6);
    /**
     * Keys are weak, so a Context's drawable cache goes away once that Context is collected; each
     * value maps a 64-bit resource key to weak references of constant states.
     */
    public final WeakHashMap<Context, LongObjectMap> drawableCaches = new WeakHashMap<>(0);
    /**
     * Created when the first tint list is stored; for each Context it maps a resource id to its
     * tint list.
     */
    public WeakHashMap<Context, SparseArrayCompat<ColorStateList>> colorStateLists;
    public boolean hasCheckedVectorDrawableSupport;
    /**
     * A single TypedValue reused for every resource lookup in loadDrawableFromDelegates, which
     * getDrawable reaches while holding the instance lock.
     */
    public TypedValue typedValue;
    /**
     * Supplies the tint lists and id sets; most tinting branches test it for null first.
     */
    public DrawableTintHelper tintManager;

    /**
     * Creates the instance on first call; the method and the block both lock on the class, so
     * concurrent first calls get the same object.
     */
    public static synchronized DrawableManager get() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new DrawableManager();
            }
            drawableManager = INSTANCE;
        }
        return drawableManager;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawable(context, resId, false);
    }

    /**
     * With failSilently true, a drawable that gets no tint list, layer tint or color filter comes
     * back as null instead of untinted; the two-argument form passes false.
     */
    public final synchronized Drawable getDrawable(Context context, int resId, boolean failSilently) {
        Drawable d;
        if (!this.hasCheckedVectorDrawableSupport) {
            // The flag is set before the probe load so that the recursive getDrawable call skips
            // this check instead of recursing without end.
            this.hasCheckedVectorDrawableSupport = true;
            Drawable testDrawable = getDrawable(context, DrawableIds3.abc_vector_test);
            // Fails when the probe resource does not load or loads as something other than a
            // compat or platform vector drawable; resetting the flag makes the next call probe
            // again.
            if (testDrawable == null || !isVectorDrawable(testDrawable)) {
                this.hasCheckedVectorDrawableSupport = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        // A cached or composed drawable takes priority; the plain resource is loaded only when
        // none exists.
        Drawable drawable = loadDrawableFromDelegates(resId, context);
        if (drawable == null) {
            drawable = ColorUtils2.getDrawable(context, resId);
        }
        if (drawable != null) {
            ColorStateList csl = getTintList(resId, context);
            if (csl != null) {
                // Mutated before tinting so the tint does not reach other drawables that share the
                // same constant state.
                drawable = drawable.mutate();
                d = drawable;
                DrawableCompat.setTintList(d, csl);
                PorterDuff.Mode tintMode = null;
                // Only the switch thumb gets MULTIPLY; any other tint list keeps the drawable's
                // existing tint mode.
                if (this.tintManager != null && resId == DrawableIds.abc_switch_thumb_material) {
                    tintMode = PorterDuff.Mode.MULTIPLY;
                }
                if (tintMode != null) {
                    DrawableCompat.setTintMode(d, tintMode);
                }
            } else {
                if (this.tintManager != null && resId == DrawableIds.abc_seekbar_track_material) {
                    // The cast is unchecked, so this id must load as a LayerDrawable; each of the
                    // three layers gets a theme color applied with SRC_IN.
                    LayerDrawable ld = (LayerDrawable) drawable;
                    DrawableTintHelper.setTintColorFilter(ld.findDrawableByLayerId(16908288), ThemeColorUtils.getThemeColor(ThemeAttrIds.colorControlNormal, context), DEFAULT_MODE);
                    DrawableTintHelper.setTintColorFilter(ld.findDrawableByLayerId(16908303), ThemeColorUtils.getThemeColor(ThemeAttrIds.colorControlNormal, context), DEFAULT_MODE);
                    DrawableTintHelper.setTintColorFilter(ld.findDrawableByLayerId(16908301), ThemeColorUtils.getThemeColor(ThemeAttrIds.colorControlActivated, context), DEFAULT_MODE);
                } else if (this.tintManager != null && (resId == DrawableIds.abc_ratingbar_material
                        || resId == DrawableIds.abc_ratingbar_indicator_material
                        || resId == DrawableIds.abc_ratingbar_small_material)) {
                    LayerDrawable ld2 = (LayerDrawable) drawable;
                    // Rating bars use the disabled variant of colorControlNormal for the first
                    // layer and colorControlActivated for the other two.
                    DrawableTintHelper.setTintColorFilter(ld2.findDrawableByLayerId(16908288), ThemeColorUtils.getDisabledColor(ThemeAttrIds.colorControlNormal, context), DEFAULT_MODE);
                    DrawableTintHelper.setTintColorFilter(ld2.findDrawableByLayerId(16908303), ThemeColorUtils.getThemeColor(ThemeAttrIds.colorControlActivated, context), DEFAULT_MODE);
                    DrawableTintHelper.setTintColorFilter(ld2.findDrawableByLayerId(16908301), ThemeColorUtils.getThemeColor(ThemeAttrIds.colorControlActivated, context), DEFAULT_MODE);
                } else if (!tintDrawableUsingColorFilter(drawable, resId, context) && failSilently) {
                    drawable = null;
                }
                d = drawable;
            }
        } else {
            d = drawable;
        }
        if (d != null) {
            // Every drawable returned, tinted or not, goes through DrawableUtils.fixDrawable.
            DrawableUtils.fixDrawable(d);
        }
        return d;
    }

    /**
     * Looks in the per-Context cache first. On a miss it asks tintManager and stores only non-null
     * answers, so ids without a tint list are asked for again on every call.
     */
    public final synchronized ColorStateList getTintList(int resId, Context context) {
        ColorStateList tint;
        ColorStateList tint2 = null;
        ColorStateList tint3 = null;
        if (this.colorStateLists != null) {
            SparseArrayCompat<ColorStateList> tlMap = this.colorStateLists.get(context);
            if (tlMap != null) {
                tint3 = tlMap.get(resId, null);
            }
        }
        if (tint3 == null) {
            if (this.tintManager != null) {
                tint2 = this.tintManager.getTintColorStateList(resId, context);
            }
            if (tint2 != null) {
                if (this.colorStateLists == null) {
                    this.colorStateLists = new WeakHashMap<>();
                }
                SparseArrayCompat<ColorStateList> tlMap = this.colorStateLists.get(context);
                if (tlMap == null) {
                    tlMap = new SparseArrayCompat<>();
                    this.colorStateLists.put(context, tlMap);
                }
                tlMap.put(resId, tint2);
            }
            tint = tint2;
        } else {
            tint = tint3;
        }
        return tint;
    }

    /**
     * Picks a theme attribute by id, checking the search-field, control-activated and
     * popup-background id sets in that order, so an id found in several sets takes the first.
     * Returns true only when a filter was applied.
     */
    public final boolean tintDrawableUsingColorFilter(Drawable drawable, int resId, Context context) {
        PorterDuff.Mode tintMode = DEFAULT_MODE;
        if (this.tintManager != null) {
            boolean colorAttr = false;
            int colorAttrSetId = 0;
            int alpha = -1;
            if (DrawableTintHelper.containsId(this.tintManager.searchFieldDrawableIds, resId)) {
                colorAttrSetId = ThemeAttrIds.colorControlNormal;
                colorAttr = true;
            } else if (DrawableTintHelper.containsId(this.tintManager.tintControlActivatedIds, resId)) {
                colorAttrSetId = ThemeAttrIds.colorControlActivated;
                colorAttr = true;
            } else if (DrawableTintHelper.containsId(this.tintManager.popupBackgroundIds, resId)) {
                // Popup backgrounds multiply the theme color into the drawable rather than
                // replacing its color.
                tintMode = PorterDuff.Mode.MULTIPLY;
                colorAttrSetId = 16842801;
                colorAttr = true;
            } else if (resId == DrawableIds.abc_list_divider_mtrl_alpha) {
                colorAttrSetId = 16842800;
                // Math.round(40.8f) is 41, so the divider is drawn at 41 of 255 alpha.
                alpha = Math.round(40.8f);
                colorAttr = true;
            } else if (resId == DrawableIds.abc_dialog_material_background) {
                colorAttrSetId = 16842801;
                colorAttr = true;
            }
            if (colorAttr) {
                // Mutated so that the filter and the alpha change stay on this instance.
                Drawable d = drawable.mutate();
                d.setColorFilter(DrawableResourceManager.getPorterDuffColorFilter(ThemeColorUtils.getThemeColor(colorAttrSetId, context), tintMode));
                if (alpha != -1) {
                    d.setAlpha(alpha);
                    return true;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final Drawable loadDrawableFromDelegates(int resId, Context context) {
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue tv = this.typedValue;
        // Resolving references makes the key describe the final resource rather than an alias.
        context.getResources().getValue(resId, tv, true);
        // Cache key combines the asset cookie with the resource data.
        long key = ((long) tv.assetCookie << 32) | tv.data;
        // For example, cookie 2 with data 5 gives key 0x0000000200000005. The cache is checked
        // before tintManager, so a composite that is already cached is returned even when
        // tintManager is null.
        Drawable dr = getCachedDrawable(context, key);
        if (dr != null) {
            return dr;
        }
        if (this.tintManager == null) {
            return null;
        }
        Drawable dr2 = null;
        // Only these four ids are composed here; any other id returns null, and getDrawable then
        // loads the resource normally.
        if (resId == DrawableIds.abc_cab_background_top_material) {
            // Both layers come through getDrawable, so each is itself vector-checked and tinted.
            dr2 = new LayerDrawable(new Drawable[]{getDrawable(context, DrawableIds.abc_cab_background_internal_bg), getDrawable(context, DrawableIds.abc_cab_background_top_mtrl_alpha)});
        } else if (resId == DrawableIds.abc_ratingbar_material) {
            dr2 = DrawableTintHelper.createRatingBarDrawable(this, context, DimenIds2.abc_star_big);
        } else if (resId == DrawableIds.abc_ratingbar_indicator_material) {
            dr2 = DrawableTintHelper.createRatingBarDrawable(this, context, DimenIds2.abc_star_medium);
        } else if (resId == DrawableIds.abc_ratingbar_small_material) {
            dr2 = DrawableTintHelper.createRatingBarDrawable(this, context, DimenIds2.abc_star_small);
        }
        if (dr2 != null) {
            // The composite reports the same configuration dependencies as the resource it stands
            // for.
            dr2.setChangingConfigurations(tv.changingConfigurations);
            cacheDrawable(context, key, dr2);
            return dr2;
        }
        return dr2;
    }

    public final Drawable getCachedDrawable(Context context, long key) {
        Drawable drawable = null;
        synchronized (this) {
            LongObjectMap cache = this.drawableCaches.get(context);
            if (cache != null) {
                // Entries hold weak references to constant states, and each hit returns a fresh
                // Drawable built from that state.
                WeakReference wr = (WeakReference) cache.get(null, key);
                if (wr != null) {
                    Drawable.ConstantState entry = (Drawable.ConstantState) wr.get();
                    if (entry != null) {
                        drawable = entry.newDrawable(context.getResources());
                    } else {
                        // A cleared reference is removed so that later lookups simply miss.
                        cache.delete(key);
                    }
                }
            }
        }
        return drawable;
    }

    public final synchronized void cacheDrawable(Context context, long key, Drawable drawable) {
        // A drawable without a constant state cannot be rebuilt later, so it is not cached.
        Drawable.ConstantState cs = drawable.getConstantState();
        if (cs != null) {
            LongObjectMap cache = this.drawableCaches.get(context);
            if (cache == null) {
                cache = new LongObjectMap();
                this.drawableCaches.put(context, cache);
            }
            cache.put(key, new WeakReference<>(cs));
        }
    }

    private static boolean isVectorDrawable(Drawable d) {
        // Matches the platform vector class by name, so that class is never referenced directly.
        return (d instanceof VectorDrawableCompat) || "android.graphics.drawable.VectorDrawable".equals(d.getClass().getName());
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter filter;
        synchronized (DrawableManager.class) {
            LruCache<Integer, PorterDuffColorFilter> cache = COLOR_FILTER_CACHE;
            // For example, color 0 with a mode whose hash is h gives the key h + 961, since (0 +
            // 31) * 31 = 961.
            int hashCode = mode.hashCode() + (color + 31) * 31;
            filter = cache.get(hashCode);
            if (filter == null) {
                filter = new PorterDuffColorFilter(color, mode);
                cache.put(hashCode, filter);
            }
        }
        return filter;
    }
}
