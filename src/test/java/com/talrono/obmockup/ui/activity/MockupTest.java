package com.talrono.obmockup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdState;
import unnamed.HomeToolsFragment;
import unnamed.MockJsonListObj;

/** Job 14: a cropped design goes onto the backend's mockup template and the mockup is saved. */
@RunWith(RobolectricTestRunner.class)
public class MockupTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void designOnMockupIsSaved() throws Exception {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.showTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();

        // The picked design, cropped by the crop screen (a library) into the file it was given.
        File design = new File(home.getFilesDir(), "design.png");
        Files.copy(Paths.get("stubs/server/data/bucket/images/img_201.png"), design.toPath(), StandardCopyOption.REPLACE_EXISTING);
        tools.selectedAction = 6;
        tools.pendingImagePath = design.getAbsolutePath();
        tools.runPendingAction();
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(design.toPath(), Paths.get(cropped.getPath()), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        Intent listIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ObMockListActivity.class.getName(), listIntent.getComponent().getClassName());
        ObMockListActivity list = Robolectric.buildActivity(ObMockListActivity.class, listIntent).setup().get();
        TestBackend.idleUntil(() -> list.recyclerView.getChildCount() > 0 && list.jsonList.size() > 0);
        assertEquals(901, (int) list.jsonList.get(0).getJsonId());

        list.recyclerView.getChildAt(0).performClick();
        ShadowActivity listShadow = shadowOf(list);
        TestBackend.idleUntil(() -> listShadow.peekNextStartedActivityForResult() != null);
        Intent mainIntent = listShadow.getNextStartedActivityForResult().intent;
        assertEquals(ObMockMainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MockJsonListObj template = new com.google.gson.Gson().fromJson(AdState.getInstance().subtitle, MockJsonListObj.class);
        assertTrue(new File(template.getBackgroundJson().getBackgroundImage().replace("file://", "")).exists());

        ObMockMainActivity mockup = Robolectric.buildActivity(ObMockMainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mockup.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The saved mockup goes to the tools' share screen.
        Intent[] share = {null};
        TestBackend.idleUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && BgRemoveShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
                share[0] = next;
            }
            return share[0] != null;
        });
        String saved = share[0].getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
        assertTrue(saved, saved.startsWith(MediaStore.Images.Media.getContentUri("external").toString()));
    }
}
