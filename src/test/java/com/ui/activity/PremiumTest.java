package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PremiumFragment;
import unnamed.SessionManager;

/** Job 21: a pro card opens the upgrade screen (code 3), which shows its art and plans; billing answers unpaid, so the gate stays. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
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
    public void aProCardOpensThePlansWhichStayUnpaid() throws Exception {
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        layout(home.getWindow().getDecorView());
        // 103 is the pro template, below the screen's fold
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.findViewHolderForAdapterPosition(2).itemView);
        Intent next = shadowOf(home).getNextStartedActivity();
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof PremiumFragment);

        // the art of the offer pager loads from the app's assets and draws on the screen
        ViewGroup pager = activity.findViewById(R.id.pagerAdvertise);
        TestBackend.idleUntil(() -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        pager.requestRectangleOnScreen(new Rect(0, 0, pager.getWidth(), pager.getHeight()), true);
        layout(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int art = screen.getPixel(at[0] + pager.getWidth() / 2, at[1] + pager.getHeight() / 2);
        assertNotEquals(Color.WHITE, art);
        assertEquals(0xFF, Color.alpha(art));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerSubsDetails).getVisibility());
        TextView yearly = activity.findViewById(R.id.txtViewTwelveMonthPrice_Live);
        assertTrue(yearly.isShown());
        assertFalse(yearly.getText().toString().isEmpty());
        assertFalse(SessionManager.getInstance().isPurchasedAdFree());

        // Buying a plan goes to billing, which does not answer paid: the screen stays, unpaid.
        View buy = activity.findViewById(R.id.layBtnSubsPurchase);
        buy.requestRectangleOnScreen(new Rect(0, 0, buy.getWidth(), buy.getHeight()), true);
        layout(root);
        TestBackend.tap(buy);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(SessionManager.getInstance().isPurchasedAdFree());
    }

    /** The window lays the screen out at its own size, as on a device. */
    private static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
