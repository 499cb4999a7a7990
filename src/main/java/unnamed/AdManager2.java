/*
 * Keeps the state of five interstitial ad slots and starts their loads through the Google Mobile
 * Ads InterstitialAd.load call. Each slot has its own unit id, loaded ad, in-flight flag and a
 * load callback that is created on first use and then reused. requestNewInterstitialAd picks the
 * slot by AdPlacement and only starts a load when that slot holds no ad and has no load pending.
 * prepareAds empties every slot so the next request loads again, and startTimer swaps in a fresh
 * AdCountdownTimer bound to this manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManager2 {

    // -------------------------------
    // CONSTANTS
    // -------------------------------
    public static final int NONE = 0;


    // -------------------------------
    // CORE REFERENCES
    // -------------------------------
    public Context context;
    public Activity activity;
    public AdPlacement adPlacement;
    public ProgressAdCallback adEventListener;
    public AdCountdownTimer timer;
    public boolean adsEnabled = false;


    // -------------------------------
    // INTERSTITIAL 1 (Card Click)
    // -------------------------------
    public String cardClickAdUnitId;
    public InterstitialAd cardClickAd;
    /**
     * Set to true just before a load starts, so repeated requests for this slot are ignored while
     * the load is pending; prepareAds puts it back to false.
     */
    public boolean cardClickLoading;
    /**
     * Created on the first card-click request and reused for every later load of this slot.
     */
    public InterstitialLoadCallback cardClickListener;
    public InterstitialAdCallback detailAdState;


    // -------------------------------
    // INTERSTITIAL 2 (Inside Editor)
    // -------------------------------
    public String insideEditorAdUnitId;
    public InterstitialAd insideEditorAd;
    public boolean insideEditorLoading;
    public InterstitialLoadCallback insideEditorListener;


    // -------------------------------
    // INTERSTITIAL 3 (Save)
    // -------------------------------
    public String saveAdUnitId;
    public InterstitialAd saveAd;
    public boolean saveLoading;
    public InterstitialLoadCallback saveListener;
    public InterstitialAdCallback cropAdState;


    /**
     * Fourth slot; it follows the same ad, flag and reused-callback pattern as the three slots
     * above.
     */
    public String interstitial4AdUnitId;
    public InterstitialAd interstitial4Ad;
    public boolean interstitial4Loading;
    public InterstitialLoadCallback interstitial4Listener;
    public InterstitialAdCallback stickerAdState;


    /**
     * Fifth slot; it follows the same ad, flag and reused-callback pattern as the slots above.
     */
    public String interstitial5AdUnitId;
    public InterstitialAd interstitial5Ad;
    public boolean interstitial5Loading;
    public InterstitialLoadCallback interstitial5Listener;
    public InterstitialAdCallback  frameAdState;
    public InterstitialAdCallback collageAdState;

    public InterstitialAd pendingAd;


    /**
     * Readiness is judged only by the reference being non-null, so a slot counts as loaded until
     * its field is set back to null.
     */
    public static boolean isAdLoaded(InterstitialAd ad) {
        Logger.log("lN", "isAdLoaded: ");

        if (ad != null) {
            Logger.log("lN", "isAdLoaded: isLoadedInterstitialAd: TRUE");
            return true;
        }

        Logger.log("lN", "isAdLoaded: isLoadedInterstitialAd: FALSE");
        return false;
    }


    /**
     * Replaces any running countdown with a new one bound to this manager.
     */
    public final void startTimer() {
        Logger.log("lN", " initTimer : ");

        if (timer != null) {
            // Pending messages with what == 1 are removed from the old timer's handler before it
            // is dropped, so a queued tick from it cannot fire next to the new timer.
            timer.handler.removeMessages(1);
            timer = null;
        }

        timer = new AdCountdownTimer(this);
    }


    /**
     * Called at startup after the unit ids are set: drops any ad loaded or loading for the old unit
     * ids, so each placement loads afresh from its new unit on the next request.
     */
    public final void prepareAds() {
        Logger.log("lN", " prepareAds : ");
        // The loading flags are cleared along with the ads. A flag left true would make
        // requestNewInterstitialAd skip that slot for good.
        pendingAd = null;
        cardClickAd = null;
        cardClickLoading = false;
        insideEditorAd = null;
        insideEditorLoading = false;
        saveAd = null;
        saveLoading = false;
        interstitial4Ad = null;
        interstitial4Loading = false;
        interstitial5Ad = null;
        interstitial5Loading = false;
    }


    /**
     * Starts an asynchronous load for one placement at most. For example, two CARD_CLICK calls in
     * a row start a single load: the first sets cardClickLoading and calls load, and the second
     * sees the flag and does nothing.
     */
    public final void requestNewInterstitialAd(AdPlacement placement) {
        Logger.log("lN", " requestNewInterstitialAd : ");

        Logger.logMessage("lN", "Has purchased pro? " + AdManager.getInstance().isPurchaseAdFree());

        // No load starts when the ad-free purchase is active or when AdManager reports that ads
        // cannot be requested.
        if (AdManager.getInstance().isPurchaseAdFree() || !AdManager.getInstance().canRequestAds()) {
            return;
        }
        // A placement with no case below starts no load.
        switch (placement) {
            case CARD_CLICK:
                Logger.log("lN", "[--initInterstitialAdd--]:  CARD_CLICK ");
                if (!isAdLoaded(cardClickAd) && !cardClickLoading) {
                    // The flag is set before the asynchronous call, so any request that arrives
                    // while the load is in flight is skipped.
                    cardClickLoading = true;

                    // The ternary stores the new callback in the field on first use. Each slot
                    // passes its own int to the shared callback class: NONE here, then 4, 3, 2 and
                    // 1 for the editor, save, fourth and fifth slots.
                    InterstitialAd.load(context, cardClickAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            cardClickListener == null
                                    ? cardClickListener = new InterstitialLoadCallback(this, NONE)
                                    : cardClickListener);
                }
                break;

            case INSIDE_EDITOR:
                Logger.log("lN", "[--initInterstitialAdd--]:  INSIDE_EDITOR ");
                if (!isAdLoaded(insideEditorAd) && !insideEditorLoading) {
                    insideEditorLoading = true;

                    // This load uses the editor slot's unit id and a callback created with code 4.
                    InterstitialAd.load(context, insideEditorAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            insideEditorListener == null
                                    ? insideEditorListener = new InterstitialLoadCallback(this, 4)
                                    : insideEditorListener);

                }
                break;

            case SAVE:
                Logger.log("lN", "[--initInterstitialAdd--]: SAVE ");
                if (!isAdLoaded(saveAd) && !saveLoading) {
                    saveLoading = true;
                    // This load uses the save slot's unit id and a callback created with code 3.
                    InterstitialAd.load(context, saveAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            saveListener == null
                                    ? saveListener = new InterstitialLoadCallback(this, 3)
                                    : saveListener);
                }
                break;

            case INTERSTITIAL_4:
                Logger.log("lN", "[--initInterstitialAdd--]:  INTERSTITIAL_4 ");
                if (!isAdLoaded(interstitial4Ad) && !interstitial4Loading) {
                    interstitial4Loading = true;
                    // This load uses the fourth slot's unit id and a callback created with code 2.
                    InterstitialAd.load(context, interstitial4AdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            interstitial4Listener == null
                                    ? interstitial4Listener = new InterstitialLoadCallback(this, 2)
                                    : interstitial4Listener);
                }
                break;

            case INTERSTITIAL_5:
                Logger.log("lN", "[--initInterstitialAdd--]:  INTERSTITIAL_5 ");
                if (!isAdLoaded(interstitial5Ad) && !interstitial5Loading) {
                    interstitial5Loading = true;
                    // This load uses the fifth slot's unit id and a callback created with code 1.
                    InterstitialAd.load(context, interstitial5AdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            interstitial5Listener == null
                                    ? interstitial5Listener = new InterstitialLoadCallback(this, 1)
                                    : interstitial5Listener);
                }
                break;
        }
    }
}
