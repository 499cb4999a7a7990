/*
 * Tab selection listener for a TabLayout; reselecting and unselecting do nothing, and selecting a
 * tab only reads the main activity's static log tag into a local.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.ui.activity.BusinessCardMainActivity;

public final class BusinessCardTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        String tag = BusinessCardMainActivity.logTag;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
