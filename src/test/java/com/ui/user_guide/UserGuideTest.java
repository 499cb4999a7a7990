package com.ui.user_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.ShareImgTest;
import com.ui.fragment.how_to_use.PictogramUserGuideActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionManager;

/**
 * Job 19: the settings' user guide pages through its three pages with Next; DONE on the last page
 * closes it, Skip at once; back does not. The pictogram guide pages the same way to its Done. The
 * editor's Help sheet opens the user guide and the learn-tools guides.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @Test
    public void nextPagesThroughTheGuideAndDoneClosesIt() {
        UserGuideActivity guide = openFromSettings();
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        // each page shows its words on the screen
        assertOnScreen(guide, R.string.screens_guide_one_title);
        TestBackend.tap(guide.findViewById(R.id.btnNext));
        assertEquals(1, guide.viewPager.getCurrentItem());
        assertOnScreen(guide, R.string.screens_guide_two_title);
        TestBackend.tap(guide.findViewById(R.id.btnNext));
        assertEquals(2, guide.viewPager.getCurrentItem());
        assertOnScreen(guide, R.string.screens_guide_three_title);
        assertEquals("DONE", guide.nextButton.getText().toString());
        assertFalse(guide.isFinishing());
        TestBackend.tap(guide.findViewById(R.id.btnNext));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipClosesTheGuideWhichIsMarkedSeen() {
        UserGuideActivity guide = openFromSettings();
        // The editor reads this flag to show the guide only once.
        assertFalse(SessionManager.getInstance().preferences.getBoolean("is_first_time", true));
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        TestBackend.tap(guide.findViewById(R.id.btnSkip));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void thePictogramGuideShowsItsPagesAndEndsOnDone() {
        // as the editor guide's pictogram picture opens it
        PictogramUserGuideActivity guide = Robolectric.buildActivity(PictogramUserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView next = guide.findViewById(R.id.btnNext);
        assertTrue(guide.findViewById(R.id.tvTitle).isShown());
        assertEquals(View.VISIBLE, guide.viewPager.getVisibility());
        assertEquals("Next", next.getText().toString());
        for (int page = 1; page < 9; page++) {
            TestBackend.tap(next);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, guide.viewPager.getCurrentItem());
        }
        assertEquals(guide.getString(R.string.erase_done), next.getText().toString());
        assertFalse(guide.isFinishing());
        TestBackend.tap(next);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theEditorsHelpSheetOpensTheGuides() throws Exception {
        EditorActivity editor = ShareImgTest.openEditor(101);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Help stands at the end of the editor's top bar, which slides to show it.
        View help = editor.findViewById(R.id.btnHowToUse);
        HorizontalScrollView bar = (HorizontalScrollView) help.getParent().getParent().getParent();
        bar.scrollTo(bar.getChildAt(0).getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(help);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        TestBackend.tap(sheet.findViewById(R.id.btnUserGuide));
        assertEquals(UserGuideActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        TestBackend.tap(sheet.findViewById(R.id.btnHowToUse));
        Intent learn = shadowOf(editor).getNextStartedActivity();
        assertEquals(24, learn.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("", learn.getBundleExtra("bundle").getString("learn_tools_tag"));
        TestBackend.tap(sheet.findViewById(R.id.imgGuideSnapping));
        assertEquals("How does snapping work?", shadowOf(editor).getNextStartedActivity().getBundleExtra("bundle").getString("learn_tools_tag"));
        // a row turns its setting over (twice, to leave it as it was for other tests)
        SwitchCompat safeArea = sheet.findViewById(R.id.switchSafeArea);
        boolean was = safeArea.isChecked();
        TestBackend.tap(sheet.findViewById(R.id.layoutSafeArea));
        assertEquals(!was, safeArea.isChecked());
        TestBackend.tap(sheet.findViewById(R.id.layoutSafeArea));
        TestBackend.tap(sheet.findViewById(R.id.btnClose));
        assertFalse(sheet.isShowing());
    }

    /** A view with the string's text lies in the guide's window once the pager has slid (a frame draws it). */
    private static void assertOnScreen(UserGuideActivity guide, int text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = guide.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, guide.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        assertTrue(found.get(0).isShown() && found.get(0).getHeight() > 0 && at[0] >= 0 && at[0] < root.getWidth());
    }

    /** The settings screen (code 1), as the editor's settings button opens it. */
    public static BaseFragmentActivity settings() {
        Bundle fromEditor = new Bundle();
        fromEditor.putString("come_from", "new_editor");
        BaseFragmentActivity settings = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                        .putExtra("EXTRA_FRAGMENT_SIGNUP", 1).putExtra("bundle", fromEditor)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        closeAlarmQuestion();
        return settings;
    }

    /** The settings screen asks at its start for the exact alarms that a fresh install may not set: No closes it. */
    public static void closeAlarmQuestion() {
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_No));
    }

    /** The settings screen's user guide row. */
    private static UserGuideActivity openFromSettings() {
        BaseFragmentActivity settings = settings();
        TestBackend.tap(settings.findViewById(R.id.btnUserGuide));
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(UserGuideActivity.class, next).setup().get();
    }
}
