package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 5, the page and the editor's top row: the card at the design's ratio with its text, lock,
 * layers, copy, undo and redo, and add page, each from the editor's own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPageTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    /** The editor on backend record 101's card (1050x600, one text), past its first second. */
    static EditorActivity openPage() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        com.ui.TestBackend.idleUntil(() -> editor(activity).hasPageFragment() && EditDesignTest.texts(editor(activity)).size() == 1);
        // The add buttons ignore taps in the editor's first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static EditorFragment editor(EditorActivity activity) {
        return (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
    }

    static StickerEditFragment page(EditorActivity activity) {
        return (StickerEditFragment) editor(activity).getCurrentFragment();
    }

    /** A tap on an editor control; one past the tool bar's edge is scrolled to first, as a finger does. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        com.ui.TestBackend.tap(view);
    }

    /** A tap on the page at a point of the design (its own 1050x600 units). */
    static void tapDesign(EditorActivity activity, float x, float y) {
        pressDesign(activity, x, y, 80);
    }

    /** A finger held ms on the page at a point of the design. */
    static void pressDesign(EditorActivity activity, float x, float y, int ms) {
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / 1050f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x * k, at[1] + y * k, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, at[0] + x * k, at[1] + y * k, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger from the sticker's centre dx, dy px on the screen, through the window; gives the page's shown scale. */
    public static float drag(EditorActivity activity, Sticker sticker, float dx, float dy) {
        return drag(activity, sticker.getMappedCenterPoint(), dx, dy);
    }

    /** A finger from a point of the page (its own units) dx, dy px on the screen, through the window. */
    static float drag(EditorActivity activity, PointF from, float dx, float dy) {
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / (float) page(activity).stickerView.getWidth();
        float x = at[0] + from.x * k;
        float y = at[1] + from.y * k;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return k;
    }

    /** Two fingers on the page at a and b (its own units), the second drawn dx, dy px on the screen, through the window. */
    static void pinch(EditorActivity activity, PointF a, PointF b, float dx, float dy) {
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / (float) page(activity).stickerView.getWidth();
        float[] xy = {at[0] + a.x * k, at[1] + a.y * k, at[0] + b.x * k, at[1] + b.y * k};
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        activity.dispatchTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, xy, 0, 0));
        for (int i = 1; i <= 10; i++) {
            // The fingers take their time, so the page doesn't read the pinch as a tap.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            activity.dispatchTouchEvent(fingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, xy, dx * i / 10, dy * i / 10));
        }
        activity.dispatchTouchEvent(fingers(t, t + 250, MotionEvent.ACTION_POINTER_UP | second, xy, dx, dy));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 260, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Both fingers as one event (a new PointerProperties has no id until given one). */
    static MotionEvent fingers(long down, long t, int action, float[] xy, float dx, float dy) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        p[0].id = 0;
        p[1].id = 1;
        c[0].x = xy[0];
        c[0].y = xy[1];
        c[1].x = xy[2] + dx;
        c[1].y = xy[3] + dy;
        return MotionEvent.obtain(down, t, action, 2, p, c, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * A press held on a control through the window for some 16 ms frames; the zoom buttons step while held.
     * Each frame turns the looper till what it shows changes (100 tasks at most): other work that lands
     * meanwhile, such as a picture's load, takes turns with the button's steps.
     */
    static void hold(View view, int frames, java.util.function.Supplier<Object> shown) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The button's step posts itself again at once, so the looper is turned task by task.
        for (int i = 0; i < frames; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Object before = shown.get();
            for (int k = 0; k < 100 && before.equals(shown.get()); k++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The width on screen of the dark pixels in the card's upper half: its text. */
    static int textWidth(Activity activity) {
        Bitmap shot = render(activity);
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        int left = card.getWidth();
        int right = 0;
        for (int x = 0; x < card.getWidth(); x++) {
            for (int y = 0; y < card.getHeight() / 2; y++) {
                if (Color.red(shot.getPixel(at[0] + x, at[1] + y)) < 100) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right - left;
    }

    static Bitmap render(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** On a screen of density 2, where a size in dp and one in the design's pixels differ. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void pageShowsTheCardAtItsRatioWithItsText() throws Exception {
        EditorActivity activity = openPage();
        View card = activity.findViewById(R.id.canvasLayout);
        assertEquals(1050f / 600f, card.getWidth() / (float) card.getHeight(), 0.02f);

        // The design's text (#212121, size 36, from design point 40,40) draws dark pixels as wide
        // as its words at size 36 on the card shown k times the design's size; the rest of the
        // card is its white background.
        Bitmap shot = render(activity);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / 1050f;
        int dark = 0;
        int left = card.getWidth();
        int right = 0;
        for (int x = 0; x < card.getWidth(); x++) {
            for (int y = Math.round(40 * k); y < Math.round(100 * k); y++) {
                if (Color.red(shot.getPixel(at[0] + x, at[1] + y)) < 100) {
                    dark++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(dark > 20);
        Paint design = new Paint();
        design.setTextSize(36 * k);
        assertEquals(design.measureText("Modern business card"), right - left, 0.1f * design.measureText("Modern business card"));
        assertEquals(Color.WHITE, shot.getPixel(at[0] + Math.round(900 * k), at[1] + Math.round(500 * k)));
    }

    @Test
    public void lockLocksEveryLayer() throws Exception {
        EditorActivity activity = openPage();
        click(activity, R.id.btnLock);
        for (Sticker sticker : page(activity).stickerView.getAllSticker()) {
            assertTrue(sticker.isStickerLock());
        }
    }

    /** Close asks before leaving; its Save as draft stores the design with its page's layers and each page's picture, and closes the editor. */
    @Test
    public void closeSavesTheDesignAsADraft() throws Exception {
        EditorActivity activity = openPage();
        DialogFragment pages = openPages(activity);
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(activity, R.id.btnClose);
        com.ui.TestBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        com.ui.TestBackend.idleUntil(activity::isFinishing);
        java.util.List<JsonListObj> saved = new CanvasHelper(activity).getDesignById(editor(activity).reEditId).getJsonListObjArrayList();
        assertEquals("Modern business card", saved.get(0).getTextJson().get(0).getText());
        assertTrue(new java.io.File(android.net.Uri.parse(saved.get(1).getSampleImg()).getPath()).length() > 0);
    }

    @Test
    public void dragMovesTheSelectedText() throws Exception {
        EditorActivity activity = openPage();
        // A second layer beside it: the text, copied; the copy is the one selected.
        tapDesign(activity, 120, 58);
        click(activity, R.id.btnCopy);
        com.ui.view.sticker.StickerView view = page(activity).stickerView;
        Sticker text = view.getCurrentSticker();
        float[] before = new float[9];
        text.getMatrix().getValues(before);

        // A finger from the text's centre 60 px right and 40 px up on the screen; the page is
        // laid out larger than it shows, so it moves by the drag in the page's own units.
        float k = drag(activity, text, 60, -40);

        float[] after = new float[9];
        text.getMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 60 / k, after[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] - 40 / k, after[Matrix.MTRANS_Y], 0.5f);
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001f);
    }

    /** A tap on the page beside the selected text, its panel closed by Back, takes its frame away; the text takes a tap again, and with its panel open a slower press closes the panel first, the next tap the frame. */
    @Test
    public void aTapBesideTheSelectedTextTakesItsFrameAway() throws Exception {
        EditorActivity activity = openPage();
        int words = textWidth(activity);
        tapDesign(activity, 120, 58);
        com.ui.TestBackend.tap(activity.getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName()).getView().findViewById(R.id.btnCancel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The frame's lines and corner buttons reach past the words.
        int framed = textWidth(activity);
        assertTrue(framed > words);
        tapDesign(activity, 900, 500);
        assertEquals(words, textWidth(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapDesign(activity, 120, 58);
        View panel = activity.findViewById(R.id.layoutTextFragment);
        assertTrue(panel.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pressDesign(activity, 900, 500, 300);
        assertTrue(!panel.isShown());
        assertEquals(framed, textWidth(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapDesign(activity, 900, 500);
        assertEquals(words, textWidth(activity));
    }

    @Test
    public void layersListThePageLayersAndClose() throws Exception {
        EditorActivity activity = openPage();
        // A second layer: the text, copied.
        tapDesign(activity, 120, 58);
        click(activity, R.id.btnCopy);
        assertTrue(activity.findViewById(R.id.btnLayer).isEnabled());
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnLayer));
        View layers = activity.findViewById(R.id.layLayers);
        assertEquals(View.VISIBLE, layers.getVisibility());
        RecyclerView list = activity.findViewById(R.id.layerListView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each layer's row shows in the list.
        assertEquals(2, list.getChildCount());
        // A row's Show hides its layer; another row's Delete takes that layer away.
        com.ui.TestBackend.tap(list.getChildAt(0).findViewById(R.id.btnStickerVisible));
        com.ui.TestBackend.tap(list.getChildAt(1).findViewById(R.id.btnStickerDelete));
        assertEquals(1, page(activity).stickerView.getStickerCount());
        assertTrue(!page(activity).stickerView.getAllSticker().get(0).isStickerVisible());

        com.ui.TestBackend.tap(activity.findViewById(R.id.btnCloseLayer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, layers.getVisibility());
    }

    /** The text tapped and copied, then Layers: its list, the copy's row first. */
    static RecyclerView copyAndOpenLayers(EditorActivity activity) {
        tapDesign(activity, 120, 58);
        click(activity, R.id.btnCopy);
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnLayer));
        return activity.findViewById(R.id.layerListView);
    }

    /** Undo and Redo with Layers open: the list shows the page's layers as they come back. */
    @Test
    public void layersFollowUndoAndRedoWhileOpen() throws Exception {
        EditorActivity activity = openPage();
        RecyclerView list = copyAndOpenLayers(activity);
        com.ui.TestBackend.tap(list.getChildAt(0).findViewById(R.id.btnStickerDelete));
        assertEquals(1, list.getAdapter().getItemCount());
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnUndo, () -> page(activity).stickerView.getStickerCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnRedo, () -> page(activity).stickerView.getStickerCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The row left hides the layer now on the page.
        com.ui.TestBackend.tap(list.getChildAt(0).findViewById(R.id.btnStickerVisible));
        assertTrue(!page(activity).stickerView.getAllSticker().get(0).isStickerVisible());
    }

    /** A layer's row dragged by its handle below the next row moves the layer down, as one undo step; the selection stays. */
    @Test
    public void aLayerDraggedInTheListIsAnUndoStep() throws Exception {
        EditorActivity activity = openPage();
        // The copy lies right of the text and above it: the list's first row.
        RecyclerView list = copyAndOpenLayers(activity);
        // The text's row tapped selects the text; the copy's row is dragged below it.
        com.ui.TestBackend.tap(list.getChildAt(1));
        dragFirstRowDown(activity);
        // Shown again, the list marks the text, still selected, in its new row.
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnCloseLayer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnLayer));
        assertEquals(activity.getColor(R.color.layer_selected_sticker_bg), ((android.graphics.drawable.ColorDrawable) list.getChildAt(0).findViewById(R.id.lay_sticker_item).getBackground()).getColor());
        // Both layers stay, the copy on top again.
        java.util.function.BooleanSupplier copyOnTop = () -> page(activity).stickerView.getStickerCount() == 2
                && page(activity).stickerView.getAllSticker().get(1).getMappedCenterPoint().x > page(activity).stickerView.getAllSticker().get(0).getMappedCenterPoint().x;
        assertTrue(!copyOnTop.getAsBoolean());
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnUndo, copyOnTop);
    }

    /** The Layers list's first row dragged by its handle below the next row. */
    static void dragFirstRowDown(EditorActivity activity) {
        RecyclerView list = activity.findViewById(R.id.layerListView);
        View handle = list.getChildAt(0).findViewById(R.id.btnLayerThumb);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        float rows = list.getChildAt(0).getHeight() * 1.5f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + rows * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + rows, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a drag in Layers, the text panel's Position tab follows the selected layer's place. */
    @Test
    public void positionFollowsTheSelectedLayerAfterALayersDrag() throws Exception {
        EditorActivity activity = openPage();
        // The copy's row dragged below the text's: the copy goes under the text.
        copyAndOpenLayers(activity);
        dragFirstRowDown(activity);
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnCloseLayer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The top layer selected, Position's "one down" puts it under the other.
        tapDesign(activity, 120, 58);
        Sticker top = page(activity).current();
        assertEquals(1, page(activity).stickerView.getAllSticker().indexOf(top));
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        panel.tab("Position");
        com.ui.TestBackend.tap(panel.find(TextPositionFragment.class).getView().findViewById(R.id.layOneDown));
        assertEquals(0, page(activity).stickerView.getAllSticker().indexOf(top));
    }

    /** A layer's Lock and Show in Layers are an undo step each: Undo takes back the last alone. */
    @Test
    public void aLayersLockAndShowAreAnUndoStepEach() throws Exception {
        EditorActivity activity = openPage();
        // The text's row (the second: the top layer's comes first) locks it; the copy's hides the copy.
        RecyclerView list = copyAndOpenLayers(activity);
        com.ui.TestBackend.tap(list.getChildAt(1).findViewById(R.id.btnStickerLock));
        com.ui.TestBackend.tap(list.getChildAt(0).findViewById(R.id.btnStickerVisible));
        com.ui.TestBackend.tap(activity.findViewById(R.id.btnCloseLayer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.function.Supplier<java.util.List<Sticker>> layers = () -> page(activity).stickerView.getAllSticker();
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnUndo, () -> layers.get().size() == 2 && layers.get().get(1).isStickerVisible());
        assertTrue(layers.get().get(0).isStickerLock());
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnUndo, () -> layers.get().size() == 2 && !layers.get().get(0).isStickerLock());
    }

    @Test
    public void copyDuplicatesTheSelectedText() throws Exception {
        EditorActivity activity = openPage();
        tapDesign(activity, 120, 58);
        assertTrue(activity.findViewById(R.id.btnCopy).isEnabled());
        click(activity, R.id.btnCopy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, EditDesignTest.texts(editor(activity)).size());
        assertEquals("Modern business card", EditDesignTest.texts(editor(activity)).get(1));
        // The copy is an undo step: Undo takes it away.
        EditDesignTest.undoOrRedo(editor(activity), R.id.btnUndo, () -> EditDesignTest.texts(editor(activity)).size() == 1);
    }

    @Test
    public void redoBringsBackWhatUndoTookAway() throws Exception {
        EditorActivity activity = openPage();
        EditorFragment editor = editor(activity);
        click(activity, R.id.btnAddText);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("Call us today");
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        assertEquals(2, EditDesignTest.texts(editor).size());
        Sticker added = page(activity).stickerView.getAllSticker().get(1);

        click(activity, R.id.btnUndo);
        com.ui.TestBackend.idleUntil(() -> EditDesignTest.texts(editor).size() == 1);
        // Undo and redo take taps again after 150 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(activity, R.id.btnRedo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, EditDesignTest.texts(editor).size());
        assertTrue(EditDesignTest.texts(editor).contains("Call us today"));
        // The restored text keeps the size it was added at.
        Sticker restored = page(activity).stickerView.getAllSticker().get(1);
        assertEquals(added.getWidth(), restored.getWidth());
        assertEquals(added.getHeight(), restored.getHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(activity, R.id.btnUndo);
        com.ui.TestBackend.idleUntil(() -> EditDesignTest.texts(editor).size() == 1);
        assertEquals("Modern business card", EditDesignTest.texts(editor).get(0));
    }

    @Test
    public void addPageAddsABlankPage() throws Exception {
        EditorActivity activity = openPage();
        ViewPager2 pager = activity.findViewById(R.id.editorViewpager);
        assertEquals(1, pager.getAdapter().getItemCount());
        // With one page the page row is hidden; add page stays in reach.
        assertTrue(activity.findViewById(R.id.btnAddPage).isShown());
        DialogFragment pages = openPages(activity);
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layPageIndicator).getVisibility());

        // Closed and opened again (the added page's thumbnail is drawn too): the page the editor
        // shows, the added one, is marked; a tapped page takes the mark and shows in the editor;
        // Delete, once confirmed, takes the selected page (the design's) out of the editor too,
        // leaving the blank one.
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(AddPageDialog.class.getName()) == null);
        pages = openPages(activity);
        RecyclerView grid = pages.getDialog().findViewById(R.id.recyclerPages);
        assertTrue(grid.getChildAt(1).findViewById(R.id.laySelection).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        com.ui.TestBackend.tap(grid.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(grid.getChildAt(0).findViewById(R.id.laySelection).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(0, pager.getCurrentItem());
        // Its text is a layer again: Layers takes taps (the blank page had turned it off).
        assertTrue(activity.findViewById(R.id.btnLayer).isEnabled());
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnPageDelete));
        com.ui.TestBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, EditDesignTest.texts(editor(activity)).size());

        // Closed by Back, it opens again too.
        View dialog = pages.getDialog().getWindow().getDecorView();
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pages = openPages(activity);
        // Delete of the page shown when it is the last (one just added) shows its neighbour.
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(((RecyclerView) pages.getDialog().findViewById(R.id.recyclerPages)).getChildAt(1));
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnPageDelete));
        com.ui.TestBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
    }

    /** The editor's + Page: the page dialog, which opens once the page thumbnails are drawn one by one. */
    static DialogFragment openPages(EditorActivity activity) throws Exception {
        click(activity, R.id.btnAddPage);
        com.ui.TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(AddPageDialog.class.getName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AddPageDialog.class.getName());
    }

    @Test
    public void aPageDraggedInThePageDialogMovesInTheEditor() throws Exception {
        EditorActivity activity = openPage();
        DialogFragment pages = openPages(activity);
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Of three pages, the design's held, then drawn past the blank page on its right (the third,
        // below them, wears the pro badge).
        RecyclerView grid = pages.getDialog().findViewById(R.id.recyclerPages);
        int[] from = new int[2];
        int[] to = new int[2];
        grid.getChildAt(0).getLocationInWindow(from);
        grid.getChildAt(1).getLocationInWindow(to);
        float x = from[0] + grid.getChildAt(0).getWidth() / 2f;
        float y = from[1] + grid.getChildAt(0).getHeight() / 2f;
        float dx = to[0] - from[0] + 20;
        View root = grid.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 1; i <= 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 20, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The editor's first page is now a blank one, and it shows the moved design's page, its second.
        EditorFragment editor = editor(activity);
        assertEquals(0, ((StickerEditFragment) editor.pagerAdapter.fragments.get(0)).stickerView.getStickerCount());
        assertEquals(0, editor.cardDataList.get(0).getTextJson().size());
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.editorViewpager)).getCurrentItem());
        assertEquals(1, editor.cardDataList.get(1).getTextJson().size());
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
    }

    /** Duplicate copies the page as it was left: the text's new words at the place it was dragged to, also in the stored design. */
    @Test
    public void duplicateCopiesThePageAsItWasLeft() throws Exception {
        EditorActivity activity = openPage();
        EditorFragment editor = editor(activity);
        EditDesignTest.tapText(editor, 2);
        DialogFragment words = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) words.getDialog().findViewById(R.id.ipText)).setText("Peonies 7 for 12");
        com.ui.TestBackend.tap(words.getDialog().findViewById(R.id.btnOk));
        drag(activity, page(activity).stickerView.getAllSticker().get(0), 30, 20);
        Point left = EditDesignTest.place(editor);
        // The text panel's Back brings back the row with + Page.
        com.ui.TestBackend.tap(EditorTextToolsTest.findText(activity.getWindow().getDecorView(), "Back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DialogFragment pages = openPages(activity);
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnDuplicatePage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.editorViewpager)).getCurrentItem());
        assertEquals("Peonies 7 for 12", EditDesignTest.texts(editor).get(0));
        assertEquals(left, EditDesignTest.place(editor));
        JsonListObj stored = new CanvasHelper(activity).getDesignById(editor.reEditId).getJsonListObjArrayList().get(1);
        assertEquals("Peonies 7 for 12", stored.getTextJson().get(0).getText());
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
    }

    /**
     * With grid lines and snapping on (the default), a text held just off the card's middle shows its
     * red centre lines and lands on the middle; with both off in the settings sheet, neither.
     */
    @Test
    public void gridLinesShowAndSnapWhileATextIsDraggedTillTurnedOff() throws Exception {
        EditorActivity activity = openPage();
        com.ui.view.sticker.StickerView view = page(activity).stickerView;
        assertTrue(centreLinePixels(activity) > 20);
        assertEquals(view.getWidth() / 2f, view.getAllSticker().get(0).getMappedCenterPoint().x, 1f);
        // The editor's settings sheet (the bar's Settings): its Gridlines row turns them and snapping off.
        click(activity, R.id.btnHowToUse);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.ui.TestBackend.tap(sheet.findViewById(R.id.layoutGridlines));
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            assertEquals(0, centreLinePixels(activity));
            assertTrue(view.getAllSticker().get(0).getMappedCenterPoint().x > view.getWidth() / 2f + 4);
        } finally {
            SessionManager.getInstance().setCanvasGridlinesEnabled(true);
            SessionManager.getInstance().setComponentGridlinesEnabled(true);
            SessionManager.getInstance().setCanvasSnappingEnabled(true);
            SessionManager.getInstance().setComponentSnappingEnabled(true);
        }
    }

    /**
     * The design's text, selected, held by a finger drawn to 2 px right of and below the card's middle
     * (the page drawn at each step, as a screen does): the red pixels of the card's middle column,
     * then the finger lifts.
     */
    static int centreLinePixels(EditorActivity activity) {
        Sticker text = EditDesignTest.tapTheText(activity).getAllSticker().get(0);
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / (float) page(activity).stickerView.getWidth();
        float x = at[0] + text.getMappedCenterPoint().x * k;
        float y = at[1] + text.getMappedCenterPoint().y * k;
        float dx = at[0] + card.getWidth() / 2f + 2 - x;
        float dy = at[1] + card.getHeight() / 2f + 2 - y;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Bitmap shot = null;
        for (int i = 1; i <= 11; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * Math.min(i, 10) / 10, y + dy * Math.min(i, 10) / 10, 0));
            shot = render(activity);
        }
        int red = 0;
        for (int row = 0; row < card.getHeight(); row++) {
            for (int col = -2; col <= 2; col++) {
                int pixel = shot.getPixel(at[0] + card.getWidth() / 2 + col, at[1] + row);
                if (Color.red(pixel) > Color.green(pixel) + 60) red++;
            }
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return red;
    }

    @Test
    public void zoomInDrawsThePageLarger() throws Exception {
        EditorActivity activity = openPage();
        StickerEditFragment page = page(activity);
        int before = textWidth(activity);
        hold(activity.findViewById(R.id.btnCanvasZoomIn), 4, () -> page.zoomLayout.getCurrentZoom());
        float zoom = page.zoomLayout.getCurrentZoom();
        assertTrue(zoom > 1.03f * page.zoomLayout.getMinZoom());
        assertEquals(before * zoom / page.zoomLayout.getMinZoom(), textWidth(activity), 2f);
        // Off its least zoom, zoom out is no longer dimmed.
        assertEquals(255, ((ImageView) activity.findViewById(R.id.btnCanvasZoomOut)).getImageAlpha());
    }
}
