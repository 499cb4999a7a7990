package com.ui.obgallarylib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BannerHolder;

/**
 * Job 24: the gallery picker lists the device's MediaStore images; picking one and tapping Next
 * returns its path under EXTRA_RESULT_SELECTION, unless it is a GIF.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {
    static String photo;

    /** The device's image store: one photo on disk. */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "datetaken"});
            cursor.addRow(new Object[]{1L, "photo.png", photo, 1L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the picker over one stored photo of the given name and taps that photo. */
    PhotoPickerActivity pickOnly(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = file.getAbsolutePath();
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");

        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, new Intent()).setup().get();
        TestBackend.idleUntil(() -> picker.recyclerView.getAdapter() != null && picker.recyclerView.getAdapter().getItemCount() == 1);
        picker.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.recyclerView.layout(0, 0, 800, 800);
        BannerHolder cell = (BannerHolder) picker.recyclerView.findViewHolderForAdapterPosition(0);
        cell.photoCell.photoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void pickedPhotoIsReturned() throws Exception {
        PhotoPickerActivity picker = pickOnly("photo.png");
        picker.findViewById(R.id.btnNext).performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<String> paths = shadow.getResultIntent().getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        assertEquals(1, paths.size());
        assertEquals(photo, paths.get(0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void gifIsNotReturned() throws Exception {
        PhotoPickerActivity picker = pickOnly("photo.gif");
        assertEquals(1, picker.galleryState.collectSelectedImages().size());
        picker.findViewById(R.id.btnNext).performClick();

        assertNull(shadowOf(picker).getResultIntent());
        assertFalse(picker.isFinishing());
    }
}
