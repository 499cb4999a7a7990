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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.nra.productmarketingmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PremiumFragment;
import unnamed.SessionManager;

/** Job 21: the upgrade screen (code 3) shows the plans; billing answers unpaid, so the gate stays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumTest.ShadowCrashlytics.class, instrumentedPackages = "com.google.firebase.crashlytics")
public class PremiumTest {

    /**
     * The screen reports each failed price lookup to Crashlytics, which the test host (no Firebase
     * project, no Crashlytics build id) cannot start: reports are dropped here.
     */
    @Implements(FirebaseCrashlytics.class)
    public static class ShadowCrashlytics {
        @Implementation
        public static FirebaseCrashlytics getInstance() {
            return ReflectionHelpers.callConstructor(FirebaseCrashlytics.class, ClassParameter.from(CrashlyticsCore.class, null));
        }

        @Implementation
        public void recordException(Throwable throwable) {
        }
    }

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
