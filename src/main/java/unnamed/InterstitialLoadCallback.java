/*
 * Receives interstitial ad load results for one of five ad slots on an AdManager2, and variant
 * chooses the slot. A failed load clears that slot's loading flag and ad, clears the shared
 * pendingAd, and passes the error to adEventListener if one is set. A successful load clears the
 * loading flag, stores the ad in its slot and attaches that slot's full-screen callback. The
 * callback is created on first use and reused for later loads.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * 0 is the card-click slot, 1 interstitial5, 2 interstitial4, 3 save, and every other value
     * the inside-editor slot; both callbacks below follow this same mapping.
     */
    public final int variant;
    /**
     * The manager whose slot fields this callback writes; the lazily built full-screen callbacks
     * are stored on it, so they outlive this load callback.
     */
    public final AdManager2 owner;

    public InterstitialLoadCallback(AdManager2 adManager, int variant) {
        this.variant = variant;
        this.owner = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // owner is read once; each branch touches only its own slot fields, plus pendingAd and
        // adEventListener.
        AdManager2 adManager = this.owner;
        switch (this.variant) {
            case 0:
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click");
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click \n loadAdError : " + loadAdError.toString());
                // After a failure the slot reports not loading and holds no ad; pendingAd is
                // cleared in every failure branch, whichever slot failed, so a failure in any slot
                // empties it.
                adManager.cardClickLoading = false;
                adManager.cardClickAd = null;
                adManager.pendingAd = null;
                // Only failures reach adEventListener; a successful load below notifies no one and
                // leaves pendingAd untouched.
                ProgressAdCallback progressAdCallback = adManager.adEventListener;
                if (progressAdCallback != null) {
                    progressAdCallback.onAdFailedToLoad(loadAdError);
                }
                return;
            case 1:
                // Same steps as above for the interstitial5 slot; the logged text names the slot,
                // so failures in different slots can be told apart in the log.
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_5 \n loadAdError : " + loadAdError.toString());
                adManager.interstitial5Loading = false;
                adManager.interstitial5Ad = null;
                adManager.pendingAd = null;
                ProgressAdCallback progressAdCallback2 = adManager.adEventListener;
                if (progressAdCallback2 != null) {
                    progressAdCallback2.onAdFailedToLoad(loadAdError);
                }
                return;
            case 2:
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_4 \n loadAdError : " + loadAdError.toString());
                adManager.interstitial4Loading = false;
                adManager.interstitial4Ad = null;
                adManager.pendingAd = null;
                ProgressAdCallback progressAdCallback3 = adManager.adEventListener;
                if (progressAdCallback3 != null) {
                    progressAdCallback3.onAdFailedToLoad(loadAdError);
                }
                return;
            case 3:
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_save \n loadAdError : " + loadAdError.toString());
                adManager.saveLoading = false;
                adManager.saveAd = null;
                adManager.pendingAd = null;
                ProgressAdCallback progressAdCallback4 = adManager.adEventListener;
                if (progressAdCallback4 != null) {
                    progressAdCallback4.onAdFailedToLoad(loadAdError);
                }
                return;
            default:
                Logger.log("lN", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_inside_editor \n loadAdError : " + loadAdError.toString());
                adManager.insideEditorLoading = false;
                adManager.insideEditorAd = null;
                adManager.pendingAd = null;
                ProgressAdCallback progressAdCallback5 = adManager.adEventListener;
                if (progressAdCallback5 != null) {
                    progressAdCallback5.onAdFailedToLoad(loadAdError);
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Nothing is shown here; the ad is only stored in its slot with its full-screen callback
        // attached.
        AdManager2 adManager = this.owner;
        switch (this.variant) {
            case 0:
                // The SDK hands the loaded ad over as InterstitialAd, so the cast always holds for
                // interstitial loads.
                InterstitialAd interstitialAd = obj;
                Logger.log("lN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_card_click");
                adManager.cardClickLoading = false;
                adManager.cardClickAd = interstitialAd;
                // Each slot's full-screen callback is built once, on that slot's first successful
                // load, and the same object is attached to every later ad in that slot.
                if (adManager.collageAdState == null) {
                    // Full-screen callback variants differ from the load variants: card-click uses
                    // 4, interstitial5 uses 0, interstitial4 uses 1, save uses 2 and inside-editor
                    // uses 3.
                    adManager.collageAdState = new InterstitialAdCallback(adManager, 4);
                }
                interstitialAd.setFullScreenContentCallback(adManager.collageAdState);
                return;
            case 1:
                InterstitialAd interstitialAd2 = obj;
                Logger.log("lN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_5");
                adManager.interstitial5Loading = false;
                adManager.interstitial5Ad = interstitialAd2;
                if (adManager.cropAdState == null) {
                    adManager.cropAdState = new InterstitialAdCallback(adManager, 0);
                }
                interstitialAd2.setFullScreenContentCallback(adManager.cropAdState);
                return;
            case 2:
                InterstitialAd interstitialAd3 = obj;
                Logger.log("lN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_4");
                adManager.interstitial4Loading = false;
                adManager.interstitial4Ad = interstitialAd3;
                if (adManager.detailAdState == null) {
                    adManager.detailAdState = new InterstitialAdCallback(adManager, 1);
                }
                interstitialAd3.setFullScreenContentCallback(adManager.detailAdState);
                return;
            case 3:
                InterstitialAd interstitialAd4 = obj;
                Logger.log("lN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_save");
                adManager.saveLoading = false;
                adManager.saveAd = interstitialAd4;
                if (adManager.frameAdState == null) {
                    adManager.frameAdState = new InterstitialAdCallback(adManager, 2);
                }
                interstitialAd4.setFullScreenContentCallback(adManager.frameAdState);
                return;
            default:
                InterstitialAd interstitialAd5 = obj;
                Logger.log("lN", " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_inside_editor");
                adManager.insideEditorLoading = false;
                adManager.insideEditorAd = interstitialAd5;
                if (adManager.stickerAdState == null) {
                    adManager.stickerAdState = new InterstitialAdCallback(adManager, 3);
                }
                interstitialAd5.setFullScreenContentCallback(adManager.stickerAdState);
                return;
        }
    }
}
