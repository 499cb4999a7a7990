package com.talrono.obimagecompression.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.FontViewHolder2;
import unnamed.HomeToolsFragment;
import unnamed.ImageCompressDialog;
import unnamed.ImageCompressViewHolder;
import unnamed.ImagePickerFragment;
import unnamed.ViewIds6;

/**
 * Job 11: compress a picked image from the tools tab; the first preview gets a smaller file, and back on
 * the tools tab the share screen shows the saved compressed image.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressImagesTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A noisy 600 x 400 PNG: lossless and large, so a JPEG at quality 60 is smaller; its name holds % and #. */
    static File writeImage(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 600; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), x % 256, y % 256));
            }
        }
        File file = new File(activity.getCacheDir(), "picked 50% #1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void compressesPickedImage() throws Exception {
        DeviceMedia.install(); // the device's image store, where the compressor saves
        TestBackend.allowExactAlarms();
        ActivityController<NEWBusinessCardMainActivity> homeController = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup();
        NEWBusinessCardMainActivity home = homeController.get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        File input = writeImage(home);

        // Tools tab: compress -> system picker -> the picked image opens the compressor.
        TestBackend.tap(tools.getView().findViewById(R.id.compress_image));
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        Intent open = shadowHome.getNextStartedActivity();
        assertEquals(ObImageCompressorSelectedImageActivity.class.getName(), open.getComponent().getClassName());
        homeController.pause(); // the compressor's screens cover the tools tab

        // The compressor's own picker result adds the image; Next opens the compress dialog.
        ObImageCompressorSelectedImageActivity selected =
                Robolectric.buildActivity(ObImageCompressorSelectedImageActivity.class, open).setup().get();
        selected.onActivityResult(3111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, selected.selectedImages.size());
        // The grid shows the add card and the picked image's cell.
        TestBackend.idleUntil(() -> selected.resultsList.getChildCount() == 2);
        // Its add card opens the compressor's picker: the device has no photos, the picker says so and its cancel closes it.
        TestBackend.tap(selected.resultsList.getChildAt(0).findViewById(R.id.iv_add_image));
        ImagePickerFragment picker = (ImagePickerFragment) selected.getSupportFragmentManager()
                .findFragmentByTag(ImagePickerFragment.class.getSimpleName());
        TestBackend.idleUntil(() -> picker.emptyView.isShown());
        TestBackend.tap(picker.cancelButton);
        assertTrue(!picker.isAdded());
        // With the image in the device's store, the reopened picker's cell shows it (its noise).
        DeviceMedia.photos.add(input.getPath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the add card takes one tap in 500 ms
        TestBackend.tap(selected.resultsList.getChildAt(0).findViewById(R.id.iv_add_image));
        ImagePickerFragment photos = (ImagePickerFragment) selected.getSupportFragmentManager()
                .findFragmentByTag(ImagePickerFragment.class.getSimpleName());
        Bitmap cell = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        TestBackend.idleUntil(() -> {
            if (photos.recyclerView.getChildCount() != 1) {
                return false;
            }
            ((ImageCompressViewHolder) photos.recyclerView.getChildViewHolder(photos.recyclerView.getChildAt(0))).squareLayout.photoView.draw(new Canvas(cell));
            return Color.alpha(cell.getPixel(50, 50)) == 255 && cell.getPixel(50, 50) != cell.getPixel(53, 53);
        });
        // Picked there and added, it joins the grid (its name holds % and #), and both images are compressed.
        TestBackend.tap(((ImageCompressViewHolder) photos.recyclerView.getChildViewHolder(photos.recyclerView.getChildAt(0))).squareLayout.photoView);
        TestBackend.tap(photos.addButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, selected.selectedImages.size());
        TestBackend.tap(selected.findViewById(ViewIds6.btnNext));
        shadowOf(Looper.getMainLooper()).idle();
        ImageCompressDialog dialog = (ImageCompressDialog) selected.getSupportFragmentManager()
                .findFragmentByTag(ImageCompressDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals(60, dialog.seekBarQuality.getProgress()); // the sheet opens at quality 60
        assertEquals(Color.WHITE, dialog.tvBetter.getCurrentTextColor()); // and marks Better, its 60; Low and High are drawn unmarked
        assertEquals(Color.BLACK, dialog.tvLow.getCurrentTextColor());
        assertEquals(Color.BLACK, dialog.tvHigh.getCurrentTextColor());
        // The device has room for the output (the dialog checks the data partition first).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        TestBackend.tap(dialog.btnCompress);
        ShadowActivity shadowSelected = shadowOf(selected);
        TestBackend.idleUntil(() -> shadowSelected.peekNextStartedActivity() != null);
        Intent preview = shadowSelected.getNextStartedActivity();
        assertEquals(ObImageCompressorFirstPreviewActivity.class.getName(), preview.getComponent().getClassName());

        ArrayList<?> outputs = (ArrayList<?>) preview.getSerializableExtra("temp_outPut_path");
        assertEquals(2, outputs.size());
        File compressed = new File(Uri.parse(String.valueOf(outputs.get(0))).getPath());
        assertTrue(compressed.exists());
        assertTrue(compressed.getName(), compressed.getName().endsWith(".png")); // named by the picked file's type, as the gallery copy is
        assertTrue(compressed.length() + " < " + input.length(), compressed.length() < input.length());
        ByteArrayOutputStream at60 = new ByteArrayOutputStream(); // untouched, the sheet compresses at 60 (a png as WEBP)
        BitmapFactory.decodeFile(input.getPath()).compress(Bitmap.CompressFormat.WEBP, 60, at60);
        assertEquals(at60.size(), compressed.length());
        ActivityController<ObImageCompressorFirstPreviewActivity> firstController =
                Robolectric.buildActivity(ObImageCompressorFirstPreviewActivity.class, preview).setup().visible();
        // Turned, the preview shows the compressed page again.
        RuntimeEnvironment.setQualifiers("+land");
        firstController.recreate();
        ObImageCompressorFirstPreviewActivity first = firstController.get();
        // A finger held on the preview shows the picked original (nearer it than the compressed page is).
        TestBackend.idleUntil(() -> { // the restored pager lays its pages out a frame later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return first.findViewById(R.id.compressed_imageView) != null && ((ImageView) first.findViewById(R.id.compressed_imageView)).getDrawable() != null;
        });
        ImageView page = first.findViewById(R.id.compressed_imageView);
        Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
        Bitmap original = BitmapFactory.decodeFile(input.getPath());
        View area = first.findViewById(R.id.relative);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        area.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + area.getWidth() / 2f, at[1] + area.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(() -> ((BitmapDrawable) page.getDrawable()).getBitmap() != shown);
        assertTrue(redDistance(((BitmapDrawable) page.getDrawable()).getBitmap(), original) < redDistance(shown, original) / 2);
        area.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + area.getWidth() / 2f, at[1] + area.getHeight() / 2f, 0));

        // Save: the final preview hands the compressed image to the tools tab, which shares it on return.
        TestBackend.tap(first.findViewById(ViewIds6.btnSave));
        ShadowActivity shadowFirst = shadowOf(first);
        TestBackend.idleUntil(() -> shadowFirst.peekNextStartedActivity() != null);
        Intent done = shadowFirst.getNextStartedActivity();
        assertEquals(ObImageCompressorFinalPreviewActivity.class.getName(), done.getComponent().getClassName());
        // Turned, the final preview still shows the first saved image's path (read off its content address).
        ObImageCompressorFinalPreviewActivity last = Robolectric.buildActivity(ObImageCompressorFinalPreviewActivity.class, done).setup().recreate().get();
        assertTrue(((TextView) last.findViewById(ViewIds6.tv_filePath)).getText().toString().startsWith("Path: /"));
        ArrayList<?> saved = done.getParcelableArrayListExtra("final_folder_op_path");
        homeController.resume();
        Intent share = shadowHome.getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved, share.getSerializableExtra("multiple_images"));
    }

    /** How far a shown picture's red lies from the original's, at every 7th pixel of the original. */
    private static int redDistance(Bitmap shown, Bitmap original) {
        int distance = 0;
        int kx = shown.getWidth() / original.getWidth(), ky = shown.getHeight() / original.getHeight();
        for (int y = 0; y < original.getHeight(); y += 7) {
            for (int x = 0; x < original.getWidth(); x += 7) {
                distance += Math.abs(Color.red(shown.getPixel(x * shown.getWidth() / original.getWidth() + kx / 2, y * shown.getHeight() / original.getHeight() + ky / 2)) - Color.red(original.getPixel(x, y)));
            }
        }
        return distance;
    }

    /** The picker's album name opens its album list, whose rows draw their first photo (its name holds %), and, tapped again, closes it. */
    @Test
    public void albumNameOpensAndClosesTheAlbumList() throws Exception {
        ImagePickerFragment picker = openPicker();
        TestBackend.tap(picker.albumNameView);
        assertEquals(View.VISIBLE, picker.albumListView.getVisibility());
        View root = picker.albumListView.getRootView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        TestBackend.idleUntil(() -> { // the row read where it lies now, a frame later, as the list may lay out again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View thumb = ((FontViewHolder2) picker.albumListView.getChildViewHolder(picker.albumListView.getChildAt(1))).fontImage;
            thumb.getLocationInWindow(at);
            root.draw(new Canvas(screen));
            return screen.getPixel(at[0] + thumb.getWidth() / 2, at[1] + thumb.getHeight() / 2) == Color.BLUE;
        });
        TestBackend.tap(picker.albumNameView);
        assertEquals(View.GONE, picker.albumListView.getVisibility());
    }

    /** The picker takes 10 photos: an 11th is refused with its message, and a picked one's second tap unpicks it. */
    @Test
    public void pickerRefusesAnEleventhPhotoAndUnpicksOnASecondTap() throws Exception {
        ImagePickerFragment picker = openPicker();
        for (int i = 0; i < 11; i++) {
            picker.recyclerView.scrollToPosition(i); // the last row lies under the counter until scrolled up
            shadowOf(Looper.getMainLooper()).idle();
            TestBackend.tap(((ImageCompressViewHolder) picker.recyclerView.findViewHolderForAdapterPosition(i)).squareLayout.photoView);
        }
        assertEquals("10 / 10", picker.footerCounter.getText().toString());
        TestBackend.idleUntilShown(picker.getView().getRootView(), "You can select up to 10 photos.");
        picker.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(((ImageCompressViewHolder) picker.recyclerView.findViewHolderForAdapterPosition(0)).squareLayout.photoView);
        assertEquals("9 / 10", picker.footerCounter.getText().toString());
    }

    /** A picked photo's Compress, with no room left on the device, says so over the compress sheet. */
    @Test
    public void compressWithNoRoomSaysSoOverTheSheet() throws Exception {
        ImagePickerFragment picker = openPicker();
        ObImageCompressorSelectedImageActivity selected = (ObImageCompressorSelectedImageActivity) picker.getActivity();
        TestBackend.tap(((ImageCompressViewHolder) picker.recyclerView.findViewHolderForAdapterPosition(0)).squareLayout.photoView);
        TestBackend.tap(picker.addButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(selected.findViewById(ViewIds6.btnNext));
        ImageCompressDialog dialog = (ImageCompressDialog) selected.getSupportFragmentManager()
                .findFragmentByTag(ImageCompressDialog.class.getSimpleName());
        // The sheet sums up the picked photos: how many, and the room they take.
        String summary = dialog.tvSize.getText().toString();
        assertTrue(summary, summary.startsWith("You have selected 1 photos taking a total of "));
        TestBackend.tap(dialog.btnCompress); // no StatFs stats: the data partition has no free space
        // held in the sheet's own layout, the message draws over the sheet (in the dialog's coordinator it lay under it)
        TestBackend.idleUntilShown(dialog.getView(), selected.getString(R.string.ob_compressor_not_enough_storage));
    }

    /** Tools tab -> compress -> a picked image opens the compressor, whose Select images opens its picker on 11 photos. */
    private static ImagePickerFragment openPicker() throws Exception {
        String[] photos = new String[11];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = DeviceMedia.blueSquare("photo 50% #" + i + ".png").getPath();
        }
        DeviceMedia.install(photos);
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(((HomeToolsFragment) home.getCurrentFragment()).getView().findViewById(R.id.compress_image));
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photos[0]))));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        ObImageCompressorSelectedImageActivity selected =
                Robolectric.buildActivity(ObImageCompressorSelectedImageActivity.class, shadowHome.getNextStartedActivity()).setup().get();
        TestBackend.tap(selected.selectImgView);
        ImagePickerFragment picker = (ImagePickerFragment) selected.getSupportFragmentManager()
                .findFragmentByTag(ImagePickerFragment.class.getSimpleName());
        TestBackend.idleUntil(() -> picker.recyclerView.getChildCount() == 11);
        return picker;
    }
}
