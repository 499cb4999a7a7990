/*
 * Wraps a TypedArray with its Context so that attribute values naming resources are resolved
 * through helper loaders rather than the array's own lookup. Create it with obtain or
 * obtainWithStyle, read values, then call recycle; the array must not be read after that.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on first need and reused by getFont across calls.
     */
    public TypedValue tempValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TypedArrayWrapper obtainWithStyle(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public final ColorStateList getColorStateList(int index) {
        // A resource id is resolved through ColorUtils2 first; a missing value, a zero id (as with
        // an inline colour) or a null result falls back to the array's own getColorStateList.
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList csl = ColorUtils2.getColorStateList(context, resId);
                if (csl != null) return csl;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            // With a resource id, the drawable comes from MatrixUtils and the array's getDrawable
            // is not used.
            if (resId != 0) return MatrixUtils.getDrawable(context, resId);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable there is no fallback: a missing value or a zero id returns null. The
     * manager is locked while loading, so callers on different threads use its loader one at a
     * time.
     */
    public final Drawable getCachedDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                DrawableResourceManager manager = DrawableResourceManager.getInstance();
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceLoader.getDrawable(context, resId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public final Typeface getFont(int resourceId, int style, ResourcesCompat.FontCallback callback) {
        int fontResId = typedArray.getResourceId(resourceId, 0);
        Typeface returnFont = null;

        // Returns null when the attribute has no resource or the context is restricted; otherwise
        // ResourcesCompat.getFont resolves it with the given style and callback.
        if (fontResId != 0) {

            if (tempValue == null) {
                tempValue = new TypedValue();
            }

            TypedValue value = tempValue;
            if (!context.isRestricted()) {
                returnFont = ResourcesCompat.getFont(context, fontResId, value, style, callback);
            }

        }

        return returnFont;
    }

    public final void recycle() {
        typedArray.recycle();
    }
}
