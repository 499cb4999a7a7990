/*
 * Delays showing an interstitial ad behind a short countdown held for an AdManager2. The timer
 * starts at 2000 ms with a 1000 ms interval and owns a CountdownHandler built around it. When the
 * countdown ends, the host's progress dialog is hidden. Then the host's pending ad is shown, or
 * the host's listener is told to go ahead without it. A leftover time stored in pendingMillis can
 * restart the countdown through resumeCountdown.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCountdownTimer {
    public final boolean active;
    public final AdManager2 adHost;
    public long countdownMillis;
    /**
     * Absolute end time on SystemClock.elapsedRealtime, a clock that keeps running while the
     * device sleeps.
     */
    public long finishTime;
    public final CountdownHandler handler;
    public final long intervalMillis;
    /**
     * Time to restart with; resumeCountdown ignores zero or negative values.
     */
    public long pendingMillis;

    public AdCountdownTimer(AdManager2 host) {
        this.adHost = host;
        this.handler = new CountdownHandler(this);
        this.countdownMillis = 2000L;
        this.intervalMillis = 1000L;
        this.active = true;
    }

    public final void onCountdownFinished() {
        InterstitialAd interstitialAd;
        DebugLog.log("lN", " onFinish : ");
        AdManager2 host = this.adHost;
        ProgressAdCallback listener = host.adEventListener;
        if (listener != null) {
            listener.hideProgressDialog();
        }
        DebugLog.log("lN", " showAd : ");
        // All four checks must pass for the ad to show. If any fails, including a null pending ad,
        // the listener is told to go ahead so the flow continues without the ad; with no listener
        // nothing more happens.
        if (ActivityValidator.isValid(host.activity) && (interstitialAd = host.pendingAd) != null && host.adPlacement != null && AdManager2.isAdLoaded(interstitialAd)) {
            host.pendingAd.show(host.activity);
            DebugLog.log("lN", " showAd : interstitialAd : " + host.adPlacement.toString());
        } else if (host.adEventListener != null) {
            DebugLog.log("lN", " showAd : notLoadedYetGoAhead CALLBACK SEND");
            host.adEventListener.notLoadedYetGoAhead();
        }
    }

    public final void resumeCountdown() {
        long millis = this.pendingMillis;
        // pendingMillis is cleared after use, so a second call without a new value does nothing.
        if (millis > 0) {
            this.countdownMillis = millis;
            this.finishTime = SystemClock.elapsedRealtime() + this.countdownMillis;
            Handler countdownHandler = this.handler;
            // finishTime is set before message code 1 is sent, so the handler already sees the new
            // end time.
            countdownHandler.sendMessage(countdownHandler.obtainMessage(1));
            this.pendingMillis = 0L;
        }
    }
}
