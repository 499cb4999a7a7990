package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Runnable with two jobs on a NEWBusinessCardMainActivity: mode 0 advances the banner ViewPager
 * one page and posts itself again on autoScrollHandler every 5000 ms, and any other mode clears
 * the activity's autoScrolling flag.
 */
public final class BannerAutoScroller implements Runnable {
    public final int mode;
    public final NEWBusinessCardMainActivity activity;

    public BannerAutoScroller(NEWBusinessCardMainActivity nEWBusinessCardMainActivity, int i) {
        this.mode = i;
        this.activity = nEWBusinessCardMainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                NEWBusinessCardMainActivity nEWBusinessCardMainActivity = this.activity;
                ViewPager viewPager = nEWBusinessCardMainActivity.viewPager;
                // A missing pager or handler ends the loop, since nothing is reposted.
                if (viewPager == null || nEWBusinessCardMainActivity.autoScrollHandler == null) {
                    return;
                }
                PagerAdapter pagerAdapter = viewPager.getAdapter();
                if (pagerAdapter != null && nEWBusinessCardMainActivity.viewPager != null) {
                    // With 3 pages and item 2 showing, currentPage becomes 3 and is passed to
                    // setCurrentItem; on the next tick 3 >= 3 resets it to page 0.
                    if (nEWBusinessCardMainActivity.currentPage >= pagerAdapter.getCount()) {
                        nEWBusinessCardMainActivity.currentPage = 0;
                    } else {
                        nEWBusinessCardMainActivity.currentPage = nEWBusinessCardMainActivity.viewPager.getCurrentItem() + 1;
                    }
                    nEWBusinessCardMainActivity.viewPager.setCurrentItem(nEWBusinessCardMainActivity.currentPage, true);
                }
                // Reposted even when the adapter is null, so scrolling resumes once one is set.
                nEWBusinessCardMainActivity.autoScrollHandler.postDelayed(this, 5000L);
                return;
            default:
                this.activity.autoScrolling = false;
                return;
        }
    }
}
