/*
 * Shows the launch screen: it pins the font scale to 1.0, counts the app open, and on a rooted
 * device shows only an exit dialog and stops. Otherwise it schedules a daily alarm, stores today's
 * date as app_use_date, starts the logo bounce and builds one or two SplashTimer countdowns
 * depending on the ad-free purchase. Navigation goes through tryNavigate, which posts
 * DelayedAction only when timerFinished and resumed are both true. onResume and onPause toggle
 * resumed, so leaving is held back while the screen is in the background. onDestroy cancels the
 * timers and animations and drops view references.
 */
package com.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.nra.productmarketingmaker.R;
import com.ui.view.multicolorprogress.FillProgressLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmScheduler;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.DateHelper;
import unnamed.DelayedAction;
import unnamed.DeviceInfo2;
import unnamed.ImageLoader2;
import unnamed.LogoAnimationListener;
import unnamed.MediaSourceAdapter;
import unnamed.MessageDialog2;
import unnamed.SessionManager;
import unnamed.SplashTimer;
import unnamed.SpringInterpolator;

/**
 * Splash screen shown when the app starts. Animates the logo and starts
 * the splash timers.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "SplashActivity";

    // ── Views ─────────────────────────────────────────────────────────────────
    public RelativeLayout                       splashView;
    public RelativeLayout                       rootView;
    public ImageView                            logo;
    public TextView                             loadingCounter;
    public ImageLoader2                         helper;

    // ── Animations ────────────────────────────────────────────────────────────
    public Animation                            roundOneAnimation;
    public Animation                            roundTwoAnimation;
    public Animation                            roundThreeAnimation;
    public Animation                            roundFourAnimation;
    public Animation                            roundFourYellowAnimation;
    public Animation                            logoBounceAnimation;

    // ── Timers ────────────────────────────────────────────────────────────────
    public CountDownTimer                       loadingTimer;
    public CountDownTimer                       redirectTimer;

    // ── Flags ─────────────────────────────────────────────────────────────────
    public FillProgressLayout horizontalProgress;
    /**
     * Set in onCreate from CommonUtils.isRooted only while the context is valid; when true,
     * onCreate returns before any timer exists and onResume skips navigation and screen logging.
     */
    public boolean                              rooted         = false;
    /**
     * First gate for tryNavigate; it must be true before navigation is posted, and onDestroy
     * resets it to false.
     */
    public boolean                              timerFinished  = false;
    /**
     * Second gate for tryNavigate; it starts true, is set false in onPause and onDestroy, and is
     * set back to true in onResume on non-rooted devices.
     */
    public boolean                              resumed        = true;

    /**
     * Static helper so callers holding a SplashActivity reference can check it through
     * AppUtils.isContextValid before touching its views.
     */
    public static boolean isActivityValid(SplashActivity activity) {
        return AppUtils.isContextValid(activity);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces fontScale to 1.0 and sets scaledDensity equal to density, so sp text renders like
        // dp and ignores the system font-size setting; for density 2.75 and a user font scale of
        // 1.3, scaledDensity becomes 2.75 rather than 3.575.
        if (AppUtils.isContextValid(this)) {
            final Configuration confg    = getResources().getConfiguration();
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (confg != null && metrics != null) {
                confg.fontScale = 1.0f;
                final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                // Refreshes the metrics from the default display so scaledDensity is computed from
                // the display's current density.
                wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = confg.fontScale * metrics.density;
                getResources().updateConfiguration(confg, metrics);
            }
        }

        helper = new ImageLoader2(getApplicationContext());
        setContentView(R.layout.activity_splash);

        // Open-count step: a user who is not logged in passes 1; a logged-in user passes 1 if
        // app_open_count is already above 1, otherwise 3, so a logged-in user with a count of 0 or
        // 1 passes 3.
        if (!SessionManager.getInstanceG().preferences.getBoolean("is_login", false)) {
            SessionManager.getInstanceG().incrementAppOpenCount(1);
        } else if (SessionManager.getInstanceG().preferences.getInt("app_open_count", 0) > 1) {
            SessionManager.getInstanceG().incrementAppOpenCount(1);
        } else {
            SessionManager.getInstanceG().incrementAppOpenCount(3);
        }

        rootView             = findViewById(R.id.rootView);
        splashView           = findViewById(R.id.splashView);
        logo                 = findViewById(R.id.logo);
        horizontalProgress   = findViewById(R.id.horizontal_progress);
        TextView appVersionTV = findViewById(R.id.appVersion);

        // The assignment inside the condition records the root check in rooted; isRooted is
        // evaluated only when the context is valid, and the early return leaves the alarm, stored
        // date, animations and timers all unset.
        if (AppUtils.isContextValid(this) && (rooted = CommonUtils.isRooted())) {
            try {
                BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance(
                        getString(R.string.closing_title), getString(R.string.closing_msg),
                        getString(R.string.root_dialog_exit_app), "");
                dialog.listener = new MediaSourceAdapter(2);
                BaseDialogFragment.showDialog(dialog, this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        new AlarmScheduler(this, 1).scheduleDailyAlarm();
        SessionManager sessionManager = SessionManager.getInstanceG();
        SimpleDateFormat dateFormat = DateHelper.DATE_FORMAT;
        Date date = new Date();
        // The date is formatted with the shared DateHelper format, and commit writes app_use_date
        // synchronously before the layout setup continues.
        String appUseDate = DateHelper.DATE_FORMAT.format(date);
        sessionManager.editor.putString("app_use_date", appUseDate);
        sessionManager.editor.commit();
        appVersionTV.setText(DeviceInfo2.getInstance().getAppVersion());

        splashView.setVisibility(View.VISIBLE);
        loadingCounter      = findViewById(R.id.loadingCounter);
        roundOneAnimation   = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim_round_one_purple);
        roundTwoAnimation   = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim_round_two_pink);
        roundThreeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim_round_three_blue);
        roundFourAnimation  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim_round_four_yellow_sky);
        roundFourYellowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim_round_four_yellow_sky);

        // The spring interpolator replaces whatever interpolator the XML resource declares;
        // because startAnimation only schedules the animation for the next frame, the listener
        // attached right afterwards still receives its callbacks.
        logoBounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_logo_bounce);
        SpringInterpolator customInterPolator = new SpringInterpolator();
        customInterPolator.factor = 0.4;
        customInterPolator.decayFactor = 20.0;
        if (logoBounceAnimation != null) {
            logoBounceAnimation.setInterpolator(customInterPolator);
            if (logo != null) logo.startAnimation(logoBounceAnimation);
            logoBounceAnimation.setAnimationListener(new LogoAnimationListener(this, 2));
        }

        // Users without the ad-free purchase get loadingTimer started at once, while redirectTimer
        // is only constructed here; ad-free users skip loadingTimer and start redirectTimer
        // directly, so loadingTimer stays null for them.
        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
            loadingTimer  = new SplashTimer(this, 0).start();
            redirectTimer = new SplashTimer(this, 1);
        } else {
            redirectTimer = new SplashTimer(this).start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Both timers are stopped here.
        if (loadingTimer != null) { loadingTimer.cancel(); loadingTimer = null; }
        if (redirectTimer != null) { redirectTimer.cancel(); redirectTimer = null; }

        // Removing the children of both layouts detaches the logo and the counter views before the
        // references are cleared.
        if (splashView != null) { splashView.removeAllViews(); splashView = null; }
        if (rootView   != null) { rootView.removeAllViews();   rootView   = null; }

        if (roundOneAnimation        != null) { roundOneAnimation.cancel();        roundOneAnimation        = null; }
        if (roundTwoAnimation        != null) { roundTwoAnimation.cancel();        roundTwoAnimation        = null; }
        if (roundThreeAnimation      != null) { roundThreeAnimation.cancel();      roundThreeAnimation      = null; }
        if (roundFourAnimation       != null) { roundFourAnimation.cancel();       roundFourAnimation       = null; }
        if (roundFourYellowAnimation != null) { roundFourYellowAnimation.cancel(); roundFourYellowAnimation = null; }

        if (logo           != null) logo           = null;
        if (loadingCounter != null) loadingCounter = null;
        if (helper         != null) helper         = null;
        if (TAG            != null) TAG            = null;

        timerFinished = false;
        resumed       = false;
        rooted        = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing resumed stops tryNavigate from posting while the screen is in the background.
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a rooted device neither navigation nor screen logging runs, so the exit dialog is all
        // the user gets.
        if (!rooted) {
            resumed = true;
            // Retries navigation on every resume, so a timer that finished while the activity was
            // paused is acted on now.
            tryNavigate();
            Analytics.getInstance().logScreen("SplashActivity", null);
        }
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    public final void tryNavigate() {
        if (timerFinished && resumed) {
            // Posting to a Handler on the calling thread's looper runs DelayedAction after the
            // current callback returns instead of inside it.
            new Handler().post(new DelayedAction(this, 22));
        }
    }
}
