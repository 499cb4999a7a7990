package com.ui.user_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nra.productmarketingmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionManager;

/**
 * Job 19: the user guide pages through its three pages with Next; DONE on the last page closes it,
 * Skip at once; back does not.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {
    @Test
    public void nextPagesThroughTheGuideAndDoneClosesIt() {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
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
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // The editor reads this flag to show the guide only once.
        assertFalse(SessionManager.getInstance().preferences.getBoolean("is_first_time", true));
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btnSkip).performClick();
        assertTrue(guide.isFinishing());
    }
}
