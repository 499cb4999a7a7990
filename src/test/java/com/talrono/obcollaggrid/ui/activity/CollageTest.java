package com.talrono.obcollaggrid.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.StorageVolumeBuilder;

import unnamed.CollagePhotoPickerSheet;
import unnamed.GridViewItem3;
import unnamed.HomeToolsFragment;
import unnamed.PatternCanvasView;

/** Job 10: picked photos open in the collage editor (one photo on a shape from solo_grids.json, more on a grid) and the collage is saved. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    private NEWBusinessCardMainActivity home;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedPhotoMakesASavedCollage() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage("img_202.png");
        TestBackend.idleUntil(() -> collage.singleCollageView != null);
        PatternCanvasView grid = collage.singleCollageView;
        assertEquals(3, grid.collageList.size());
        assertSaved(collage);
    }

    @Test
    public void pickedPhotosMakeASavedGrid() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage("img_202.png", "img_203.png");
        TestBackend.idleUntil(() -> collage.multiCollageView != null);
        assertEquals(2, collage.bitmaps.size());
        assertSaved(collage);
    }

    /** From the tools tab: the collage tool's picker sheet, the photos picked, Add. */
    private ObCollageGrid_CollageActivity openCollage(String... photos) throws Exception {
        home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The device's primary shared storage, where MediaStore saves pictures.
        shadowOf(home.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        home.showTab(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        tools.getView().findViewById(R.id.collage_grids).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CollagePhotoPickerSheet sheet = (CollagePhotoPickerSheet) home.getSupportFragmentManager()
                .findFragmentByTag(CollagePhotoPickerSheet.class.getSimpleName());
        ArrayList<String> picked = new ArrayList<>();
        for (String name : photos) {
            File photo = new File(home.getFilesDir(), name);
            Files.copy(Paths.get("stubs/server/data/bucket/images", name), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // A picked photo as the image loader takes it: a file URI.
            picked.add("file://" + photo.getAbsolutePath());
            sheet.selection.adapter.selectedPhotos.add(new GridViewItem3(picked.get(picked.size() - 1)));
        }
        sheet.altBtnAdd.performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ObCollageGrid_CollageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(picked, intent.getStringArrayListExtra("EXTRA_RESULT_SELECTION"));
        return Robolectric.buildActivity(ObCollageGrid_CollageActivity.class, intent).setup().get();
    }

    /** Save stores the collage in MediaStore and opens the tools' share screen with it. */
    private void assertSaved(ObCollageGrid_CollageActivity collage) throws Exception {
        collage.findViewById(R.id.btnSave).performClick();
        Intent[] share = {null};
        TestBackend.idleUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && BgRemoveShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
                share[0] = next;
            }
            return share[0] != null;
        });
        String saved = share[0].getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
        assertTrue(saved, saved.startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()));
    }
}
