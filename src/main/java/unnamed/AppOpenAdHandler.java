package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Handler of the app-open ad slot. The splash screen creates it once per process and keeps it on
 * AdManager; at the end of its loading timer it shows an ad that is loaded, or requests one, and
 * hands on to the redirect timer once the ad is closed or none can be had.
 */
public final class AppOpenAdHandler extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenAd appOpenAd;
    public Activity activity;
    public CountDownTimer next;

    public final boolean isAppOpenAdAvailable() {
        return appOpenAd != null;
    }

    public final void showAppOpenAd(Activity activity, CountDownTimer next) {
        this.activity = activity;
        this.next = next;
        if (isAppOpenAdAvailable()) {
            show();
            return;
        }
        AdManager adManager = AdManager.getInstance();
        if (!ActivityValidator.isValid(adManager.context) || adManager.isPurchaseAdFree() || !adManager.canRequestAds()) {
            handOn();
            return;
        }
        String adUnitId = adManager.context.getString(adManager.testAdEnabled ? StringResIds.test_app_open_ad1 : StringResIds.app_open_ad1);
        Logger.debug("dN", " loadAppOpenAd : " + adUnitId);
        AppOpenAd.load(adManager.context, adUnitId, adManager.initAdRequest(), this);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        appOpenAd = ad;
        if (ActivityValidator.isValid(activity)) {
            show();
        } else {
            handOn();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Logger.debug("dN", " onAppOpenAdFailedToLoad : " + error.getMessage());
        handOn();
    }

    // An ad is shown once: the next splash loads a new one.
    public final void show() {
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                handOn();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                handOn();
            }
        });
        ad.show(activity);
    }

    public final void handOn() {
        CountDownTimer timer = next;
        next = null;
        activity = null;
        if (timer != null) {
            timer.start();
        }
    }
}
