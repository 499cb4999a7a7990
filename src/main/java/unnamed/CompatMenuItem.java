package unnamed;

import android.view.MenuItem;

/**
 * A menu item with the support extras (content description, tooltip, support action provider)
 * that return the item itself for chaining; GridSpanLookup wraps such items for the framework menu.
 */
public interface CompatMenuItem extends MenuItem {
    @Override
    CompatMenuItem setContentDescription(CharSequence contentDescription);

    @Override
    CompatMenuItem setTooltipText(CharSequence tooltipText);

    CompatMenuItem setSupportActionProvider(MenuVisibilityListener provider);

    MenuVisibilityListener getSupportActionProvider();
}
