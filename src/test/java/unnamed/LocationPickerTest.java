package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 23: the link sheet's location pick (Website links) is a pro tool: for a user who has not
 * bought the ad-free version (billing answers unpaid) it opens the upgrade screen, marked as
 * coming from the location pick, instead of the picker (fragment host code 23). A buyer gets the
 * picker, and the place it hands back stands in the sheet's box.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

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

    /** A buyer's place picked from the bar's link sheet stands in its box and is kept on the text. */
    @Test
    public void aBuyersPickedPlaceIsKeptOnTheText() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        Dialog sheet = LinkOptionTest.openSheet(activity);
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            pick(activity, sheet, 121222);
            assertEquals(PLACE, LinkOptionTest.text(activity).getStickerLink().getLinkValue());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /** The same from an image's Link tab. */
    @Test
    public void aBuyersPickedPlaceIsKeptOnTheImage() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        com.ui.view.sticker.StickerView page = EditorStickerResultTest.pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Link");
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            pick(activity, ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Ek0")).getDialog(), 221212);
            assertEquals(PLACE, page.getCurrentSticker().getStickerLink().getLinkValue());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    static final String PLACE = "https://www.google.com/maps/search/?api=1&query=Central%20Park&query_place_id=412d2800f964a520df0c1fe3";

    /** The sheet's Location opens the picker, whose place comes back; it stands in the box, and Apply keeps it. */
    static void pick(EditorActivity activity, Dialog sheet, int requestCode) {
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(sheet.findViewById(R.id.btnSelectLocation));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(23, started.intent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("google_map_share_location", PLACE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PLACE, ((EditText) sheet.findViewById(R.id.edtInputLink)).getText().toString());
        TestBackend.tap(sheet.findViewById(R.id.btnApplyLink));
    }

    @After
    public void clearStoredLink() {
        EditorDefaults.colorListenerB = null;
        EditorDefaults.colorListenerC = null;
    }
}
