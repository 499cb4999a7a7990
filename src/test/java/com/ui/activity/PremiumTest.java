package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nra.productmarketingmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PremiumFragment;
import unnamed.SessionManager;

/** Job 21: the upgrade screen (code 3) shows the plans; billing answers unpaid, so the gate stays. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void upgradeScreenShowsPlansAndStaysUnpaid() {
        Bundle bundle = new Bundle();
        bundle.putString("come_from", "water_mark");
        // As ShareImgActivity's remove-watermark button starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("bundle", bundle)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.currentFragment instanceof PremiumFragment);
        assertTrue(activity.currentFragment.isAdded());
        View plans = activity.findViewById(R.id.containerSubsDetails);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerOneTimePurchase).getVisibility());
        TextView yearly = activity.findViewById(R.id.txtViewTwelveMonthPrice_Live);
        assertFalse(yearly.getText().toString().isEmpty());
        assertFalse(SessionManager.getInstance().isPurchasedAdFree());
    }
}
