package com.talrono.obdrawing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.EditorActivity;
import com.ui.activity.ShareImgTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ColorPickerView;
import unnamed.DrawableSticker;
import unnamed.DrawingEditorFragment;
import unnamed.EditDesignTest;
import unnamed.EditorFragment;
import unnamed.SessionManager;
import unnamed.StickerEditFragment;
import unnamed.TapTargetView;
import unnamed.ViewIds4;

/** Job 16: the editor's draw tool opens the drawing screen over the card; two strokes, the eraser and Save put them on the page, as an undo step. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    @Test
    public void twoStrokesLandOnThePage() throws Exception {
        EditorActivity editorActivity = ShareImgTest.openEditor(101);
        EditorFragment editor = (EditorFragment) editorActivity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        TestBackend.idleUntil(() -> editor.hasPageFragment() && ((StickerEditFragment) editor.getCurrentFragment()).stickerView.getAllSticker().size() == 1);
        StickerEditFragment page = (StickerEditFragment) editor.getCurrentFragment();
        // The editor's buttons ignore taps in its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The bottom bar scrolls sideways to bring the draw button in.
        View draw = editor.getView().findViewById(R.id.btnAddDrawing);
        draw.requestRectangleOnScreen(new Rect(0, 0, draw.getWidth(), draw.getHeight()), true);
        TestBackend.tap(draw);
        Intent intent = shadowOf(editorActivity).getNextStartedActivity();
        assertEquals(ObDrawingRootActivity.class.getName(), intent.getComponent().getClassName());
        ObDrawingRootActivity drawing = Robolectric.buildActivity(ObDrawingRootActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingEditorFragment canvas = (DrawingEditorFragment) drawing.getSupportFragmentManager().findFragmentByTag(DrawingEditorFragment.class.getName());

        // The drawing surface lies where the card shows in the editor.
        int[] shown = new int[2];
        page.canvasFrame.getLocationInWindow(shown);
        int[] surface = new int[2];
        canvas.drawingView.getLocationInWindow(surface);
        assertEquals(shown[0], surface[0]);
        assertEquals(shown[1], surface[1]);
        assertEquals(page.canvasFrame.getWidth(), canvas.drawingView.getWidth());
        assertEquals(page.canvasFrame.getHeight(), canvas.drawingView.getHeight());

        // The first visit's tip covers the screen until a tap.
        View window = drawing.getWindow().getDecorView();
        long tap = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, surface[0] + 150, surface[1] + 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, surface[0] + 150, surface[1] + 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Two strokes along the same line: the first with the brush as it opens, 105 px (3 x its
        // offset of 35) above the finger; the second with the marker picked in the Brush tab and
        // after the opacity and offset sliders are tapped at their middle (50 each), the marker's
        // alpha of 120 halved and 150 px above.
        TabLayout tabs = drawing.findViewById(ViewIds4.tabLayout);
        // Each tab's word stands on one line; the row scrolls sideways to bring a tab in.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            for (int c = 0; c < tab.getChildCount(); c++) {
                if (tab.getChildAt(c) instanceof TextView) assertEquals(1, ((TextView) tab.getChildAt(c)).getLineCount());
            }
        }
        for (int stroke = 0; stroke < 2; stroke++) {
            if (stroke == 1) {
                TestBackend.tap(tabs.getTabAt(0).view);
                TestBackend.tap(drawing.findViewById(ViewIds4.layMarker));
                TestBackend.tap(tabs.getTabAt(3).view);
                TestBackend.tap(drawing.findViewById(ViewIds4.brushOpacityControl));
                tabs.getTabAt(5).view.requestRectangleOnScreen(new Rect(0, 0, tabs.getTabAt(5).view.getWidth(), 1), true);
                TestBackend.tap(tabs.getTabAt(5).view);
                TestBackend.tap(drawing.findViewById(ViewIds4.brushOffsetControl));
            }
            int y = surface[1] + 160;
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, surface[0] + 20, y, 0));
            for (int x = 30; x <= 280; x += 10) {
                window.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, surface[0] + x, y, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, surface[0] + 280, y, 0));
        }
        // The Eraser tab's drag, 150 px above the finger too, takes the marker line out at x 200.
        tabs.getTabAt(4).view.requestRectangleOnScreen(new Rect(0, 0, tabs.getTabAt(4).view.getWidth(), 1), true);
        TestBackend.tap(tabs.getTabAt(4).view);
        long e = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(e, e, MotionEvent.ACTION_DOWN, surface[0] + 200, surface[1] + 150, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(e, e + 50, MotionEvent.ACTION_MOVE, surface[0] + 200, surface[1] + 170, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(e, e + 100, MotionEvent.ACTION_UP, surface[0] + 200, surface[1] + 170, 0));
        TestBackend.tap(drawing.findViewById(ViewIds4.btnSave));
        assertTrue(drawing.isFinishing());

        // The strokes come back as one sticker at the card's size: a black line and a faint
        // marker one, clear between and around them.
        TestBackend.idleUntil(() -> page.stickerView.getAllSticker().size() == 2);
        DrawableSticker strokes = (DrawableSticker) page.stickerView.getAllSticker().get(1);
        Bitmap bitmap = ((BitmapDrawable) strokes.getDrawable()).getBitmap();
        assertEquals(page.cardView2.getWidth(), bitmap.getWidth());
        assertEquals(page.cardView2.getHeight(), bitmap.getHeight());
        float scale = bitmap.getWidth() / (float) canvas.drawingView.getWidth();
        int x = Math.round(150 * scale);
        assertEquals(Color.BLACK, bitmap.getPixel(x, Math.round(55 * scale)));
        int half = bitmap.getPixel(x, Math.round(10 * scale));
        assertEquals(0, Color.red(half));
        assertEquals(60, Color.alpha(half), 3);
        assertEquals(0, Color.alpha(bitmap.getPixel(Math.round(200 * scale), Math.round(10 * scale))));
        assertEquals(0, Color.alpha(bitmap.getPixel(x, Math.round(32 * scale))));
        assertEquals(0, Color.alpha(bitmap.getPixel(x, Math.round(100 * scale))));

        // On the page the black line shows where it was drawn, as long as drawn (x 20-280 of the
        // card as shown, 55 down), not shrunk toward the middle.
        View root = editorActivity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        for (int at : new int[] {30, 150, 270}) {
            assertEquals(Color.BLACK, shot.getPixel(shown[0] + at, shown[1] + 55));
        }
        // The strokes are an undo step: undo takes them off the page, redo brings them back.
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.stickerView.getAllSticker().size() == 1);
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> page.stickerView.getAllSticker().size() == 2);

        // The tip, closed once, is seen: the draw button opens the screen again without it.
        // A buyer's Color tab Canvas opens the canvas colour picker, not the upgrade screen.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            TestBackend.tap(draw);
            ObDrawingRootActivity again = Robolectric.buildActivity(ObDrawingRootActivity.class, shadowOf(editorActivity).getNextStartedActivity()).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup decor = (ViewGroup) again.getWindow().getDecorView();
            assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView);
            TabLayout againTabs = again.findViewById(ViewIds4.tabLayout);
            TestBackend.tap(againTabs.getTabAt(2).view);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestBackend.tap(again.findViewById(ViewIds4.cardCanvasColorPicker));
            assertNull(shadowOf(again).getNextStartedActivity());
            ColorPickerView picker = ((DrawingEditorFragment) again.getSupportFragmentManager().findFragmentByTag(DrawingEditorFragment.class.getName())).colorPickerView;
            assertNotNull(picker);
            // Back closes the picker: it leaves the screen.
            again.onBackPressed();
            assertNull(picker.getParent());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }
}
