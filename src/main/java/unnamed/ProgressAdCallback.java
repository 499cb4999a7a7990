/*
 * Callbacks an ad flow uses to show or hide a progress dialog and to report that no ad is ready,
 * that loading failed or that the ad closed.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public interface ProgressAdCallback {
    void notLoadedYetGoAhead();

    void showProgressDialog();

    void hideProgressDialog();

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdClosed();
}
