/*
 * Reacts to tab changes in a sticker category fragment's TabLayout. It shows or hides the search
 * button and rebuilds the first tab's custom view when that tab is selected or unselected. It also
 * flips the fragment's selectedTab between 0 and secondTabIndex on every selection.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;

import java.util.Objects;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {

    public final StickerCategoryFragment owner;

    public TabSelectionListener2(StickerCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        StickerCategoryFragment owner = this.owner;
        // The search button is hidden only while the first tab is selected.
        if (owner.searchButton != null) {
            if (tab.getPosition() == 0) {
                owner.searchButton.setVisibility(View.GONE);
            } else {
                owner.searchButton.setVisibility(View.VISIBLE);
            }
        }
        // Only the first tab gets a custom view. A fresh custom_tab_layout is inflated each time
        // and tinted by the fragment.
        if (owner.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            LayoutInflater inflater = LayoutInflater.from(owner.activity);
            LinearLayout inflated = (LinearLayout) inflater.inflate(R.layout.custom_tab_layout, null);

            ImageView tabIconView = inflated.findViewById(R.id.icTabIcon);
            TextView tabNameView = inflated.findViewById(R.id.txtTabName);
            if (tabNameView != null && tabIconView != null) {
                owner.tintTabViews(tabNameView, tabIconView);
            }
            // A position of -1 means the tab is not attached to a layout. The custom view is
            // cleared before the new one is set.
            if (tab.getPosition() != -1 && owner.tabLayout.getTabAt(tab.getPosition()) != null) {
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(inflated);
            }
        }
        // selectedTab toggles on each selection. With selectedTab 0 and secondTabIndex 3, it
        // becomes 3, and the next selection sets it back to 0.
        if (owner.selectedTab == 0) {
            owner.selectedTab = owner.secondTabIndex;
            if (owner.pagerAdapter != null && tab != null && tab.getPosition() != 0) {
                TabPagerAdapter adapter = owner.pagerAdapter;
                int position = tab.getPosition();
                // titles and tags are read at the tab's position, so both adapter lists must be at
                // least as long as the tab count or get throws IndexOutOfBoundsException.
                String title = (String) adapter.titles.get(position);
                TabPagerAdapter adapter1 = owner.pagerAdapter;
                int position1 = tab.getPosition();
                int tag = ((Integer) adapter1.tags.get(position1)).intValue();
                // A tag of -1 skips the check. Any other tag with a null title throws
                // NullPointerException.
                if (tag != -1) {
                    Objects.requireNonNull(title);
                }
            }
        } else {
            owner.selectedTab = 0;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        StickerCategoryFragment owner = this.owner;
        // When the first tab loses selection, its custom view is rebuilt in the default text
        // colour. The colour is applied only while the activity is active, and the view is swapped
        // either way.
        if (owner.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            LayoutInflater inflater = LayoutInflater.from(owner.activity);
            LinearLayout inflated = (LinearLayout) inflater.inflate(R.layout.custom_tab_layout, null);
            ImageView tabIconView = inflated.findViewById(R.id.icTabIcon);
            TextView txtTabName = inflated.findViewById(R.id.txtTabName);
            if (txtTabName != null && tabIconView != null && AppUtils.isActivityActive(owner.activity)) {
                txtTabName.setTextColor(ColorUtils2.getColor(owner.activity, R.color.defaultTabTextColor));
                tabIconView.setColorFilter(ColorUtils2.getColor(owner.activity, R.color.defaultTabTextColor), PorterDuff.Mode.SRC_ATOP);
            }
            if (tab.getPosition() != -1 && owner.tabLayout.getTabAt(tab.getPosition()) != null) {
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(inflated);
            }
        }
    }

}
