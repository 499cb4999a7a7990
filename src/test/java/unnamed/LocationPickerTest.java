package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the link sheet's location pick (Website links) is a pro tool: for a user who has not
 * bought the ad-free version (billing answers unpaid) it opens the upgrade screen, marked as
 * coming from the location pick, instead of the picker (fragment host code 23).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    @Test
    public void locationPickOpensTheUpgradeScreenForAFreeUser() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        Dialog sheet = LinkOptionTest.openSheet(activity);
        // The sheet opens half way, its location row below the window: a swipe up opens it whole.
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View location = sheet.findViewById(R.id.btnSelectLocation);
        assertEquals(View.VISIBLE, location.getVisibility());
        TestBackend.tap(location);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        assertEquals("location_pick", started.getBundleExtra("bundle").getString("come_from"));
    }

    @After
    public void clearStoredLink() {
        EditorDefaults.colorListenerB = null;
    }
}
