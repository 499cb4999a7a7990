/*
 * Click handler for an ad card row. It passes the AppInfo at its stored position to the adapter's
 * callback when a callback is set. kind selects a switch branch, and both branches do the same
 * thing.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AdCardAdapter adCardAdapter;
    public final int position;

    public ItemClickListener2(AdCardAdapter adCardAdapter, AppInfo adInfo, int position, NewAppViewHolder newAppViewHolder, int kind) {
        this.kind = kind;
        this.adCardAdapter = adCardAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdCardAdapter adapter = this.adCardAdapter;
                if (adapter.callback != null) {
                    // The entry is read from adapter.ads at click time, so a list changed since
                    // binding can return a different item or throw IndexOutOfBoundsException.
                    adapter.callback.onAppAdClicked((AppInfo) adapter.ads.get(this.position));
                    return;
                }
                return;
            default:
                AdCardAdapter otherAdapter = this.adCardAdapter;
                if (otherAdapter.callback != null) {
                    otherAdapter.callback.onAppAdClicked((AppInfo) otherAdapter.ads.get(this.position));
                    return;
                }
                return;
        }
    }
}
