package com.ui.user_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.how_to_use.PictogramUserGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SessionManager;

/**
 * Job 19: the settings' user guide pages through its three pages with Next; DONE on the last page
 * closes it, Skip at once; back does not. The pictogram guide pages the same way to its Done.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {
    @Test
    public void nextPagesThroughTheGuideAndDoneClosesIt() {
        UserGuideActivity guide = openFromSettings();
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        guide.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, guide.viewPager.getCurrentItem());
        guide.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, guide.viewPager.getCurrentItem());
        assertEquals("DONE", guide.nextButton.getText().toString());
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btnNext).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipClosesTheGuideWhichIsMarkedSeen() {
        UserGuideActivity guide = openFromSettings();
        // The editor reads this flag to show the guide only once.
        assertFalse(SessionManager.getInstance().preferences.getBoolean("is_first_time", true));
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btnSkip).performClick();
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
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, guide.viewPager.getCurrentItem());
        }
        assertEquals(guide.getString(R.string.erase_done), next.getText().toString());
        assertFalse(guide.isFinishing());
        next.performClick();
        assertTrue(guide.isFinishing());
    }

    /** The settings screen (code 1), as the editor's settings button opens it. */
    public static BaseFragmentActivity settings() {
        Bundle fromEditor = new Bundle();
        fromEditor.putString("come_from", "new_editor");
        BaseFragmentActivity settings = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                        .putExtra("EXTRA_FRAGMENT_SIGNUP", 1).putExtra("bundle", fromEditor)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The settings screen's user guide row. */
    private static UserGuideActivity openFromSettings() {
        BaseFragmentActivity settings = settings();
        settings.findViewById(R.id.btnUserGuide).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(UserGuideActivity.class, next).setup().get();
    }
}
