package com.talrono.obinhouseads.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeaturedAdsFragment;
import unnamed.JsonListObj;

/**
 * Job 18: the stock images' more-apps button (the tools tab's text on image, a beautiful photo)
 * opens the in-house ads screen; its featured tab shows the ads server's apps in the slider and the
 * list, no error or empty text, and a tapped app opens its store page.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdsTest {

    @Test
    public void moreAppsShowsTheServersAppsAndOpensOne() throws Exception {
        TestBackend.start();
        JsonListObj design = new JsonListObj();
        design.setWidth(1080f);
        design.setHeight(1080f);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", 16).putExtra("orientation", 1).putExtra("action", 1)
                .putExtra("come_from", "CustomRatioFragment").putExtra("masterjsonlistobj", design);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent listIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        list.findViewById(R.id.btnMoreApp).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ObAdsMainActivity.class.getName(), intent.getComponent().getClassName());
        ObAdsMainActivity ads = Robolectric.buildActivity(ObAdsMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeaturedAdsFragment featured = (FeaturedAdsFragment) ads.pagerAdapter.fragments.get(0);
        TestBackend.idleUntil(() -> featured.firstFiveList.getChildCount() == 1);

        assertEquals(1, featured.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, featured.sliderView.getVisibility());
        assertEquals(View.GONE, featured.errorView.getVisibility());
        assertEquals(View.GONE, featured.emptyView.getVisibility());

        featured.firstFiveList.getChildAt(0).performClick();
        Intent store = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.collage", store.getDataString());
    }
}
