/*
 * Reacts to tab selection in a collage grid tab bar: it logs the new position, fetches the
 * analytics singleton, swaps two icons and recolors a title. The same three views change for every
 * tab, and unselect and reselect do nothing, so nothing here shows the first icon again once it is
 * hidden.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener
{

    public final CollageGridFragment context;
    public final TextView titleText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;

    public TabSelectionListener(final CollageGridFragment context, final ImageView primaryIcon, final ImageView secondaryIcon, final TextView titleText) {
        this.context = context;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
    }

    public final void onTabSelected(final TabLayout.Tab tab) {
        final StringBuilder sb = new StringBuilder("onTabSelected: ");
        sb.append(tab.getPosition());
        Log.i("IQ", sb.toString());
        AnalyticsTracker.getInstance().getClass();
        this.primaryIcon.setVisibility(View.GONE);
        this.secondaryIcon.setVisibility(View.VISIBLE);
        // Read through the fragment's resources, so the fragment must be attached when a tab is
        // selected.
        final int color = this.context.getResources().getColor(ColorRes2.ob_collage_grid_dark_brown);
        this.titleText.setTextColor(color);
    }

    public final void onTabUnselected(final TabLayout.Tab tab) {}

    public final void onTabReselected(final TabLayout.Tab tab) {}
}
