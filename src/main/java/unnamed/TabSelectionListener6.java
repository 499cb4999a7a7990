/*
 * Reacts to tab changes in a PatternFragment's TabLayout. Selecting tab 0 hides the fragment's
 * search button, and selecting any other tab shows it. Selecting or leaving tab 0 also replaces
 * that tab's custom view with a freshly inflated custom_tab_layout, tinted by tintTabIcon on
 * selection and by tintDefaultTab on leaving. Each selection also flips pendingPosition, from 0 to
 * tabTextColorEnd and otherwise back to 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;

public final class TabSelectionListener6 implements TabLayout.OnTabSelectedListener {
    public final PatternFragment owner;

    /**
     * Tapping the current tab again changes nothing.
     */
    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectionListener6(PatternFragment patternFragment) {
        this.owner = patternFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        PatternFragment patternFragment = this.owner;
        // The null check lets selections arrive before the search button is bound.
        if (patternFragment.btnSearch != null) {
            if (tab.getPosition() == 0) {
                patternFragment.btnSearch.setVisibility(View.GONE);
            } else {
                patternFragment.btnSearch.setVisibility(View.VISIBLE);
            }
        }
        // Only tab 0 gets a rebuilt custom view, and only once the pager adapter exists.
        if (patternFragment.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            // Inflated with no parent, so the view is attached only by setCustomView below.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(patternFragment.activity).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = (TextView) linearLayout.findViewById(R.id.txtTabName);
            if (textView != null && imageView != null) {
                patternFragment.tintTabIcon(textView, imageView);
            }
            // Clearing the custom view before setting the new one replaces whatever view the tab
            // held.
            if (tab.getPosition() != -1 && patternFragment.tabLayout.getTabAt(tab.getPosition()) != null) {
                patternFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView((View) null);
                patternFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
        // pendingPosition alternates: with a tabTextColorEnd of 3, successive selections set it to
        // 3, then 0, then 3.
        if (patternFragment.pendingPosition == 0) {
            patternFragment.pendingPosition = patternFragment.tabTextColorEnd;
            if (patternFragment.pagerAdapter != null && tab != null && tab.getPosition() != 0) {
                TabPagerAdapter tabPagerAdapter = patternFragment.pagerAdapter;
                int position = tab.getPosition();
                String tabTitle = (String) tabPagerAdapter.titles.get(position);
                if (((Integer) patternFragment.pagerAdapter.tags.get(tab.getPosition())).intValue() != -1) {
                    tabTitle.getClass();
                }
            }
        } else {
            patternFragment.pendingPosition = 0;
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        PatternFragment patternFragment = this.owner;
        if (patternFragment.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            // Unlike onTabSelected, this inflates from getContext() rather than the activity
            // field.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(patternFragment.getContext()).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = (TextView) linearLayout.findViewById(R.id.txtTabName);
            if (textView != null && imageView != null) {
                // Restores the default tint on tab 0 now that it is no longer selected.
                PatternFragment.tintDefaultTab(patternFragment, textView, imageView);
            }
            if (tab.getPosition() != -1 && patternFragment.tabLayout.getTabAt(tab.getPosition()) != null) {
                patternFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView((View) null);
                patternFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
    }
}
