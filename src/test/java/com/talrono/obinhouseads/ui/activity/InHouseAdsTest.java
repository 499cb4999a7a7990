package com.talrono.obinhouseads.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ui.TestBackend;

import unnamed.AppInfo;
import unnamed.FeaturedAdsFragment;
import unnamed.ObAdsManager;

/** Job 18: the in-house ads screen lists the ads server's featured apps; tapping one opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void featuredTabListsTheServersAppsAndOpensOne() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ObAdsManager.getInstance().openAdsActivity(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ObAdsMainActivity.class.getName(), intent.getComponent().getClassName());

        ObAdsMainActivity ads = Robolectric.buildActivity(ObAdsMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeaturedAdsFragment featured = (FeaturedAdsFragment) ads.pagerAdapter.fragments.get(0);
        TestBackend.idleUntil(() -> featured.firstFiveList != null && featured.firstFiveList.getChildCount() > 0);
        assertEquals("Photo Collage", ((AppInfo) featured.firstFiveItems.get(0)).getName());
        assertEquals(View.VISIBLE, featured.listItemLayer.getVisibility());

        featured.firstFiveList.getChildAt(0).performClick();
        Intent store = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.collage", store.getDataString());
    }
}
