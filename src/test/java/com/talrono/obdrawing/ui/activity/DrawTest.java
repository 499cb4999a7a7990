package com.talrono.obdrawing.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DrawingEditorFragment;
import unnamed.DrawingImageCallbacks;
import unnamed.DrawingSettings;
import unnamed.ShapeSettings;
import unnamed.StickerEditFragment;
import unnamed.ViewIds4;

/** Job 16: draw a stroke over the card and save; the saved bitmap holds the stroke. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    @Test
    public void strokeIsSaved() {
        // What the editor's launchDrawingEditor sets before it starts the drawing screen.
        DrawingImageCallbacks callbacks = new DrawingImageCallbacks(new StickerEditFragment());
        FrameLayout card = new FrameLayout(RuntimeEnvironment.getApplication());
        card.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 300, 200);
        ShapeSettings.getInstance().imageCallbacks = callbacks;
        DrawingSettings.getInstance().backgroundContainer = card;
        DrawingSettings.getInstance().dismissCallback = callbacks;
        DrawingSettings.getInstance().premium = false;
        DrawingSettings.getInstance().brushOffset = 0; // strokes right under the finger

        ObDrawingRootActivity root = Robolectric.buildActivity(ObDrawingRootActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingEditorFragment editor = (DrawingEditorFragment) root.getSupportFragmentManager()
                .findFragmentByTag(DrawingEditorFragment.class.getName());
        assertNotNull(editor);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(editor.drawingView.getWidth() > 0);

        long t = SystemClock.uptimeMillis();
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 80, 0));
        for (int x = 40; x <= 270; x += 10) {
            editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 80, 0));
        }
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 270, 80, 0));
        root.findViewById(ViewIds4.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap saved = editor.backgroundBitmap;
        assertNotNull(saved);
        // Only the stroke is saved (the card behind it is left out): some pixels, not all.
        int drawn = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (Color.alpha(saved.getPixel(x, y)) > 0) drawn++;
            }
        }
        assertTrue("drawn pixels " + drawn, drawn > 200 && drawn < saved.getWidth() * saved.getHeight() / 2);
        assertTrue(root.isFinishing());
    }
}
