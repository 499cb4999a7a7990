/*
 * Reads seek-bar attributes after the base progress styling: an optional thumb and a tick-mark
 * drawable with its tint list and tint mode. applyProgressStyle fills the tick-mark fields.
 * applyTickMarkTint tints a mutated copy of the drawable whenever either tint attribute was given.
 * drawTickMarks paints that drawable once per step across the padded track, centred vertically.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class AppCompatSeekBarHelper extends BulletModel {
    public final SeekBar seekBar;

    public ColorStateList tickMarkTintList = null;

    public PorterDuff.Mode tickMarkTintMode = null;

    /**
     * These flags are set only when the attribute is present, so a tint list or tint mode is
     * applied only if the style supplied one.
     */
    public boolean hasTickMarkTint = false;

    public boolean hasTickMarkTintMode = false;

    public Drawable tickMarkDrawable;

    public AppCompatSeekBarHelper(SeekBar seekBar) {
        super(seekBar, 1);
        this.seekBar = seekBar;
    }

    @Override
    public final void applyProgressStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyProgressStyle(attrs, defStyleAttr);

        final SeekBar seekBar = this.seekBar;
        final Context context = seekBar.getContext();
        final StyledAttributes a =
                StyledAttributes.obtainWithStyle(context, attrs, AppCompatAttrs.AppCompatSeekBar, defStyleAttr, 0);
        ViewAnimatorUtils.saveAttributeData(seekBar, seekBar.getContext(),
                AppCompatAttrs.AppCompatSeekBar, attrs, a.typedArray, defStyleAttr);

        Drawable drawable = a.getCachedDrawable(AppCompatAttrs.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        drawable = a.getDrawable(AppCompatAttrs.AppCompatSeekBar_tickMark);
        // The old drawable's callback is cleared so it stops invalidating the seek bar once it has
        // been replaced.
        if (tickMarkDrawable != null) {
            tickMarkDrawable.setCallback(null);
        }
        tickMarkDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(drawable, seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            // The tint attributes are read further down, so this call uses the earlier flags, and
            // the call at the end of the method reapplies the tint with the new ones.
            applyTickMarkTint();
        }
        seekBar.invalidate();

        if (a.typedArray.hasValue(AppCompatAttrs.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is passed to parseTintMode as its fallback.
            tickMarkTintMode = DrawableUtils.parseTintMode(
                    a.typedArray.getInt(AppCompatAttrs.AppCompatSeekBar_tickMarkTintMode, -1), tickMarkTintMode);
            hasTickMarkTintMode = true;
        }

        if (a.typedArray.hasValue(AppCompatAttrs.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(AppCompatAttrs.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }

        a.recycle();

        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (tickMarkDrawable != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // mutate() gives this view its own drawable state, so tinting does not reach other
            // drawables loaded from the same resource. The field keeps the mutated instance.
            tickMarkDrawable = tickMarkDrawable.mutate();

            if (hasTickMarkTint) {
                DrawableTintCompat.setTintList(tickMarkDrawable, tickMarkTintList);
            }

            if (hasTickMarkTintMode) {
                DrawableTintCompat.setTintMode(tickMarkDrawable, tickMarkTintMode);
            }

            if (tickMarkDrawable.isStateful()) {
                tickMarkDrawable.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMarkDrawable != null) {
            final int count = seekBar.getMax();
            // A max of 0 or 1 draws no marks. Otherwise max + 1 marks are drawn, one for each
            // value including both ends. For max 4 and a 200-pixel padded track, the spacing is 50
            // and the marks sit at 0, 50, 100, 150 and 200.
            if (count > 1) {
                final int w = tickMarkDrawable.getIntrinsicWidth();
                final int h = tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size, as for a drawable without one, falls back to a
                // half-size of 1, giving 2 by 2 bounds.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                // The bounds are centred on the origin so each translation puts a mark's centre on
                // its position.
                tickMarkDrawable.setBounds(-halfW, -halfH, halfW, halfH);

                final float spacing =
                        ((float) seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMarkDrawable.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
