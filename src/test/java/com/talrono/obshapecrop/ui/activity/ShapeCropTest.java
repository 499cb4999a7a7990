package com.talrono.obshapecrop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HomeToolsFragment;
import unnamed.PatternIdRes;

/** Job 12: crop a picked image to a shape: the shape list loads from the backend, a shape opens the crop editor, whose saved crop reaches the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShapeCropTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void shapeFromListOpensCropEditor() throws Exception {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.showTab(2); // the Tools tab
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File input = new File(home.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tools.getView().findViewById(R.id.shape_crop).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        Intent open = shadowHome.getNextStartedActivity();
        assertEquals(ObCShapeListActivity.class.getName(), open.getComponent().getClassName());

        ObCShapeListActivity list = Robolectric.buildActivity(ObCShapeListActivity.class, open).setup().visible().get();
        TestBackend.idleUntil(() -> list.items.size() > 0 && list.items.get(0) != null);
        shadowOf(Looper.getMainLooper()).idle();
        list.contentView.measure(0, 0);
        list.contentView.layout(0, 0, 320, 480);
        list.contentView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowList = shadowOf(list);
        Intent editor = shadowList.getNextStartedActivity();
        assertEquals(ObCShapeMainActivity.class.getName(), editor.getComponent().getClassName());
        ObCShapeMainActivity main = Robolectric.buildActivity(ObCShapeMainActivity.class, editor).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Save: the cropped image is written and its path goes back through the list to the tools tab.
        main.findViewById(PatternIdRes.save).performClick();
        ShadowActivity shadowMain = shadowOf(main);
        TestBackend.idleUntil(main::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowMain.getResultCode());
        shadowList.receiveResult(editor, shadowMain.getResultCode(), shadowMain.getResultIntent());
        assertTrue(list.isFinishing());
        Intent result = shadowList.getResultIntent();
        // The crop is saved to the shared pictures (a MediaStore entry).
        String saved = result.getStringExtra("CSHAPE_PATH");
        assertTrue(saved, saved != null && saved.startsWith("content://media/"));
        shadowHome.receiveResult(open, shadowList.getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowHome.getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
    }
}
