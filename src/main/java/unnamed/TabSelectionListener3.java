package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {
    public final TextThemeFragment host;

    public TabSelectionListener3(TextThemeFragment textThemeFragment) {
        this.host = textThemeFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * selectedPosition works as a toggle: a call made while it is 0 sets it to orientationLandscape and
     * does the tab lookup, and the next call resets it to 0.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextThemeFragment textThemeFragment = this.host;
        if (textThemeFragment.selectedPosition == 0) {
            textThemeFragment.selectedPosition = textThemeFragment.orientationLandscape;
            // Position 0, a null tab or a missing adapter stops early; titles and tags are indexed
            // by the same tab position.
            if (textThemeFragment.pagerAdapter == null || tab == null || tab.getPosition() == 0) {
                return;
            }
            String title = (String) textThemeFragment.pagerAdapter.titles.get(tab.getPosition());
            if (((Integer) textThemeFragment.pagerAdapter.tags.get(tab.getPosition())).intValue() != -1) {
                title.getClass();
                return;
            }
            return;
        }
        textThemeFragment.selectedPosition = 0;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
