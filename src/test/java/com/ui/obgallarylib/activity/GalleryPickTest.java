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
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AlbumViewHolder;
import unnamed.ApiEndpoints;
import unnamed.BannerHolder;

/**
 * Job 24: the gallery picker over the device's images lists their albums with their counts, shows
 * the album tapped, and returns the photos tapped there under EXTRA_RESULT_SELECTION (a GIF is
 * refused). Opened for up to ApiEndpoints.maxRetryCount photos, the count its result's reader
 * (the tools tab, request 223) accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    /** The device's images: _id, bucket_id, bucket_display_name, _data. */
    static final ArrayList<Object[]> images = new ArrayList<>();

    /** The device's image store, answering the picker's album and photo queries. */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] image : images) {
                if (selection != null && selection.startsWith("bucket_id = ?") && !args[0].equals(String.valueOf(image[1]))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = image[0]; break;
                        case "bucket_id": row[i] = image[1]; break;
                        case "bucket_display_name": row[i] = image[2]; break;
                        case "_data": row[i] = image[3]; break;
                        case "_display_name": row[i] = new File((String) image[3]).getName(); break;
                        default: row[i] = 1L;
                    }
                }
                cursor.addRow(row);
            }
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

    /** A red disc on white, so a cell shows whether it drew its photo. */
    static void addImage(long id, long bucket, String album, String name) throws Exception {
        images.add(new Object[]{id, bucket, album, DeviceMedia.redDisc(name).getAbsolutePath()});
    }

    static org.robolectric.android.controller.ActivityController<PhotoPickerActivity> shown;

    static PhotoPickerActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        Intent intent = new Intent(app, PhotoPickerActivity.class).putExtra("PARAM_MAX_COUNT", ApiEndpoints.maxRetryCount);
        shown = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup();
        PhotoPickerActivity picker = shown.get();
        TestBackend.idleUntil(() -> picker.recyclerView.getAdapter() != null && picker.recyclerView.getAdapter().getItemCount() == images.size());
        return picker;
    }

    /** The window lays the screen out at its own size, as on a device. */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tapCell(PhotoPickerActivity picker, int position) {
        layout(picker.recyclerView);
        TestBackend.tap(((BannerHolder) picker.recyclerView.findViewHolderForAdapterPosition(position)).photoCell.photoView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumsWithTheirCountsAndTwoPickedPhotos() throws Exception {
        images.clear();
        addImage(1, 10, "Trips", "beach 50% #1.png");
        addImage(2, 10, "Trips", "hills.png");
        addImage(3, 20, "Work", "desk.png");
        PhotoPickerActivity picker = open();

        TestBackend.tap(picker.findViewById(R.id.albumName));
        RecyclerView albums = picker.albumListView;
        TestBackend.idleUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 3);
        layout(albums);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.album_name)).getText() + " " + ((TextView) row.findViewById(R.id.photo_count)).getText());
        }
        assertEquals(Arrays.asList("All photos (3)", "Trips (2)", "Work (1)"), rows);
        // the Trips row draws its first photo, though its name holds % and #: red at the thumbnail's centre
        View root = picker.getWindow().getDecorView(), thumb = ((AlbumViewHolder) albums.getChildViewHolder(albums.getChildAt(1))).thumbView;
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        // read where the row lies at each try, a frame later each time (the list may lay out again)
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(screen));
            thumb.getLocationInWindow(at);
            return screen.getPixel(at[0] + thumb.getWidth() / 2, at[1] + thumb.getHeight() / 2) == Color.RED;
        });

        TestBackend.tap(albums.getChildAt(1));
        TestBackend.idleUntil(() -> picker.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Trips", picker.albumNameView.getText().toString());
        // the album's first cell draws its photo, though its name holds % and #: red at its centre,
        // as the window shows it
        layout(picker.recyclerView);
        BannerHolder first = (BannerHolder) picker.recyclerView.findViewHolderForAdapterPosition(0);
        TestBackend.idleUntil(() -> first.progressBar.getVisibility() != View.VISIBLE);
        View cell = first.photoCell.photoView;
        root.draw(new Canvas(screen));
        cell.getLocationInWindow(at);
        assertEquals(Color.RED, screen.getPixel(at[0] + cell.getWidth() / 2, at[1] + cell.getHeight() / 2));
        tapCell(picker, 0);
        tapCell(picker, 1);
        // away to another app and back: the two photos stay picked
        shown.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(picker.findViewById(R.id.btnNext));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        assertEquals(2, paths.size());
        assertTrue(paths.contains((String) images.get(0)[3]));
        assertTrue(paths.contains((String) images.get(1)[3]));
    }

    @Test
    public void gifIsNotReturned() throws Exception {
        images.clear();
        addImage(1, 10, "Trips", "moving.gif");
        PhotoPickerActivity picker = open();
        tapCell(picker, 0);
        assertEquals(1, picker.galleryState.collectSelectedImages().size());
        TestBackend.tap(picker.findViewById(R.id.btnNext));

        assertNull(shadowOf(picker).getResultIntent());
        assertFalse(picker.isFinishing());
    }
}
