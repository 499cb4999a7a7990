/*
 * Draws a stroked icon of three horizontal bars that turns into an arrow as progress changes. The
 * constructor reads color, thickness, gap, bar, head and shaft lengths and the spin flag from the
 * theme's drawerArrowStyle, and precomputes arrowOffset from the thickness. draw rebuilds one
 * reused Path around the origin on every call, blending each length, angle and offset between its
 * bar-state and arrow-state value through interpolate. It then translates and may rotate the
 * canvas before stroking the path. Alpha and color filter changes go straight to the shared Paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Custom drawable for toggling between hamburger menu icon and back arrow,
 * with configurable bar length, gap, arrow head length, shaft length,
 * and spin animation.
 */
public final class ArrowToggleDrawable extends Drawable {

	/**
	 * 45 degrees in radians (about 0.785); the final tilt of each arrow-head stroke and the angle
	 * used to derive arrowOffset.
	 */
	public static final float ARROW_ANGLE = (float) Math.toRadians(45.0);

	public final Paint paint;
	public final Path path;
	public final float barLength;
	public final float arrowHeadLength;
	public final float arrowShaftLength;
	public float gapBetweenBars;
	public final int drawableSize;
	public final int direction;
	public float progress;
	public float arrowOffset;
	public boolean spin;

	public ArrowToggleDrawable(final Context context) {
		this.paint = new Paint();
		this.path = new Path();
		this.direction = 2;
		final Paint p = this.paint;
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeJoin(Paint.Join.MITER);
		p.setStrokeCap(Paint.Cap.BUTT);
		p.setAntiAlias(true);

		// With a null AttributeSet, values come from the theme's drawerArrowStyle attribute or, if
		// the theme lacks it, the given default style; the array must be recycled once every read
		// is done.
		final TypedArray a = context.getTheme().obtainStyledAttributes(
				null,
				StyleableIds.DrawerArrowToggle,
				ThemeAttrIds.drawerArrowStyle,
				StyleIds.Base_Widget_AppCompat_DrawerArrowToggle
		);

		final int color = a.getColor(StyleableIds.DrawerArrowToggle_color, 0);
		final Paint paint2 = this.paint;
		if (color != paint2.getColor()) {
			paint2.setColor(color);
			this.invalidateSelf();
		}

		final float thickness = a.getDimension(StyleableIds.DrawerArrowToggle_thickness, 0.0f);
		final Paint p2 = this.paint;
		if (p2.getStrokeWidth() != thickness) {
			p2.setStrokeWidth(thickness);
			// Half the stroke projected at 45 degrees, e.g. thickness 2 gives 1 × 0.707 ≈ 0.707; a
			// thickness of 0 leaves the field at 0, which this formula would give anyway.
			this.arrowOffset = (float) (thickness / 2.0f * Math.cos(ARROW_ANGLE));
			this.invalidateSelf();
		}

		final boolean spinBars = a.getBoolean(StyleableIds.DrawerArrowToggle_spinBars, true);
		if (this.spin != spinBars) {
			this.spin = spinBars;
			this.invalidateSelf();
		}

		// Rounded to whole pixels, so 3.4 becomes 3.0.
		float gap = (float) Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_gapBetweenBars, 0.0f));
		if (gap != this.gapBetweenBars) {
			this.gapBetweenBars = gap;
			this.invalidateSelf();
		}

		this.drawableSize = a.getDimensionPixelSize(StyleableIds.DrawerArrowToggle_drawableSize, 0);
		this.barLength = (float) Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_barLength, 0.0f));
		this.arrowHeadLength = (float) Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_arrowHeadLength, 0.0f));
		this.arrowShaftLength = a.getDimension(StyleableIds.DrawerArrowToggle_arrowShaftLength, 0.0f);

		a.recycle();
	}

	public static float interpolate(final float from, final float to, final float progress) {
		return FileSizeUtils.lerp(to, from, progress, from);
	}

	@Override
	public final void draw(final Canvas canvas) {
		final Rect bounds = this.getBounds();
		final int dir = this.direction;
		boolean flipX = false;

		// Direction 0 never flips and 1 always does; 3 flips when getLayoutDirection reports 0,
		// and any other value, including the 2 set in the constructor, flips when it reports 1.
		if (dir != 0) {
			if (dir == 1 || (dir == 3
					? LayoutDirectionHelper.getLayoutDirection(this) == 0
					: LayoutDirectionHelper.getLayoutDirection(this) == 1)) {
				flipX = true;
			}
		}

		final float head = this.arrowHeadLength;
		// Diagonal of a square with side head, that is head × √2; head 6 gives about 8.49, which
		// at 45 degrees projects back to 6 on each axis.
		final float arrowHeadLen = (float) Math.sqrt(head * head * 2.0f);

		final float currentBarLength = interpolate(this.barLength, arrowHeadLen, this.progress);
		final float currentShaftLength = interpolate(this.barLength, this.arrowShaftLength, this.progress);
		// Rounded to whole pixels and trimmed from both ends of the middle stroke.
		final float halfBarRemovalLength = Math.round(interpolate(0.0f, this.arrowOffset, this.progress));
		final float angle = interpolate(0.0f, ARROW_ANGLE, this.progress);
		final float rotation = interpolate(flipX ? 0.0f : -180.0f, flipX ? 180.0f : 0.0f, this.progress);

		// At angle 0 the head strokes lie flat with dx equal to the bar length and dy 0; at 45
		// degrees both parts equal round(length × 0.707).
		final float arrowHeadDx = (float) Math.round(currentBarLength * Math.cos(angle));
		final float arrowHeadDy = (float) Math.round(currentBarLength * Math.sin(angle));

		final Path path = this.path;
		// rewind clears the previous frame's path while keeping its internal storage for reuse.
		path.rewind();

		final float gapBetweenBars = this.gapBetweenBars;
		final Paint paint = this.paint;
		// In bar state the outer strokes sit one stroke width plus the gap from the middle one; in
		// arrow state they move to -arrowOffset.
		final float verticalOffset = interpolate(paint.getStrokeWidth() + gapBetweenBars, -this.arrowOffset, this.progress);
		final float arrowWidth = -currentShaftLength / 2.0f;

		// The middle stroke is centred on x = 0 and shortened by halfBarRemovalLength at each end;
		// both head strokes start at its left end and mirror each other about y = 0.
		path.moveTo(halfBarRemovalLength + arrowWidth, 0.0f);
		path.rLineTo(currentShaftLength - halfBarRemovalLength * 2.0f, 0.0f);
		path.moveTo(arrowWidth, verticalOffset);
		path.rLineTo(arrowHeadDx, arrowHeadDy);
		path.moveTo(arrowWidth, -verticalOffset);
		path.rLineTo(arrowHeadDx, -arrowHeadDy);
		path.close();

		canvas.save();

		final Paint p2 = this.paint;
		final float strokeWidth = p2.getStrokeWidth();
		final int height = bounds.height();
		final float thickness = 3.0f * strokeWidth;
		final float barThickness = this.gapBetweenBars * 2;

		// Space left after three strokes and two gaps, e.g. height 24, stroke 2, gap 3 leaves 24 −
		// 6 − 6 = 12.
		final float middleBarHeight = (float) (height - thickness - barThickness);
		// Integer division floors the spare space to a multiple of 2: 12 gives 6, so y = 3 + 3 + 6
		// = 12, the middle of a 24-pixel icon.
		final float verticalOffset2 = strokeWidth * 1.5f + gapBetweenBars + (float)((int) middleBarHeight / 4 * 2);

		canvas.translate((float) bounds.centerX(), verticalOffset2);

		// With spin the icon turns from -180 to 0 degrees, or from 0 to 180 with the sign reversed
		// when flipped; without spin a flipped icon is just turned 180 degrees.
		if (this.spin) {
			float rotationAngle = rotation * (flipX ? -1 : 1);
			canvas.rotate(rotationAngle);
		} else if (flipX) {
			canvas.rotate(180.0f);
		}

		canvas.drawPath(path, this.paint);
		canvas.restore();
	}

	@Override
	public final int getIntrinsicHeight() {
		return this.drawableSize;
	}

	@Override
	public final int getIntrinsicWidth() {
		return this.drawableSize;
	}

	@Override
	public final int getOpacity() {
		// -3 is PixelFormat.TRANSLUCENT, so callers must treat the drawable as partly transparent.
		return -3;
	}

	@Override
	public final void setAlpha(final int alpha) {
		final Paint paint = this.paint;
		// Invalidates only when the alpha really changes.
		if (alpha != paint.getAlpha()) {
			paint.setAlpha(alpha);
			this.invalidateSelf();
		}
	}

	@Override
	public final void setColorFilter(final ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
		this.invalidateSelf();
	}
}
