/*
 * Click handler for one entry of a MarketingCardPagerAdapter. On click it looks up the AppInfo at
 * its index in the adapter's items list and opens that item's URL with AppUtils.openUrlInBrowser.
 * It then reports the click through ObAdsManager.sendInstallAnalytics. Both modes do the same
 * work, but mode 0 checks the list and the entry before using them.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class AdClickListener2 implements View.OnClickListener {
    public final MarketingCardPagerAdapter owner;
    /**
     * Position in the adapter's items list. It is read at click time, so it must still be a valid
     * index when the click arrives.
     */
    public final int index;
    /**
     * 0 selects the guarded path; any other value takes the default path.
     */
    public final int mode;

    public AdClickListener2(MarketingCardPagerAdapter marketingCardPagerAdapter, int index, int mode) {
        this.mode = mode;
        this.owner = marketingCardPagerAdapter;
        this.index = index;
    }

    public final void onClick(View view) {
        MarketingCardPagerAdapter marketingCardPagerAdapter;
        switch (this.mode) {
            case 0:
                marketingCardPagerAdapter = this.owner;
                ArrayList<AppInfo> arrayList = marketingCardPagerAdapter.items;
                if (arrayList != null) {
                    // An empty list means there is nothing to open, so the click does nothing.
                    if (arrayList == null || arrayList.size() != 0) {
                        ArrayList<AppInfo> apps = marketingCardPagerAdapter.items;
                        int i = this.index;
                        // Entries that are null or have no ads id are skipped, so only ad items
                        // open a link.
                        if (apps.get(i) != null && (marketingCardPagerAdapter.items.get(i)).getAdsId() != null) {
                            // The URL must be non-null and longer than one character; for example,
                            // a one-character URL is ignored.
                            if ((marketingCardPagerAdapter.items.get(i)).getUrl() != null && (marketingCardPagerAdapter.items.get(i)).getUrl().length() > 1) {
                                try {
                                    AppUtils.openUrlInBrowser(marketingCardPagerAdapter.activity, (marketingCardPagerAdapter.items.get(i)).getUrl());
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(marketingCardPagerAdapter.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                                }
                                // This sits after the try block, so the analytics call still runs
                                // when no browser was found.
                                ObAdsManager.getInstance().sendInstallAnalytics((marketingCardPagerAdapter.items.get(i)).getAdsId(), 1, false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                marketingCardPagerAdapter = this.owner;
                // This path checks only the ads id and URL. It relies on the list and the entry at
                // this index already existing.
                ArrayList<AppInfo> apps = marketingCardPagerAdapter.items;
                int position = this.index;
                if ((apps.get(position)).getAdsId() != null && (marketingCardPagerAdapter.items.get(position)).getUrl() != null && (marketingCardPagerAdapter.items.get(position)).getUrl().length() > 1) {
                    try {
                        AppUtils.openUrlInBrowser(marketingCardPagerAdapter.activity, (marketingCardPagerAdapter.items.get(position)).getUrl());
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(marketingCardPagerAdapter.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics((marketingCardPagerAdapter.items.get(position)).getAdsId(), 1, false);
                    return;
                }
                return;
        }
    }
}
