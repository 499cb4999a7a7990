package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HomeFragment;
import unnamed.IconItem2;

/**
 * Job 1, and the README's start command: the launcher intent opens the splash, which shows the
 * app's version, asks for the app-open ad (the ads stand-in has none to give) and hands on to the
 * home host, whose list shows the backend stand-in's templates. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void launcherOpensTheHomeListThroughTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals("1.2.15", ((TextView) splash.findViewById(R.id.appVersion)).getText().toString());

        // the loading timer (5 s), the app-open ad's no-fill, then the redirect timer (5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        assertEquals(NEWBusinessCardMainActivity.class, home.getClass());

        HomeFragment list = (HomeFragment) ((NEWBusinessCardMainActivity) home).getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
        TestBackend.idleUntil(() -> titles(list).size() >= 3);
        System.out.println("Home screen: " + home.getClass().getName() + ", " + list.recyclerView.getAdapter().getItemCount() + " cards:");
        for (String title : titles(list)) {
            System.out.println("  " + title);
        }
        assertEquals(List.of("Modern business card", "Dark business card", "Summer sale flyer"), titles(list).subList(0, 3));
    }

    /**
     * A new user on a phone that lets no exact alarms be set is asked once the home is up; ticked
     * don't-ask-again and Yes open the system's exact-alarm page for the app, and the next home asks no more.
     */
    @Test
    public void theHomeAsksForExactAlarmsAndItsYesOpensTheSystemsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        TestBackend.tap(question.findViewById(R.id.checkboxRE));
        TestBackend.tap(question.findViewById(R.id.txtViewRE_Yes));
        assertFalse(question.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", next.getAction());
        assertEquals("package:" + home.getPackageName(), next.getDataString());
        // Back from the system's page still without exact alarms: the ticked box keeps the next home from asking.
        Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(question, ShadowDialog.getLatestDialog());
    }

    /** No ends the question, and a turn of the phone after it doesn't ask again. */
    @Test
    public void aTurnAfterNoToTheHomesExactAlarmQuestionDoesntAskAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        ActivityController<NEWBusinessCardMainActivity> home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        TestBackend.tap(question.findViewById(R.id.txtViewRE_No));
        assertFalse(question.isShowing());
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(question, ShadowDialog.getLatestDialog());
    }

    private static List<String> titles(HomeFragment list) {
        List<String> titles = new ArrayList<>();
        for (Object item : list.items) {
            if (item instanceof IconItem2 && ((IconItem2) item).getJsonId() != null && ((IconItem2) item).getJsonId() > 0) {
                titles.add(((IconItem2) item).getName());
            }
        }
        return titles;
    }
}
