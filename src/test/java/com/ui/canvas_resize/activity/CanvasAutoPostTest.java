package com.ui.canvas_resize.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CanvasAutoResizeSheet;
import unnamed.CanvasHelper;
import unnamed.CanvasRatio;
import unnamed.CanvasResizeListFragment;
import unnamed.SessionManager;

/**
 * Job 8: auto-post from the share screen: the pages screen opens the resize sheet with the sizes of
 * the ratio asset; applying a size without the purchase opens the upgrade screen with the sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class CanvasAutoPostTest {

    @Test
    public void resizeToOtherSizesAsksForPremium() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String page = "{\"width\":1080.0,\"height\":1080.0,\"sample_image\":\"\"}";
        CanvasHelper store = new CanvasHelper(app);
        int id = Integer.parseInt(store.insertDesign("{}"));
        store.updateDesign(id, "{\"reEdit_Id\":" + id + ",\"jsonListObjArrayList\":[" + page + "," + page + "]}");

        // A two-page design: the share screen's auto-resize opens the pages screen.
        Intent share = new Intent(app, ShareImgActivity.class).putExtra("re_edit_id", id);
        ShareImgActivity shareActivity = Robolectric.buildActivity(ShareImgActivity.class, share).setup().get();
        shareActivity.findViewById(R.id.btnAutoResize).performClick();
        Intent next = shadowOf(shareActivity).getNextStartedActivity();
        assertEquals(CanvasAutoPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("re_edit_id", -1));

        CanvasAutoPostActivity activity = Robolectric.buildActivity(CanvasAutoPostActivity.class, next).setup().get();
        assertEquals(2, activity.pages.size());
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CanvasAutoResizeSheet sheet = (CanvasAutoResizeSheet) activity.getSupportFragmentManager().findFragmentByTag("kd");
        assertNotNull("resize sheet not shown", sheet);
        // The tabs and sizes come from assets/canvas_resize_ratio.json.
        assertTrue(sheet.pagerAdapter.fragments.size() > 0);
        // A tap on the first size of the first tab checks it for the sheet.
        CanvasResizeListFragment tab = (CanvasResizeListFragment) sheet.pagerAdapter.fragments.get(0);
        assertTrue(tab.isAdded());
        CanvasRatio size = tab.items.get(0);
        tab.onItemClick(tab.recyclerView, 0);
        assertEquals(1, sheet.selectedItems.size());
        sheet.applyButton.performClick();

        assertFalse(SessionManager.getInstance().isPurchasedAdFree());
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle extras = upgrade.getBundleExtra("bundle");
        assertEquals("multi_resize", extras.getString("come_from"));
        assertEquals("[" + size.getNo() + "]", extras.getString("extra_parameter_1"));
    }
}
