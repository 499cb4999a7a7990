/*
 * Forwards a stock item's click to the adapter's listener: mode 0 calls showStockInfo with true,
 * and any other mode calls it with false.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final StockImageAdapter owner;
    public final PixabayUser item;

    public ButtonClickListener(final StockImageAdapter owner, final PixabayUser item, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The listener is read at click time, and a null listener makes the click do
                // nothing.
                if (owner.listener != null) {
                    owner.listener.showStockInfo(true, item);
                }
                return;
            default:
                if (owner.listener != null) {
                    owner.listener.showStockInfo(false, item);
                }
        }
    }
}
