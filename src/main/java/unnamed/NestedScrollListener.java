/*
 * Extends NestedScrollingParent2 with an onNestedScroll overload that also receives a consumed
 * array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends androidx.core.view.NestedScrollingParent2 {
    void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
