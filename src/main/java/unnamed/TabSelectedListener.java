package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Remembers which drawing tool tab is selected, so a rebuilt DrawingEditorFragment view opens on
 * the same tool.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DrawingEditorFragment fragment;

    public TabSelectedListener(DrawingEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.selectedTab = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
