package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Inner list of a ViewPager2 that reports itself to accessibility as a classic pager and can be
 * locked.
 */
public final class PagerRecyclerView extends RecyclerView {
  public final ViewPager2 pager;

  public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
    super(context, null);
    pager = viewPager2;
  }

  @Override
  public final CharSequence getAccessibilityClassName() {
    pager.getClass();
    return super.getAccessibilityClassName();
  }

  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    ViewPager2 viewPager2 = pager;
    // From and to index are both the pager's current item, so the event covers a single page.
    event.setFromIndex(viewPager2.getCurrentItem());
    event.setToIndex(viewPager2.getCurrentItem());
    event.setSource(viewPager2);
    event.setClassName("androidx.viewpager.widget.ViewPager");
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // When user input is disabled on the pager the list neither intercepts nor handles touches, which stops swiping.
    return pager.isUserInputEnabled() && super.onInterceptTouchEvent(event);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    return pager.isUserInputEnabled() && super.onTouchEvent(event);
  }
}
