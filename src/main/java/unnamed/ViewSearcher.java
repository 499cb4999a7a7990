/*
 * Tests child views of a layout by comparing their decorated edges with the layout's padded start
 * and end, using one reusable SnapRange. Each test overwrites the range's bounds, view edges and
 * mode before calling matches(). isCompletelyVisible checks a single view with one fixed mode.
 * findViewInRange walks child indices and returns the first child matching the prioritized mode,
 * or else the last one matching the fallback mode.
 */
package unnamed;

import android.view.View;

public final class ViewSearcher {
    public final LayoutManagerHelper layoutManager;
    public final SnapRange criteria;

    public ViewSearcher(LayoutManagerHelper layoutManager) {
        this.layoutManager = layoutManager;
        SnapRange snapRange = new SnapRange();
        snapRange.mode = 0;

        this.criteria = snapRange;
    }

    public final boolean isCompletelyVisible(View view) {
        int boundsStart = this.layoutManager.getStartAfterPadding();
        int boundsEnd = this.layoutManager.getEndAfterPadding();
        int viewStart = this.layoutManager.getDecoratedStart(view);
        int viewEnd = this.layoutManager.getDecoratedEnd(view);

        SnapRange snapRange = this.criteria;
        snapRange.boundsStart = boundsStart;
        snapRange.boundsEnd = boundsEnd;
        snapRange.viewStart = viewStart;
        snapRange.viewEnd = viewEnd;
        snapRange.mode = 24579;

        return this.criteria.matches();
    }

    /**
     * start is inclusive and end exclusive, and the walk runs backwards when end is below start:
     * start 3 and end 0 visit children 3, 2 and 1. Equal indices visit nothing and return null. A
     * mode of 0 skips that test.
     */
    public final View findViewInRange(int start, int end, int prioritizedMode, int fallbackMode) {
        View fallbackSnapView = null;

        // The bounds are read once, since they are the same for every child.
        final int boundsStart = this.layoutManager.getStartAfterPadding();
        final int boundsEnd = this.layoutManager.getEndAfterPadding();

        for (int i = start, advancement = end > start ? 1 : -1; i != end; i += advancement) {

            View view = this.layoutManager.getChildAt(i);
            int viewStart = this.layoutManager.getDecoratedStart(view);
            int viewEnd = this.layoutManager.getDecoratedEnd(view);

            SnapRange criteria = this.criteria;
            criteria.boundsStart = boundsStart;
            criteria.boundsEnd = boundsEnd;
            criteria.viewStart = viewStart;
            criteria.viewEnd = viewEnd;


            if (prioritizedMode != 0) {
                criteria.mode = prioritizedMode;
                if (criteria.matches()) {
                    return view;
                }

            }

            // Later matches overwrite earlier ones, so the fallback is the last match in walk
            // order. It is returned only when no child met the prioritized mode.
            if (fallbackMode != 0) {
                criteria.mode = fallbackMode;
                if (criteria.matches()) {
                    fallbackSnapView = view;
                }
            }
        }
        return fallbackSnapView;
    }
}
