/*
 * Turns a tab selection in the drawing editor's menu into an analytics event name and hands it to
 * the owner's logClickEvent. Positions 0 to 5 map to brushes, size, color, opacity, eraser and
 * offset.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class DrawMenuTabListener implements TabLayout.OnTabSelectedListener {
    public final DrawingEditorFragment owner;

    public DrawMenuTabListener(DrawingEditorFragment drawingEditorFragment) {
        this.owner = drawingEditorFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        String event;
        switch (position) {
            case 0:
                event = "draw_menu_brushes";
                break;
            case 1:
                event = "draw_menu_size";
                break;
            case 2:
                event = "draw_menu_color";
                break;
            case 3:
                event = "draw_menu_opacity";
                break;
            case 4:
                event = "draw_menu_eraser";
                break;
            case 5:
                event = "draw_menu_offset";
                break;
            // Any position past 5 returns before logging, so a tab added to the menu needs its own
            // case here to be tracked.
            default:
                return;
        }
        this.owner.logClickEvent(event);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
