package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 22: the editor's settings button opens the settings screen (fragment host code 1); there
 * about opens the about screen (code 5), the user guide its screen, privacy the policy page, and
 * rate us the rating sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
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
    public void theEditorsSettingsOpenAboutGuidePrivacyAndRateUs() throws Exception {
        BaseFragmentActivity host = openSettingsFromTheEditor();
        com.ui.user_guide.UserGuideTest.closeAlarmQuestion();
        assertTrue(host.currentFragment instanceof SettingFragment);
        SettingFragment settings = (SettingFragment) host.currentFragment;

        TestBackend.tap(settings.getView().findViewById(R.id.btnAboutUs));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity about = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.currentFragment instanceof AboutUsFragment);
        TextView version = about.findViewById(R.id.verCode);
        assertTrue(version.getText().toString(), version.getText().toString().startsWith("Version: "));
        // The logo's fifteenth tap asks about the API interval.
        View logo = about.findViewById(R.id.img_logo);
        for (int i = 0; i < ApiEndpoints.maxLengthLimit; i++) {
            TestBackend.tap(logo);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(about.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName()));

        TestBackend.tap(settings.getView().findViewById(R.id.btnUserGuide));
        assertEquals(com.ui.user_guide.UserGuideActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TestBackend.tap(settings.getView().findViewById(R.id.btnPrivacyPolicy));
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().contains("privacy-policy"));

        // Notifications' switch, which only mirrors the state, is part of its row: a tap opens the app's notification settings.
        View notifications = settings.getView().findViewById(R.id.switchNotification1);
        notifications.requestRectangleOnScreen(new Rect(0, 0, notifications.getWidth(), notifications.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(notifications);
        next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());

        // The safe area row lies below the window: scrolled to, its guide opens the learn list on its topic.
        View guide = settings.getView().findViewById(R.id.imgGuideSafeArea);
        guide.requestRectangleOnScreen(new Rect(0, 0, guide.getWidth(), guide.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(guide);
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(24, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("How does safe area work?", next.getBundleExtra("bundle").getString("learn_tools_tag"));

        // Rate us lies above the window again: scrolled back to.
        View rate = settings.getView().findViewById(R.id.btnRateUs);
        rate.requestRectangleOnScreen(new Rect(0, 0, rate.getWidth(), rate.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(rate);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("rating sheet not shown", sheet);
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Four stars send the second sheet; its Send at four stars closes both sheets.
        TestBackend.tap(sheet.findViewById(IdResources.fourStar));
        TestBackend.tap(sheet.findViewById(IdResources.btn_submit_feedback));
        Dialog hope = ShadowDialog.getLatestDialog();
        TestBackend.tap(hope.findViewById(IdResources.layFourStar));
        TestBackend.tap(hope.findViewById(IdResources.cardSubmitRateHopeRating));
        assertFalse(hope.isShowing() || sheet.isShowing());
        // Again, and there two stars with a word of feedback: Send closes both too.
        TestBackend.tap(rate);
        sheet = ShadowDialog.getLatestDialog();
        TestBackend.tap(sheet.findViewById(IdResources.fourStar));
        TestBackend.tap(sheet.findViewById(IdResources.btn_submit_feedback));
        hope = ShadowDialog.getLatestDialog();
        TestBackend.tap(hope.findViewById(IdResources.layTwoStar));
        ((EditText) hope.findViewById(IdResources.editTextFeedBackHopeRating)).setText("Too slow");
        TestBackend.tap(hope.findViewById(IdResources.cardSubmitRateHopeRating));
        assertFalse(hope.isShowing() || sheet.isShowing());
    }

    /** A fresh install's settings open with the exact-alarm question; its close ends it. */
    @Test
    public void theAlarmQuestionsCloseClosesIt() throws Exception {
        openSettingsFromTheEditor();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        TestBackend.tap(question.findViewById(R.id.imageViewRE_close));
        assertFalse(question.isShowing());
        // Its Yes opens the system page that grants exact alarms only to an app whose manifest asks for them.
        android.content.pm.PackageInfo info = question.getContext().getPackageManager()
                .getPackageInfo(question.getContext().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
        assertTrue(java.util.Arrays.asList(info.requestedPermissions).contains(android.Manifest.permission.SCHEDULE_EXACT_ALARM));
    }

    /** The editor on a design (the settings open with the exact-alarm question); its settings button (past the editor's one-second tap guard). */
    static BaseFragmentActivity openSettingsFromTheEditor() throws Exception {
        EditorActivity editor = EditDesignTest.openEditor();
        EditorFragment fragment = (EditorFragment) editor.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        TestBackend.idleUntil(fragment::hasPageFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Settings lies past the top bar's visible part: the bar is scrolled to it, as a finger does.
        View button = fragment.getView().findViewById(R.id.btnSetting);
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(button);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("new_editor", next.getBundleExtra("bundle").getString("come_from"));
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
