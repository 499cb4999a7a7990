package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of page listeners that serve both pager kinds: registered on a ViewPager2 as its page
 * callback and added to a ViewPager as its page change listener (the methods are the same).
 */
public abstract class ViewPagerCallback extends ViewPager2.OnPageChangeCallback implements ViewPager.OnPageChangeListener {
}
