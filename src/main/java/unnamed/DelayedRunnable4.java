/*
 * Deferred step run against a CanvasResizeFragment, with the branch chosen by the action number
 * given at construction. Every branch reads the fragment's fields when it runs, not when it was
 * posted, and returns early when a needed view, pager or callback is missing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;

import java.util.Objects;

/**
 * action 0 clears isHowToUseOpened, action 1 reports the measured options height, and any other value
 * restores the selected tab.
 */
public final class DelayedRunnable4 implements Runnable {
    public final int action;
    public final CanvasResizeFragment fragment;

    public DelayedRunnable4(CanvasResizeFragment canvasResizeFragment, int action) {
        this.action = action;
        this.fragment = canvasResizeFragment;
    }

    @Override
    public final void run() {
        CanvasResizeFragment canvasResizeFragment = this.fragment;
        switch (this.action) {
            case 0:
                canvasResizeFragment.isHowToUseOpened = false;
                return;
            case 1:
                // Reports only while the fragment is added, its activity passes the validity check
                // and a callback exists. A layout with zero measured height reports nothing.
                if (AppUtils.isContextValid(canvasResizeFragment.activity) && canvasResizeFragment.isAdded() && canvasResizeFragment.callback != null) {
                    View view = canvasResizeFragment.resizeOptLayout;
                    if (view != null && view.getMeasuredHeight() != 0) {
                        float measuredHeight = (float) canvasResizeFragment.resizeOptLayout.getMeasuredHeight();
                        // The reported value is the card_margin_top dimension plus the layout's
                        // measured height plus 2 pixels: a 16 px margin and a 300 px layout give
                        // 318.
                        canvasResizeFragment.callback.onResizePanelShown(canvasResizeFragment.getResources().getDimension(R.dimen.card_margin_top) + measuredHeight + 2.0f);
                        return;
                    }
                    return;
                }
                return;
            default:
                TabLayout tabLayout = canvasResizeFragment.tabLayout;
                // Needs at least one tab and a view pager; otherwise nothing happens.
                if (tabLayout != null && tabLayout.getTabCount() > 0 && canvasResizeFragment.viewPager != null) {
                    // A saved tab index other than -1 is restored directly. For -1 the pager goes
                    // to page 0 and, if the adapter's current fragment is a
                    // CanvasResizeListFragment, applies EditorDefaults.COLOR_DEFAULT with the
                    // fragment's sample width, sample height and ratio items.
                    if (EditorDefaults.selectedTabIndex.intValue() != -1) {
                        canvasResizeFragment.viewPager.setCurrentItem(EditorDefaults.selectedTabIndex.intValue());
                    } else {
                        canvasResizeFragment.viewPager.setCurrentItem(0);
                        TabPagerAdapter tabPagerAdapter = canvasResizeFragment.pagerAdapter;
                        if (tabPagerAdapter != null) {
                            Fragment fragment = tabPagerAdapter.currentFragment;
                            Objects.toString(fragment);
                            if (fragment != null && (fragment instanceof CanvasResizeListFragment)) {
                                ((CanvasResizeListFragment) fragment).applyCustomRatio(EditorDefaults.COLOR_DEFAULT, canvasResizeFragment.sampleWidth, canvasResizeFragment.sampleHeight, canvasResizeFragment.ratioItems);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
