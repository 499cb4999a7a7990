/*
 * Holds the anchor a linear RecyclerView layout grows from: an adapter position, a pixel
 * coordinate along the orientation, and a flag for laying out from the end. reset runs from the
 * constructor and restores position -1 and coordinate Integer.MIN_VALUE. orientationHelper must be
 * assigned before any assign method runs; valid is only cleared here and never set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class AnchorInfo {

	public AnchorInfo() {
		reset();
	}

	public OrientationHelper orientationHelper;
	public int position;
	public int coordinate;
	public boolean layoutFromEnd;
	public boolean valid;


	public final void assignCoordinateFromPadding() {
		coordinate = layoutFromEnd ? orientationHelper.getEndAfterPadding() : orientationHelper.getStartAfterPadding();
	}

	public final void assignFromView(final int position, final View view) {
		if (layoutFromEnd) {
			final int decoratedEnd = orientationHelper.getDecoratedEnd(view);
			final OrientationHelper helper = orientationHelper;
			// getTotalSpaceChange shifts the end by how much the usable space changed since the
			// last layout; for example, a decorated end of 500 with a change of -20 gives 480.
			coordinate = helper.getTotalSpaceChange() + decoratedEnd;
		} else {
			coordinate = orientationHelper.getDecoratedStart(view);
		}
		this.position = position;
	}

	public final void assignFromViewWithBounds(final int anchorPosition, final View view) {
		final OrientationHelper orientationHelper = this.orientationHelper;
		// A change of zero or more means the space did not shrink, so the plain view edge is used;
		// the bounded path below runs only when the space got smaller.
		final int m = orientationHelper.getTotalSpaceChange();
		if (m >= 0) {
			assignFromView(anchorPosition, view);
			return;
		}
		position = anchorPosition;
		if (layoutFromEnd) {
			// previousEndMargin is the gap before the end in the old, larger space: with an end of
			// 1000, m of -100 and a decorated end of 950, it is 150, so the coordinate becomes
			// 850.
			final int previousEndMargin = orientationHelper.getEndAfterPadding() - m - orientationHelper.getDecoratedEnd(view);
			coordinate = orientationHelper.getEndAfterPadding() - previousEndMargin;
			if (previousEndMargin > 0) {
				final int estimatedChildStart = coordinate - orientationHelper.getDecoratedMeasurement(view);
				final int k = orientationHelper.getStartAfterPadding();
				final int startMargin = estimatedChildStart - (k + Math.min(orientationHelper.getDecoratedStart(view) - k, 0));
				if (startMargin < 0) {
					coordinate += Math.min(previousEndMargin, -startMargin);
				}
			}
		} else {
			final int childStart = orientationHelper.getDecoratedStart(view);
			final int startMargin = childStart - orientationHelper.getStartAfterPadding();
			coordinate = childStart;
			if (startMargin > 0) {
				final int estimatedEnd = orientationHelper.getDecoratedMeasurement(view) + childStart;
				final int previousEndMargin = orientationHelper.getEndAfterPadding() - m - orientationHelper.getDecoratedEnd(view);
				final int endMargin = orientationHelper.getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedEnd;
				// If the view would overrun the padded end, it moves toward the start by the
				// smaller of its start gap and the overrun, so it never passes the padded start.
				if (endMargin < 0) {
					coordinate -= Math.min(startMargin, -endMargin);
				}
			}
		}
	}

	public final void reset() {
		position = -1;
		coordinate = Integer.MIN_VALUE;
		layoutFromEnd = false;
		valid = false;
	}

	@Override
	public final String toString() {
		return "AnchorInfo{mPosition=" + position + ", mCoordinate=" + coordinate + ", mLayoutFromEnd=" + layoutFromEnd + ", mValid=" + valid + "}";
	}
}
