package unnamed;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import java.util.HashMap;

/**
 * A view that splits its area into polygon pieces. Each piece has an outline path, an inset fill
 * path, a hit region, a paint with its own shader matrix and a cached bitmap.
 */
public final class CollageView2 extends View
{
	// When set, the shader matrices of all pieces are recomputed on the next draw.
	public boolean dirty;
	public int width;
	public int height;
	public HashMap bitmapCache;
	public Bitmap bitmap;
	public int count;
	// Gap between a piece's outline and its filled area.
	public float inset;
	public Matrix[] matrices;
	public Paint fillPaint;
	public Path[] outlinePaths;
	public Path[] fillPaths;
	/**
	 * bounds2 holds the bounds of each outline path, recomputed on every draw.
	 */
	public RectF[] bounds2;
	/**
	 * regions holds one hit region per piece, matching its outline path.
	 */
	public Region[] regions;
	public Paint[] paints;
	public Bitmap overlay;

	public void setCloseFooterMenu(final FooterMenuAction closeFooterMenu)
	{
	}

	public void setPatternPaintColor(final int color)
	{
		// The background drawable is cleared before the solid colour is applied so it cannot cover
		// or replace that colour.
		setBackgroundResource(0);
		if(null == fillPaint)
		{
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		// Removing the shader makes the paint draw the flat colour. Otherwise a previously set
		// bitmap shader would still take effect.
		fillPaint.setShader(null);
		fillPaint.setColor(color);
		// The mask is built only after the colour is set, so it is made from the new solid paint.
		bitmap = this.createMask(fillPaint);
		setBackgroundColor(color);
		// postInvalidate schedules a redraw and may be called from a thread other than the UI
		// thread.
		postInvalidate();
	}

	// Eight pieces: four corner wedges, two side strips and a centre rectangle.
	public final void drawPatternOne(final Canvas canvas)
	{
		this.outlinePaths[0].reset();
		this.outlinePaths[0].moveTo(0, 0);
		// width and height are ints, so width / 2 and height / 3 truncate before use. For width
		// 900 and height 600 this outline runs (0,0), (450,0), (450,200), (300,200). inset is a
		// float, so the inset / 2 terms keep their fractions.
		this.outlinePaths[0].lineTo(this.width / 2, 0);
		this.outlinePaths[0].lineTo(this.width / 2, this.height / 3);
		this.outlinePaths[0].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[0].lineTo(0, 0);
		this.outlinePaths[0].close();
		this.fillPaths[0].reset();
		// Each fill path traces its outline pulled inward by inset, leaving a gap of background
		// between neighbouring pieces.
		this.fillPaths[0].moveTo(this.inset + 0 + this.inset / 2, this.inset + 0);
		this.fillPaths[0].lineTo(this.width / 2 - this.inset / 2, this.inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[0], this.width / 2
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[0], this.width / 3
				+ this.inset / 2);
		this.fillPaths[0].lineTo(this.inset + 0 + this.inset / 2, this.inset + 0);
		this.fillPaths[0].close();
		this.outlinePaths[1].reset();
		this.outlinePaths[1].moveTo(0, 0);
		this.outlinePaths[1].lineTo(0, this.height / 2);
		this.outlinePaths[1].lineTo(this.width / 3, this.height / 2);
		this.outlinePaths[1].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[1].lineTo(0, 0);
		this.outlinePaths[1].close();
		this.fillPaths[1].reset();
		ViewMathUtils.moveToScaled(inset, 2, inset + 0, this.fillPaths[1], inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[1], inset
				+ 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[1], this.width
				/ 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[1], this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, inset + 0, this.fillPaths[1], inset + 0);
		this.fillPaths[1].close();
		this.outlinePaths[2].reset();
		this.outlinePaths[2].moveTo(0, this.height);
		this.outlinePaths[2].lineTo(this.width / 2, this.height);
		this.outlinePaths[2].lineTo(this.width / 2, this.height - this.height / 3);
		this.outlinePaths[2].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[2].lineTo(0, this.height);
		this.outlinePaths[2].close();
		this.fillPaths[2].reset();
		this.fillPaths[2].moveTo(this.inset + 0 + this.inset / 2, this.height - this.inset);
		this.fillPaths[2].lineTo(this.width / 2 - this.inset / 2, this.height - this.inset);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[2], this.width / 2
				- this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[2], this.width / 3
				+ this.inset / 2);
		this.fillPaths[2].lineTo(this.inset + 0 + this.inset / 2, this.height - this.inset);
		this.fillPaths[2].close();
		this.outlinePaths[3].reset();
		this.outlinePaths[3].moveTo(this.width / 2, this.height);
		this.outlinePaths[3].lineTo(this.width, this.height);
		// width - width / 3 mirrors width / 3 from the right edge. For width 1000 that is 667, not
		// 666.67, because of integer division.
		this.outlinePaths[3].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[3].lineTo(this.width / 2, this.height - this.height / 3);
		this.outlinePaths[3].lineTo(this.width / 2, this.height);
		this.outlinePaths[3].close();
		this.fillPaths[3].reset();
		this.fillPaths[3].moveTo(this.width / 2 + this.inset / 2, this.height - this.inset);
		this.fillPaths[3].lineTo(this.width - this.inset - this.inset / 2, this.height - this.inset);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[3], this.width
				- this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[3], this.width / 2
				+ this.inset / 2);
		this.fillPaths[3].lineTo(this.width / 2 + this.inset / 2, this.height - this.inset);
		this.fillPaths[3].close();
		this.outlinePaths[4].reset();
		this.outlinePaths[4].moveTo(0, this.height / 2);
		this.outlinePaths[4].lineTo(0, this.height);
		this.outlinePaths[4].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[4].lineTo(this.width / 3, this.height / 2);
		this.outlinePaths[4].lineTo(0, this.height / 2);
		this.outlinePaths[4].close();
		this.fillPaths[4].reset();
		ViewMathUtils.moveToScaled(inset, 2, this.height / 2, this.fillPaths[4], inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - inset, this.fillPaths[4], inset
				+ 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[4],
				this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[4], this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[4], inset + 0);
		this.fillPaths[4].close();
		this.outlinePaths[5].reset();
		this.outlinePaths[5].moveTo(this.width, this.height);
		this.outlinePaths[5].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[5].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[5].lineTo(this.width, 0);
		this.outlinePaths[5].lineTo(this.width, this.height);
		this.outlinePaths[5].close();
		this.fillPaths[5].reset();
		this.fillPaths[5].moveTo(this.width - this.inset, this.height - this.inset
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[5],
				this.width - this.width / 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[5], this.width - this.width / 3
				+ this.inset / 2);
		ListUtils.lineToShifted(inset, 2, inset + 0, this.fillPaths[5], this.width - this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.inset, this.fillPaths[5],
				this.width - this.inset);
		this.fillPaths[5].close();
		this.outlinePaths[6].reset();
		this.outlinePaths[6].moveTo(this.width, 0);
		this.outlinePaths[6].lineTo(this.width / 2, 0);
		this.outlinePaths[6].lineTo(this.width / 2, this.height / 3);
		this.outlinePaths[6].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[6].lineTo(this.width, 0);
		this.outlinePaths[6].close();
		this.fillPaths[6].reset();
		this.fillPaths[6].moveTo(this.width - this.inset - this.inset / 2, inset + 0);
		this.fillPaths[6].lineTo(this.width / 2 + this.inset / 2, inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[6], this.width
				/ 2 + this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[6], this.width
				- this.width / 3 - this.inset / 2);
		this.fillPaths[6].lineTo(this.width - this.inset - this.inset / 2, inset + 0);
		this.fillPaths[6].close();
		this.outlinePaths[7].reset();
		this.outlinePaths[7].moveTo(this.width / 3, this.height / 3);
		this.outlinePaths[7].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[7].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[7].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[7].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[7].close();
		this.fillPaths[7].reset();
		ViewMathUtils.moveToScaled(inset, 2, this.height / 3, this.fillPaths[7], this.width
				/ 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[7], this.width - this.width / 3
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[7],
				this.width - this.width / 3 - this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[7],
				this.width / 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[7], this.width / 3 + this.inset / 2);
		this.fillPaths[7].close();
		// count must not exceed 8 or the length of any per-piece array. Only indices 0 to 7 are
		// built above.
		for(int k = 0; k < this.count; ++ k)
		{
			this.outlinePaths[k].computeBounds(this.bounds2[k], true);
			// The region starts as the outline's bounding box, with float edges truncated to int.
			// setPath then clips the outline to that box, leaving a region that follows the
			// piece's shape.
			this.regions[k].set((int) this.bounds2[k].left, (int) this.bounds2[k].top,
					(int) this.bounds2[k].right, (int) this.bounds2[k].bottom);
			this.regions[k].setPath(this.outlinePaths[k], this.regions[k]);
		}
		if(this.dirty)
		{
			for(int k = 0; k < this.count; ++ k)
			{
				// This needs bounds2 as filled by the loop above, so the shader matrices are
				// fitted to the current outline bounds. Moving this block before that loop would
				// size them to the previous frame's bounds.
				this.applyShaderScale(this.matrices[k], this.bounds2[k],
						(Bitmap) this.bitmapCache.get(k), this.paints[k]);
				this.dirty = false;
			}
		}
		for(int k = 0; k < this.count; ++ k)
		{
			// Fills are drawn first, so the overlay bitmap drawn at the end sits above every
			// piece.
			canvas.drawPath(this.fillPaths[k], this.paints[k]);
		}
		this.drawPieces(this.outlinePaths, this.fillPaths, 8);
		// The overlay is drawn at the view's origin with no paint, so it must already be sized to
		// the view. A null overlay cannot be drawn here.
		canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
	}

	// Eight triangular pieces meeting in the centre.
	public final void drawPatternTwo(final Canvas canvas)
	{
		this.outlinePaths[0].reset();
		this.outlinePaths[0].moveTo(0, 0);
		this.outlinePaths[0].lineTo(this.width / 2, 0);
		// Every outline in this pattern has one corner at the view centre (width / 2, height / 2).
		// For a 900 by 600 view that is (450, 300).
		this.outlinePaths[0].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[0].lineTo(0, 0);
		this.outlinePaths[0].close();
		this.fillPaths[0].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[0], inset + 0);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[0], this.width / 2 - this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[0], this.width
				/ 2 - this.inset / 4);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[0], inset + 0);
		this.fillPaths[0].close();
		this.outlinePaths[1].reset();
		this.outlinePaths[1].moveTo(this.width / 2, 0);
		this.outlinePaths[1].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[1].lineTo(this.width, 0);
		this.outlinePaths[1].lineTo(this.width / 2, 0);
		this.outlinePaths[1].close();
		this.fillPaths[1].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[1], this.inset / 4 + this.width / 2);
		// This fill vertex is set directly, ending inset above the centre point so the shrunken
		// triangle does not reach it.
		this.fillPaths[1].lineTo(this.inset / 4 + this.width / 2, this.height / 2 - this.inset);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[1], this.width - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[1], this.inset / 4 + this.width / 2);
		this.fillPaths[1].close();
		this.outlinePaths[2].reset();
		this.outlinePaths[2].moveTo(0, 0);
		this.outlinePaths[2].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[2].lineTo(0, this.height / 2);
		this.outlinePaths[2].lineTo(0, 0);
		this.outlinePaths[2].close();
		this.fillPaths[2].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[2], this.inset / 2 + 0);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[2], this.width
				/ 2 - this.inset);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[2], this.inset
				/ 2 + 0);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[2], this.inset / 2 + 0);
		this.fillPaths[2].close();
		this.outlinePaths[3].reset();
		this.outlinePaths[3].moveTo(0, this.height / 2);
		this.outlinePaths[3].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[3].lineTo(0, this.height);
		this.outlinePaths[3].lineTo(0, this.height / 2);
		this.outlinePaths[3].close();
		this.fillPaths[3].reset();
		ViewMathUtils.moveToScaled(inset, 4, this.height / 2, this.fillPaths[3], this.inset
				/ 2 + 0);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[3], this.width / 2 - this.inset / 2);
		this.fillPaths[3].lineTo(this.inset / 2 + 0, this.height - this.inset);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[3], this.inset / 2 + 0);
		this.fillPaths[3].close();
		this.outlinePaths[4].reset();
		this.outlinePaths[4].moveTo(0, this.height);
		this.outlinePaths[4].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[4].lineTo(this.width / 2, this.height);
		this.outlinePaths[4].lineTo(0, this.height);
		this.outlinePaths[4].close();
		this.fillPaths[4].reset();
		this.fillPaths[4].moveTo(this.inset / 2 + 0, this.height - this.inset / 2);
		this.fillPaths[4].lineTo(this.width / 2 - this.inset / 4, this.height / 2 + this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[4], this.width / 2
				- this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[4], this.inset / 2
				+ 0);
		this.fillPaths[4].close();
		this.outlinePaths[5].reset();
		this.outlinePaths[5].moveTo(this.width / 2, this.height);
		this.outlinePaths[5].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[5].lineTo(this.width, this.height);
		this.outlinePaths[5].lineTo(this.width / 2, this.height);
		this.outlinePaths[5].close();
		this.fillPaths[5].reset();
		this.fillPaths[5].moveTo(this.inset / 4 + this.width / 2, this.height - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[5], this.inset / 4 + this.width
				/ 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[5], this.width
				- this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[5], this.inset / 4
				+ this.width / 2);
		this.fillPaths[5].close();
		this.outlinePaths[6].reset();
		this.outlinePaths[6].moveTo(this.width, this.height);
		this.outlinePaths[6].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[6].lineTo(this.width, this.height / 2);
		this.outlinePaths[6].lineTo(this.width, this.height);
		this.outlinePaths[6].close();
		this.fillPaths[6].reset();
		this.fillPaths[6].moveTo(this.width - this.inset / 2, this.height - this.inset / 2);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[6], this.width / 2 + this.inset);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[6], this.width - this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[6], this.width
				- this.inset / 2);
		this.fillPaths[6].close();
		this.outlinePaths[7].reset();
		this.outlinePaths[7].moveTo(this.width, this.height / 2);
		this.outlinePaths[7].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[7].lineTo(this.width, 0);
		this.outlinePaths[7].lineTo(this.width, this.height / 2);
		this.outlinePaths[7].close();
		this.fillPaths[7].reset();
		this.fillPaths[7].moveTo(this.width - this.inset / 2, this.height / 2 - this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[7], this.inset
				/ 2 + this.width / 2);
		this.fillPaths[7].lineTo(this.width - this.inset / 2, inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[7], this.width
				- this.inset / 2);
		this.fillPaths[7].close();
		// count must not exceed 8 or the length of any per-piece array. Only indices 0 to 7 are
		// built above.
		for(int k = 0; k < this.count; ++ k)
		{
			this.outlinePaths[k].computeBounds(this.bounds2[k], true);
			// The region starts as the outline's bounding box, with float edges truncated to int.
			// setPath then clips the outline to that box, leaving a region that follows the
			// piece's shape.
			this.regions[k].set((int) this.bounds2[k].left, (int) this.bounds2[k].top,
					(int) this.bounds2[k].right, (int) this.bounds2[k].bottom);
			this.regions[k].setPath(this.outlinePaths[k], this.regions[k]);
		}
		if(this.dirty)
		{
			for(int k = 0; k < this.count; ++ k)
			{
				// This needs bounds2 as filled by the loop above, so the shader matrices are
				// fitted to the current outline bounds. Moving this block before that loop would
				// size them to the previous frame's bounds.
				this.applyShaderScale(this.matrices[k], this.bounds2[k],
						(Bitmap) this.bitmapCache.get(k), this.paints[k]);
				this.dirty = false;
			}
		}
		for(int k = 0; k < this.count; ++ k)
		{
			// Fills are drawn first, so the overlay bitmap drawn at the end sits above every
			// piece.
			canvas.drawPath(this.fillPaths[k], this.paints[k]);
		}
		this.drawPieces(this.outlinePaths, this.fillPaths, 8);
		// The overlay is drawn at the view's origin with no paint, so it must already be sized to
		// the view. A null overlay cannot be drawn here.
		canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
	}

}
