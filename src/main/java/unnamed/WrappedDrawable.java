/*
 * Forwards drawing, bounds, alpha, colour filter, opacity and intrinsic size to a wrapped
 * drawable. The wrapped drawable's invalidate and schedule requests pass up through this
 * drawable's own callback. With a null wrapped drawable it draws nothing, reports transparent
 * opacity and reports no intrinsic size (-1).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws through to the one it wraps. It is the callback of the wrapped drawable
 * (WrappedConstantState sets that), so the wrapped drawable's invalidations reach the wrapper.
 */
public class WrappedDrawable extends Drawable implements Drawable.Callback, WrappedDrawableWrapper {
    public Drawable drawable;
    public final Drawable.Callback callback = this;

    public WrappedDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            // This is the only place in the class that sets the wrapped drawable's callback; a
            // drawable later assigned to the field is not registered.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            // Keeps the wrapped drawable drawing in the same rectangle as the wrapper.
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The source drawable is ignored: any invalidation of the wrapped drawable becomes an
        // invalidation of the wrapper.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
