package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback shared by five interstitial slots of an AdManager2 and by a
 * rewarded ad, with kind choosing the slot. owner must be an AdManager2 for kinds 0–4 and a
 * RewardedAdHandler otherwise, or the cast throws. On dismissal an interstitial kind clears its ad
 * field and pendingAd, requests a replacement for its AdPlacement only while adsEnabled is true,
 * then reports onAdClosed; on a failed show it calls notLoadedYetGoAhead. The rewarded kind
 * reports the close, drops its ad and reloads.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    /**
     * 0: interstitial5Ad, 1: interstitial4Ad, 2: saveAd, 3: insideEditorAd, 4: cardClickAd; any
     * other value: rewarded.
     */
    public final int kind;
    public final Object owner;

    public InterstitialAdCallback(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * The five interstitial cases share one pattern and differ only in the field they clear, the
     * placement they request and their log text.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                Logger.debug("lN", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_5");
                AdManager2 adManager2 = (AdManager2) owner;
                // An interstitial object is shown once, so the dismissed one is dropped along with
                // pendingAd.
                adManager2.interstitial5Ad = null;
                adManager2.pendingAd = null;
                // adsEnabled is reset to false before the request, so one dismissal triggers at
                // most one reload until something sets the flag again.
                if (adManager2.adsEnabled) {
                    adManager2.adsEnabled = false;
                    adManager2.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_5);
                }
                Logger.debug("lN", "onAdDismissedFullScreenContent : mInterstitialAd Closed");
                // The listener is told last, after the slot has been cleared and any reload
                // requested.
                if (adManager2.adEventListener != null) {
                    adManager2.adEventListener.onAdClosed();
                    return;
                }
                return;
            // Same steps for the INTERSTITIAL_4 slot.
            case 1:
                Logger.debug("lN", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_4");
                AdManager2 adManager22 = (AdManager2) owner;
                adManager22.interstitial4Ad = null;
                adManager22.pendingAd = null;
                if (adManager22.adsEnabled) {
                    adManager22.adsEnabled = false;
                    adManager22.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_4);
                }
                Logger.debug("lN", "mInterstitialAd Closed");
                if (adManager22.adEventListener != null) {
                    adManager22.adEventListener.onAdClosed();
                    return;
                }
                return;
            // Same steps for the SAVE slot.
            case 2:
                Logger.debug("lN", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_save");
                AdManager2 adManager23 = (AdManager2) owner;
                adManager23.saveAd = null;
                adManager23.pendingAd = null;
                if (adManager23.adsEnabled) {
                    adManager23.adsEnabled = false;
                    adManager23.requestNewInterstitialAd(AdPlacement.SAVE);
                }
                Logger.debug("lN", "mInterstitialAd Closed");
                if (adManager23.adEventListener != null) {
                    adManager23.adEventListener.onAdClosed();
                    return;
                }
                return;
            // Same steps for the INSIDE_EDITOR slot.
            case 3:
                Logger.debug("lN", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_inside_editor");
                AdManager2 adManager24 = (AdManager2) owner;
                adManager24.insideEditorAd = null;
                adManager24.pendingAd = null;
                if (adManager24.adsEnabled) {
                    adManager24.adsEnabled = false;
                    adManager24.requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
                Logger.debug("lN", "mInterstitialAd Closed");
                if (adManager24.adEventListener != null) {
                    adManager24.adEventListener.onAdClosed();
                    return;
                }
                return;
            // Same steps for the CARD_CLICK slot, with an extra log of adsEnabled before the
            // check.
            case 4:
                Logger.debug("lN", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_card_click");
                AdManager2 adManager25 = (AdManager2) owner;
                adManager25.cardClickAd = null;
                adManager25.pendingAd = null;
                Logger.debug("lN", " onAdDismissedFullScreenContent : isRequiredNewInterstitial:" + adManager25.adsEnabled);
                if (adManager25.adsEnabled) {
                    adManager25.adsEnabled = false;
                    adManager25.requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
                Logger.debug("lN", "mInterstitialAd Closed");
                if (adManager25.adEventListener != null) {
                    adManager25.adEventListener.onAdClosed();
                    return;
                }
                return;
            // Rewarded ad: the listener is told first, then the ad reference is dropped and
            // loadRewardedAd is called even when no listener was set.
            default:
                Logger.debug("sN", "onAdDismissedFullScreenContent: ");
                RewardedAdHandler rewardedAdHandler = (RewardedAdHandler) owner;
                RewardedAdCallbacks rewardedAdCallbacks = rewardedAdHandler.callback;
                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onRewardedAdClosed();
                } else {
                    Logger.debug("sN", "fullScreenContentCallback GETTING NULL.");
                }
                if (rewardedAdHandler.rewardedAd != null) {
                    rewardedAdHandler.rewardedAd = null;
                }
                rewardedAdHandler.loadRewardedAd();
                return;
        }
    }

    /**
     * Unlike dismissal, a failed show leaves the ad fields and pendingAd untouched and requests
     * nothing; only the listener is told, through notLoadedYetGoAhead.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object owner = this.owner;
        switch (this.kind) {
            // Each interstitial kind handles failure the same way; only the log text differs.
            case 0:
                Logger.debug("lN", " onAdFailedToShowFullScreenContent getInstance_Of_FullScreenContentCallback_5: ");
                AdManager2 adManager2 = (AdManager2) owner;
                // A null adEventListener makes the failure silent.
                if (adManager2.adEventListener != null) {
                    adManager2.adEventListener.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 1:
                Logger.debug("lN", " onAdFailedToShowFullScreenContent :getInstance_Of_FullScreenContentCallback_4 ");
                AdManager2 adManager22 = (AdManager2) owner;
                if (adManager22.adEventListener != null) {
                    adManager22.adEventListener.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 2:
                Logger.debug("lN", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_save");
                AdManager2 adManager23 = (AdManager2) owner;
                if (adManager23.adEventListener != null) {
                    adManager23.adEventListener.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 3:
                Logger.debug("lN", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_inside_editor");
                AdManager2 adManager24 = (AdManager2) owner;
                if (adManager24.adEventListener != null) {
                    adManager24.adEventListener.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 4:
                Logger.debug("lN", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_card_click");
                AdManager2 adManager25 = (AdManager2) owner;
                if (adManager25.adEventListener != null) {
                    adManager25.adEventListener.notLoadedYetGoAhead();
                    return;
                }
                return;
            default:
                Logger.debug("sN", " onAdFailedToShowFullScreenContent : ");
                // Rewarded failures are forwarded only with a non-null error, along with the
                // failed-to-show text set at startup.
                if (adError != null) {
                    RewardedAdCallbacks rewardedAdCallbacks = ((RewardedAdHandler) owner).callback;
                    if (rewardedAdCallbacks != null) {
                        rewardedAdCallbacks.onAdFailedToShow(adError, AdManager.getInstance().rewardedAdFailedToShowMessage);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
