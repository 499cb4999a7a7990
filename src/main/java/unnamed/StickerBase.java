package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * Base state for a drawable sticker: a transform matrix, scratch arrays, and id, url, type and
 * color fields. mapCenter and fillBounds cast the instance to StickerShape to read its drawable's
 * intrinsic size, so they require a StickerShape. getRotation turns any matrix into an angle,
 * mapCenter maps the drawable centre through this sticker's matrix, and fillBounds writes the four
 * corners before any transform. The scratch arrays are reused between calls.
 */
public abstract class StickerBase {
	/**
	 * Filled by Matrix.getValues: index 0 is the x scale and index 3 the y skew.
	 */
	public final float[] matrixValues;
	public final float[] unrotatedWrapperCorner;
	public final float[] unrotatedPoint;
	public final float[] boundPoints;
	public final float[] mappedBounds;
	public final RectF trappedRect;
	public Matrix matrix;
	public boolean isStickerColorChange;
	public boolean isLocked;
	public int stickerType;
	public int color;
	public int id;
	public String url;

	public final float getRotation(Matrix matrix) {
		matrix.getValues(this.matrixValues);
		// The angle of the sticker's top edge (its x axis): a card stretched before a turn
		// (ObCShapeStickerView.onSizeChanged) leaves it the angle turned.
		float minusSkewY = -this.matrixValues[3];
		matrix.getValues(this.matrixValues);
		// Example: a matrix turned 90 degrees has x scale 0 and y skew 1, so atan2(-1, 0) is -90
		// degrees, and negating it gives 90.
		float rotation = (float) Math.toDegrees(-Math.atan2(minusSkewY, this.matrixValues[0]));
		return rotation;
	}

	public final void mapCenter(PointF pointF, float[] dstPoints, float[] srcPoints) {
		Drawable drawable = ((StickerShape) this).drawable;
		float intrinsicWidth = (float) drawable.getIntrinsicWidth();
		float intrinsicHeight = (float) drawable.getIntrinsicHeight();
		// Maps the drawable centre through the matrix; a 200x100 drawable starts at (100, 50).
		// srcPoints is input and dstPoints is output.
		float deltaX = 1.0F * intrinsicWidth / 2.0F;
		float deltaY = 1.0F * intrinsicHeight / 2.0F;
		pointF.set(deltaX, deltaY);
		srcPoints[0] = pointF.x;
		srcPoints[1] = pointF.y;
		this.matrix.mapPoints(dstPoints, srcPoints);
		pointF.set(dstPoints[0], dstPoints[1]);
	}

	@Override
	public final Object clone() {
		StickerBase tp = null;
		try {
			// The copy shares the arrays, since those fields are final; it is given its own
			// identity matrix.
			tp = (StickerBase) super.clone();
			tp.matrix = new Matrix();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return tp;
	}

	public final void setMatrix(Matrix matrix) {
		// Copies the values into the existing matrix; the caller's matrix is not kept.
		this.matrix.set(matrix);
	}

	/**
	 * Needs an array of at least 8 floats, filled with x, y pairs for top-left, top-right,
	 * bottom-left and bottom-right. Example: 200x100 gives {0, 0, 200, 0, 0, 100, 200, 100}.
	 */
	public final void fillBounds(float[] bounds) {
		Drawable drawable = ((StickerShape) this).drawable;
		bounds[0] = 0.0F;
		bounds[1] = 0.0F;

		bounds[2] = (float) drawable.getIntrinsicWidth();
		bounds[3] = 0.0F;

		bounds[4] = 0.0F;
		bounds[5] = (float) drawable.getIntrinsicHeight();

		bounds[6] = (float) drawable.getIntrinsicWidth();
		bounds[7] = (float) drawable.getIntrinsicHeight();
	}

	@Override
	public final String toString() {
		return StringUtils.appendAndBuild(new StringBuilder("ObCShapeSticker{matrixValues=")
				.append(Arrays.toString(this.matrixValues))
				.append(", unrotatedWrapperCorner=").append(Arrays.toString(this.unrotatedWrapperCorner))
				.append(", unrotatedPoint=").append(Arrays.toString(this.unrotatedPoint))
				.append(", boundPoints=").append(Arrays.toString(this.boundPoints))
				.append(", mappedBounds=").append(Arrays.toString(this.mappedBounds))
				.append(", trappedRect=").append(this.trappedRect)
				.append(", matrix=").append(this.matrix)
				.append(", isFlippedHorizontally=false, isFlippedVertically=false, id=").append(this.id)
				.append(", url='").append(this.url)
				.append("', isStickerColorChange=").append(this.isStickerColorChange)
				.append(", color=").append(this.color)
				.append(", stickerType="), this.stickerType, ", isLock=false}");
	}

	{
		// Runs before any constructor body, so each new sticker starts locked, with id and type
		// -1, an empty url and an identity matrix.
		matrixValues = new float[9];
		unrotatedWrapperCorner = new float[8];
		unrotatedPoint = new float[2];
		boundPoints = new float[8];
		mappedBounds = new float[8];
		trappedRect = new RectF();
		matrix = new Matrix();
		id = -1;
		url = "";
		isStickerColorChange = false;
		color = -9714276;
		stickerType = -1;
		isLocked = true;
	}
}
