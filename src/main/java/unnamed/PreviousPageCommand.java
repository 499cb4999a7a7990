/*
 * Backs a pager's scroll-backward accessibility action by moving the ViewPager2 one page back,
 * animated.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

/** Accessibility action of a pager: scrolls to the previous page. */
public final class PreviousPageCommand implements AccessibilityViewCommand {
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        ViewPager2 pager = (ViewPager2) view;
        // With user input disabled the page stays, yet true is still returned, so the action
        // counts as handled.
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        return true;
    }
}
