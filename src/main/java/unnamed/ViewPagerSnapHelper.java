/*
 * Center snap helper for a ViewPager2. It returns no snap view while the pager's state reports
 * dragging, so nothing snaps mid-drag; otherwise the CenterSnapHelper choice applies.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSnapHelper extends CenterSnapHelper {
    public final ViewPager2 pager;

    public ViewPagerSnapHelper(ViewPager2 pager) {
        super(0);
        this.pager = pager;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerState state = (PagerState) this.pager.y.b;
        // A null snap view tells the RecyclerView snapping logic that there is no target.
        return state.dragging ? null : super.findSnapView(layoutManager);
    }
}
