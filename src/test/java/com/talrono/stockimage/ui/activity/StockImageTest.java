package com.talrono.stockimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.JsonListObj;
import unnamed.MultiPageJsonList;
import unnamed.PixabayUser;
import unnamed.StockImageFragment;
import unnamed.StockImageListFragment;

/**
 * Job 15: a design size picked for a "beautiful photo" opens the stock images (fragment host code
 * 16); a search narrows the backend's Pixabay list, the picked image is previewed, downloaded and
 * cropped, and the editor opens with it as the design's background.
 */
@RunWith(RobolectricTestRunner.class)
public class StockImageTest {

    @Test
    public void searchedStockImageBecomesTheDesignsBackground() throws Exception {
        TestBackend.start();
        // What CustomRatioFragment sends when a size is picked for a beautiful photo (action 1).
        JsonListObj design = new JsonListObj();
        design.setWidth(1080f);
        design.setHeight(1080f);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", 16)
                .putExtra("orientation", 1)
                .putExtra("action", 1)
                .putExtra("come_from", "CustomRatioFragment")
                .putExtra("masterjsonlistobj", design);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.currentFragment instanceof StockImageFragment);

        ShadowActivity.IntentForResult listStart = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ObStockImgListPortraitActivity.class.getName(), listStart.intent.getComponent().getClassName());
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class, listStart.intent).setup().get();
        StockImageListFragment fragment = (StockImageListFragment) list.getSupportFragmentManager()
                .findFragmentByTag(StockImageListFragment.class.getName());
        TestBackend.idleUntil(() -> fragment.images.size() == 2 && fragment.stockImageList.getChildCount() == 2);

        ((TextView) list.findViewById(R.id.edtSearchImage)).setText("city");
        list.findViewById(R.id.btnGo).performClick();
        TestBackend.idleUntil(() -> fragment.images.size() == 1 && fragment.stockImageList.getChildCount() == 1);
        assertEquals(502, (int) ((PixabayUser) fragment.images.get(0)).getId());

        fragment.stockImageList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent previewIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ObStockImgPreviewPortraitActivity.class.getName(), previewIntent.getComponent().getClassName());
        ObStockImgPreviewPortraitActivity preview = Robolectric.buildActivity(ObStockImgPreviewPortraitActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.btnSetBackground).performClick();
        TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivityForResult() != null);

        // The crop screen crops the downloaded image and returns its file.
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        cropper.saveAndFinish();
        TestBackend.idleUntil(cropper::isFinishing);
        shadowOf(preview).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        String path = shadowOf(preview).getResultIntent().getStringExtra("img_path");
        shadowOf(list).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(list.isFinishing());

        // The design opens in the editor with the image as its background.
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        MultiPageJsonList pages = (MultiPageJsonList) editor.getBundleExtra("bundle").getSerializable("multiple_page_json_obj");
        assertEquals(path, pages.getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundImage());
        assertEquals(1080f, pages.getJsonListObjArrayList().get(0).getWidth(), 0f);
    }
}
