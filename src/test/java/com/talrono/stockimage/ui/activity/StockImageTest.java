package com.talrono.stockimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonListObj;
import unnamed.MultiPageJsonList;
import unnamed.PixabayUser;
import unnamed.StockImageFragment;
import unnamed.StockImageListFragment;

/** Job 15: the stock list shows the backend's Pixabay images; the picked one is downloaded, cropped and its path returned. */
@RunWith(RobolectricTestRunner.class)
public class StockImageTest {

    /** The program's host of BaseProgressFragment screens, showing the stock-image fragment. */
    public static class StockHost extends BaseFragmentActivity {
        @Override
        public Fragment newFragment(int fragmentId) {
            return new StockImageFragment();
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedStockImageReturnsItsLocalPath() throws Exception {
        JsonListObj design = new JsonListObj();
        design.setWidth(1080f);
        design.setHeight(1080f);
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        args.putSerializable("masterjsonlistobj", design);
        Activity host = Robolectric.buildActivity(StockHost.class, new Intent().putExtra("bundle", args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent listIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ObStockImgListPortraitActivity.class.getName(), listIntent.getComponent().getClassName());
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class, listIntent).setup().get();
        StockImageListFragment fragment = (StockImageListFragment) list.getSupportFragmentManager()
                .findFragmentByTag(StockImageListFragment.class.getName());
        TestBackend.idleUntil(() -> fragment.images.size() > 0 && fragment.stockImageList.getChildCount() > 0);
        assertEquals(501, (int) ((PixabayUser) fragment.images.get(0)).getId());

        RecyclerView grid = fragment.stockImageList;
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent previewIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ObStockImgPreviewPortraitActivity.class.getName(), previewIntent.getComponent().getClassName());

        ObStockImgPreviewPortraitActivity preview = Robolectric.buildActivity(ObStockImgPreviewPortraitActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.btnSetBackground).performClick();
        File downloaded = new File(preview.imageDirPath, "stock_501.png");
        TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivityForResult() != null);
        assertTrue(downloaded.length() > 0);

        // The crop screen (a library) hands back its output file.
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        String path = shadowOf(preview).getResultIntent().getStringExtra("img_path");
        assertEquals(cropped.toString(), path);

        // The list screen passes the path on to its caller ...
        shadowOf(list).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(path, shadowOf(list).getResultIntent().getStringExtra("img_path"));
        assertTrue(list.isFinishing());

        // ... and the design opens in the editor with the image as its background.
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        MultiPageJsonList pages = (MultiPageJsonList) editor.getBundleExtra("bundle").getSerializable("multiple_page_json_obj");
        assertEquals(path, pages.getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundImage());
    }
}
