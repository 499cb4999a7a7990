package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;

/**
 * Reacts to tab changes in a BackgroundFragment's TabLayout. Every selection shows or hides the
 * fragment's search button, and the tab at position 0 gets a newly inflated custom_tab_layout view
 * each time it is selected or unselected, tinted by tintTab when selected and white when
 * unselected. Tabs at other positions keep their views, and reselection does nothing.
 */
public final class TabSelectionListener4 implements TabLayout.OnTabSelectedListener {
    public final BackgroundFragment fragment;

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectionListener4(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        BackgroundFragment backgroundFragment = this.fragment;
        // Position 0 hides the search button; any other tab shows it. Skipped when the button was
        // never bound.
        if (backgroundFragment.searchButton != null) {
            if (tab.getPosition() == 0) {
                backgroundFragment.searchButton.setVisibility(View.GONE);
            } else {
                backgroundFragment.searchButton.setVisibility(View.VISIBLE);
            }
        }
        if (tab.getPosition() == 0) {
            // A new layout is inflated on each call rather than reusing the tab's current view, so
            // any state of the old view is lost.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(backgroundFragment.activity).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = (TextView) linearLayout.findViewById(R.id.txtTabName);
            // Tinting is skipped if the layout lacks either view, but the layout is still attached
            // below.
            if (textView != null && imageView != null) {
                backgroundFragment.tintTab(textView, imageView);
            }
            // The tab is looked up again through tabLayout; position -1 or a missing tab leaves
            // the view unchanged.
            if (tab.getPosition() != -1 && backgroundFragment.tabLayout.getTabAt(tab.getPosition()) != null) {
                // Clearing the custom view first detaches the old one before the new layout is
                // set.
                backgroundFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView((View) null);
                backgroundFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            BackgroundFragment backgroundFragment = this.fragment;
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(backgroundFragment.activity).inflate(R.layout.custom_tab_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.icTabIcon);
            TextView textView = (TextView) linearLayout.findViewById(R.id.txtTabName);
            // White is applied only while the activity is reported active; otherwise the untinted
            // layout is still attached.
            if (textView != null && imageView != null && AppUtils.isActivityActive(backgroundFragment.activity)) {
                textView.setTextColor(ColorUtils2.getColor(backgroundFragment.activity, R.color.white));
                imageView.setColorFilter(ColorUtils2.getColor(backgroundFragment.activity, R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            if (tab.getPosition() != -1 && backgroundFragment.tabLayout.getTabAt(tab.getPosition()) != null) {
                backgroundFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView((View) null);
                backgroundFragment.tabLayout.getTabAt(tab.getPosition()).setCustomView(linearLayout);
            }
        }
    }
}
