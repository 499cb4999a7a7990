/*
 * Runs one of several UI actions on a PremiumFragment, with the action picked by kind. Kinds 0 and
 * 1 are self-repeating loops: each run moves a view and then reposts this same instance, so a loop
 * lasts only while the fragment's pager or list and its handler fields stay non-null. Kind 2 sets
 * a purchase flag. Any other kind refreshes both price displays.
 */
package unnamed;

public final class AdvertRunnable implements java.lang.Runnable {

    /**
     * Values other than 0, 1 and 2 all reach the default branch.
     */
    public final int kind;
    public final PremiumFragment owner;

    public AdvertRunnable(final PremiumFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                final PremiumFragment owner = this.owner;
                // The string is a log prefix passed to both price updates.
                owner.updateInAppPrice("onProductDetailsResponse() \n> ");
                owner.updateSubsPrices("onProductDetailsResponse() \n> ");
                return;
            }
            case 0: {
                final PremiumFragment owner2 = this.owner;
                // Setting either field to null ends the loop, since nothing is reposted.
                if (owner2.pagerAdvertise != null && owner2.timerHandler != null) {
                    final androidx.viewpager.widget.PagerAdapter adapter = owner2.pagerAdvertise.getAdapter();
                    if (adapter != null) {
                        // Wrap back to the first page once the last one was reached
                        if (owner2.sliderPosition >= adapter.getCount()) {
                            owner2.sliderPosition = 0;
                        }
                        else {
                            // Example: with 3 pages, showing page 2 stores 3 here, so on the next
                            // tick 3 >= 3 resets the position to 0.
                            owner2.sliderPosition = 1 + owner2.pagerAdvertise.getCurrentItem();
                        }
                    }
                    owner2.pagerAdvertise.setCurrentItem(owner2.sliderPosition, true);
                    owner2.timerHandler.postDelayed((Runnable)this, 5000L);
                }
                return;
            }
            case 1: {
                final PremiumFragment owner3 = this.owner;
                if (owner3.listAllPremium != null && owner3.handler != null) {
                    // Scrolls horizontally by dx pixels on each tick, once every durationInMS
                    // milliseconds.
                    owner3.listAllPremium.smoothScrollBy(owner3.dx, 0);
                    owner3.handler.postDelayed((Runnable)this, owner3.durationInMS);
                }
                return;
            }
            case 2: {
                this.owner.isPurchaseFlowLaunch = true;
                return;
            }
        }
    }
}
