/*
 * Click handler for MyArtFragment that opens one of two screens, depending on whether the user has
 * bought ad-free access. Taps are ignored while the fragment's clicked flag is set. Both
 * onClickType branches behave identically.
 */
package unnamed;

import android.view.View;

public final class DebouncedClickListener2 implements View.OnClickListener {
    public final MyArtFragment owner;
    public final int onClickType;

    public DebouncedClickListener2(MyArtFragment fragment, int i) {
        this.onClickType = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.onClickType) {
            case 0:
                MyArtFragment fragment = this.owner;
                // clicked is set before any work, so repeat taps are dropped. Nothing here resets
                // it. The fragment's delayedRunnable, posted 500 ms later only when both it and
                // the handler exist, is the only follow-up scheduled.
                if (!fragment.clicked) {
                    fragment.clicked = true;
                    if (fragment.handler != null && fragment.delayedRunnable != null) {
                        fragment.handler.postDelayed(fragment.delayedRunnable, 500L);
                    }
                    // Users without the ad-free purchase get openDefault; purchasers get
                    // openPremium.
                    if (!SessionManager.getInstance().isPurchasedAdFree()) {
                        MyArtFragment.openDefault(fragment);
                        return;
                    } else {
                        MyArtFragment.openPremium(fragment);
                        return;
                    }
                }
                return;
            default:
                MyArtFragment fragment3 = this.owner;
                if (!fragment3.clicked) {
                    fragment3.clicked = true;
                    if (fragment3.handler != null && fragment3.delayedRunnable != null) {
                        fragment3.handler.postDelayed(fragment3.delayedRunnable, 500L);
                    }
                    if (!SessionManager.getInstance().isPurchasedAdFree()) {
                        MyArtFragment.openDefault(fragment3);
                        return;
                    } else {
                        MyArtFragment.openPremium(fragment3);
                        return;
                    }
                }
                return;
        }
    }
}
