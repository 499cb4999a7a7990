package com.ui.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.StorageVolumeBuilder;

import unnamed.EraserFragment;
import unnamed.HomeToolsFragment;

/** Jobs 9/17: the eraser opened from the tools tab erases a stroke on the image and saves the cut-out. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    private static final String KEY = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The eraser as HomeToolsFragment opens it after the crop of a solid blue 200x100 photo, once the photo is in. */
    static EraserActivity openEraser() throws Exception {
        // A solid blue photo, landscape so the eraser keeps it at its size.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File input = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "eraser.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());

        // As HomeToolsFragment opens it after the crop of the picked photo.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EraserActivity.class);
        Bundle extras = new Bundle();
        extras.putString(KEY, "file://" + input.getAbsolutePath());
        extras.putString("come_from", HomeToolsFragment.class.getSimpleName());
        intent.putExtras(extras);
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().visible().get();
        EraserFragment fragment = (EraserFragment) eraser.getSupportFragmentManager().findFragmentByTag(EraserFragment.class.getName());
        TestBackend.idleUntil(() -> fragment.maskBitmap != null);
        shadowOf(Looper.getMainLooper()).idle();
        return eraser;
    }

    @Test
    public void erasesAStrokeAndSaves() throws Exception {
        EraserActivity eraser = openEraser();
        EraserFragment fragment = (EraserFragment) eraser.getSupportFragmentManager().findFragmentByTag(EraserFragment.class.getName());

        // The screen opens on the zoom tool; the Eraser tool is tapped, then a finger drags through the window across the middle row of the photo on screen (the brush acts offset above the finger).
        TestBackend.tap(eraser.findViewById(R.id.btn_eraser));
        float zoom = fragment.imageView.getCurrentZoom();
        PointF at = fragment.imageView.getTransForm();
        int[] view = new int[2];
        fragment.imageView.getLocationInWindow(view);
        float y = view[1] + at.y + 50 * zoom + fragment.offset;
        View root = eraser.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view[0] + at.x + 20 * zoom, y, 0));
        for (int x = 30; x <= 180; x += 10) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, view[0] + at.x + x * zoom, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view[0] + at.x + 180 * zoom, y, 0));
        assertEquals(1, fragment.paths.size());
        // The photo opens on the light canvas, which the background button's second tap gives back.
        assertEquals(R.drawable.er_canvas_background, shadowOf(fragment.containerView.getBackground()).getCreatedFromResId());
        // The tool's background button under the sliders puts the photo on the dark canvas.
        TestBackend.tap(eraser.findViewById(R.id.btnBGColor));
        assertEquals(R.drawable.er_canvas_background_dark, shadowOf(fragment.containerView.getBackground()).getCreatedFromResId());

        eraser.onOptionsItemSelected(new RoboMenuItem(1)); // Save
        TestBackend.idleUntil(() -> shadowOf(eraser).peekNextStartedActivity() != null);
        Intent share = shadowOf(eraser).getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        String saved = share.getStringExtra(KEY);
        assertNotNull(saved);
        assertTrue(saved, saved.startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()));
        // The saved cut-out: clear along the stroke, the rest of the photo kept.
        Bitmap out = fragment.overlayBitmap;
        assertEquals(0, Color.alpha(out.getPixel(100, 50)));
        assertEquals(Color.BLUE, out.getPixel(100, 1));
    }

    /** The zoom tool's pinch stays when the Eraser tool is picked (its panel takes more of the screen). */
    @Test
    public void theZoomStaysWhenTheEraserIsPicked() throws Exception {
        EraserActivity eraser = openEraser();
        EraserFragment fragment = (EraserFragment) eraser.getSupportFragmentManager().findFragmentByTag(EraserFragment.class.getName());
        TestBackend.tap(eraser.findViewById(R.id.btn_zoom));
        float fit = fragment.imageView.getCurrentZoom();
        int[] at = new int[2];
        fragment.imageView.getLocationInWindow(at);
        float x = at[0] + fragment.imageView.getWidth() / 2f;
        float y = at[1] + fragment.imageView.getHeight() / 2f;
        // Two fingers 180 px apart drawn to 300 px apart, through the window.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        View root = eraser.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 90, y, 0));
        for (int i = 0; i <= 10; i++) {
            MotionEvent.PointerCoords[] at2 = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at2[0].x = x - 90 - 6 * i;
            at2[1].x = x + 90 + 6 * i;
            at2[0].y = at2[1].y = y;
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : i == 10 ? MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 2, ids, at2, 0, 0, 1f, 1f, 0, 0, 0, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 150, y, 0));
        float zoom = fragment.imageView.getCurrentZoom();
        assertTrue(zoom > fit * 1.2f);
        TestBackend.tap(eraser.findViewById(R.id.btn_eraser));
        assertEquals(zoom, fragment.imageView.getCurrentZoom(), 0.001f);
    }

    @Test
    public void aiToolOpensTheRemoverOnThePhoto() throws Exception {
        EraserActivity eraser = openEraser();
        // untapped, the AI tool's word is drawn unmarked, as the other tools' words
        assertEquals(eraser.getColor(R.color.color_eraser_tool_label), ((android.widget.TextView) eraser.findViewById(R.id.tv_remover)).getCurrentTextColor());
        TestBackend.tap(eraser.findViewById(R.id.btnAiRemover));
        TestBackend.idleUntil(() -> shadowOf(eraser).peekNextStartedActivity() != null);
        Intent open = shadowOf(eraser).getNextStartedActivity();
        assertEquals(ObBgRemoverMainActivity.class.getName(), open.getComponent().getClassName());
        // The remover stays open on the photo (a content:// address it can't read closed it at once).
        ObBgRemoverMainActivity remover = Robolectric.buildActivity(ObBgRemoverMainActivity.class, open).setup().visible().get();
        TestBackend.idleUntil(() -> remover.progressDialog == null || !remover.progressDialog.isShowing());
        assertFalse(remover.isFinishing());
        assertEquals(200, BitmapFactory.decodeFile(remover.imagePath).getWidth());
        // Back on the eraser, the Eraser tool picked: the AI tool's word is unmarked again.
        TestBackend.tap(eraser.findViewById(R.id.btn_eraser));
        assertEquals(eraser.getColor(R.color.color_eraser_tool_label), ((android.widget.TextView) eraser.findViewById(R.id.tv_remover)).getCurrentTextColor());
    }

    @Test
    public void theSizeSliderReopensWhereItWasLeft() throws Exception {
        EraserActivity eraser = openEraser();
        TestBackend.tap(eraser.findViewById(R.id.btn_eraser));
        android.widget.SeekBar size = eraser.findViewById(R.id.seekbar_size);
        TestBackend.tap(size);
        int left = size.getProgress();
        // Reopened, the knob stands where the saved size lies, not at the size read as a position.
        EraserActivity again = openEraser();
        TestBackend.tap(again.findViewById(R.id.btn_eraser));
        assertEquals(left, ((android.widget.SeekBar) again.findViewById(R.id.seekbar_size)).getProgress());
        // The phone turned: the new screen shows the eraser's tools again.
        org.robolectric.android.controller.ActivityController<EraserActivity> screen = Robolectric.buildActivity(EraserActivity.class, again.getIntent()).setup().visible();
        screen.recreate();
        assertTrue(screen.get().findViewById(R.id.btn_eraser).isShown());
    }
}
