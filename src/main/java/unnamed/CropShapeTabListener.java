/*
 * Tab listener that sends analytics events for crop-shape adjustment tabs. Selecting position 0
 * sends the rotate event, position 1 sends the size event, and any other position sends nothing.
 * An event is sent only when ShapeCropConfig's source is non-null and non-empty, and it carries
 * both source and shapeSource. Reselect and unselect do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class CropShapeTabListener implements TabLayout.BaseOnTabSelectedListener {
    public CropShapeTabListener() {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // For position 1 with no usable source, and for any position above 1, every branch returns
        // without sending an event.
        if (position != 0) {
            if (position == 1) {
                if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {
                    ActivityUtils.trackEvent("cropshape_menu_adjustment_size", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
                    return;
                }
                return;
            }
            return;
        }
        if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {
            ActivityUtils.trackEvent("cropshape_menu_adjustment_rotate", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
