/*
 * Handles page events of a ViewPager2, with behaviour chosen by kind. Kind 0 acts on the idle
 * scroll state and tracks the selected position, while any other kind moves focus when a page is
 * selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPagerCallback {
    public final int kind;
    public final ViewPager2 viewPager;
    public PageChangeCallback(ViewPager2 v, int i) {
        super();
        this.kind = i;
        viewPager = v;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch(kind) {
            case 0:
                // Only kind 0 reacts to scroll state.
                if (state == ViewPager2.SCROLL_STATE_IDLE)
                    viewPager.d();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch(kind) {
            case 0:
                // F.c0 runs only when d really changes, so selecting the same page again does
                // nothing.
                if (viewPager.d != position) {
                    viewPager.d = position;
                    viewPager.F.c0();
                }
                break;
            default:
                viewPager.clearFocus();
                // If focus is still inside the pager after clearFocus, it goes to o with argument
                // 2.
                if (viewPager.hasFocus())
                    viewPager.o.requestFocus(2);
                break;
        }
    }
}
