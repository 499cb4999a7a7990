/*
 * Drives the splash screen's progress bar with a five-second CountDownTimer whose behavior depends
 * on kind. Kinds 0 and 1 feed the bar values from about 0 to 50 and from 50 to 100. The
 * one-argument constructor sets kind 2, which ticks every 45 ms across the whole bar. On finish,
 * kind 0 asks the shared ad manager's app-open handler to show an ad and passes the activity's
 * redirect timer. The other kinds fill the bar, show a final label, set timerFinished and call
 * tryNavigate. Every callback does nothing once the activity is no longer valid.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ui.activity.SplashActivity;
import com.ui.view.multicolorprogress.FillProgressLayout;

public final class SplashTimer extends CountDownTimer {
    public final int kind;
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, int kind) {
        // Timers built with an explicit kind run for five seconds and tick every 100 ms.
        super(5000L, 100L);
        this.kind = kind;
        this.activity = activity;
    }

    public SplashTimer(SplashActivity activity) {
        super(5000L, 45L);
        this.kind = 2;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    AdManager adManager = AdManager.getInstance();
                    DebugLog.log("dN", " getObAdMobAppOpenHandler : ");
                    // The app-open handler is created on first use and stored on the shared
                    // AdManager for later calls.
                    if (adManager.appOpenHandler == null) {
                        adManager.appOpenHandler = new AppOpenAdHandler();
                    }
                    DebugLog.log("tN", " >>> isAppOpenAdAvailable <<< :  -> " + adManager.appOpenHandler.isAppOpenAdAvailable());
                    // Kind 0 does not navigate itself; the app-open ad hands off to the redirect
                    // timer once it is closed or fails to load.
                    adManager.appOpenHandler.showAppOpenAd(splashActivity, splashActivity.redirectTimer);
                    return;
                }
                return;
            case 1:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    FillProgressLayout fillProgressLayout = splashActivity.horizontalProgress;
                    if (fillProgressLayout != null) {
                        fillProgressLayout.c(100, true);
                    }
                    TextView textView = splashActivity.loadingCounter;
                    if (textView != null) {
                        textView.setText("Let's Go...");
                    }
                    splashActivity.timerFinished = true;
                    splashActivity.tryNavigate();
                    return;
                }
                return;
            // Kind 2 and any unknown kind finish exactly like kind 1.
            default:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    FillProgressLayout progressLayout = splashActivity.horizontalProgress;
                    if (progressLayout != null) {
                        progressLayout.c(100, true);
                    }
                    TextView counterText = splashActivity.loadingCounter;
                    if (counterText != null) {
                        counterText.setText("Let's Go...");
                    }
                    splashActivity.timerFinished = true;
                    splashActivity.tryNavigate();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    // Each tick resets timerFinished to false until onFinish sets it to true.
                    splashActivity.timerFinished = false;
                    FillProgressLayout fillProgressLayout = splashActivity.horizontalProgress;
                    if (fillProgressLayout != null) {
                        // The remaining milliseconds are cast to int and then divided by 100. 5000
                        // gives 0, 2500 gives 25, and the values approach 50 near the end.
                        fillProgressLayout.c(50 - (((int) millisUntilFinished) / 100), true);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    splashActivity.timerFinished = false;
                    FillProgressLayout progressLayout = splashActivity.horizontalProgress;
                    if (progressLayout != null) {
                        // Same tick rate, shifted to the upper half: 5000 ms left gives 50, and
                        // 1000 ms left gives 90.
                        progressLayout.c(100 - (((int) millisUntilFinished) / 100), true);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (SplashActivity.isActivityValid(splashActivity)) {
                    splashActivity.timerFinished = false;
                    String tag = SplashActivity.TAG;
                    // At 45 ms per step, 5000 ms is 111 steps, so the bar starts near 0. With 2250
                    // ms left the value is 111 - 50 = 61.
                    int i = ((int) millisUntilFinished) / 45;
                    FillProgressLayout tickProgressLayout = splashActivity.horizontalProgress;
                    if (tickProgressLayout != null) {
                        tickProgressLayout.c(111 - i, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
