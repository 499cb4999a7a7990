package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 22: settings in the fragment host: about opens the about screen (code 5), rate us opens the rating sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void settingsOpenAboutAndRateUs() {
        Intent about = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", 5);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, about).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.currentFragment instanceof AboutUsFragment);
        TextView version = host.findViewById(R.id.verCode);
        assertTrue(version.getText().toString(), version.getText().toString().startsWith("Version: "));

        SettingFragment settings = new SettingFragment();
        host.getSupportFragmentManager().beginTransaction().replace(host.fragmentContainerId, settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        settings.getView().findViewById(R.id.btnAboutUs).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        settings.getView().findViewById(R.id.btnRateUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("rating sheet not shown", sheet);
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
    }
}
