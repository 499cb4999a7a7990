/*
 * Responds to tab changes in a PatternFragment's TabLayout, reading and writing that fragment's
 * fields directly. On selection the search button is hidden for the first tab and shown for the
 * others. Only the first tab gets a freshly inflated custom view, on both selection and
 * unselection, styled by the host's selected or default tinting. Each selection also moves
 * host.pendingPosition between 0 and host.tabTextColorEnd.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;

public final class TabSelectionListener5 implements TabLayout.OnTabSelectedListener {
    public final PatternFragment host;

    public TabSelectionListener5(PatternFragment patternFragment) {
        host = patternFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        LinearLayout linearLayout;
        if (host.btnSearch != null) {
            if (tab.getPosition() == 0) {
                host.btnSearch.setVisibility(View.GONE);
            } else {
                host.btnSearch.setVisibility(View.VISIBLE);
            }
        }
        if (host.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            // Inflated with no parent, so it gets no container layout params until the tab adopts
            // it.
            linearLayout = (LinearLayout) LayoutInflater.from(host.getContext()).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = linearLayout.findViewById(R.id.txtTabName);
            if (textView != null && imageView != null) {
                host.tintTabIcon(textView, imageView);
            }
            // TabLayout.Tab.getPosition returns -1 for a tab not in a layout, so that case is
            // skipped before the lookup.
            if (tab.getPosition() != -1 && host.tabLayout.getTabAt(tab.getPosition()) != null) {
                host.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                host.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
        // With pendingPosition 0 and tabTextColorEnd 3, this selection sets it to 3 and returns;
        // the next selection finds 3 and resets it to 0.
        if (host.pendingPosition == 0) {
            host.pendingPosition = host.tabTextColorEnd;
            if (host.pagerAdapter == null || tab == null || tab.getPosition() == 0) {
                return;
            }
            TabPagerAdapter tabPagerAdapter = host.pagerAdapter;
            tabPagerAdapter.titles.get(tab.getPosition());
            TabPagerAdapter pagerAdapter = host.pagerAdapter;
            ((Integer) pagerAdapter.tags.get(tab.getPosition())).intValue();
            return;
        }
        host.pendingPosition = 0;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        LinearLayout linearLayout;
        if (host.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            linearLayout = (LinearLayout) LayoutInflater.from(host.getContext()).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = linearLayout.findViewById(R.id.txtTabName);
            if (textView != null && imageView != null) {
                // Unselection uses the host's static default tinting, where onTabSelected uses
                // tintTabIcon.
                PatternFragment.tintDefaultTab(host, textView, imageView);
            }
            if (tab.getPosition() != -1 && host.tabLayout.getTabAt(tab.getPosition()) != null) {
                host.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                host.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
    }
}
